/*
 * Models an administrative-region node as a serializable bean whose xz_items list holds child Xz
 * nodes, so a region tree can be built by nesting instances.
 */
package com.pelretor.tiaojiebao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 行政区实体类<BR>
 * 
 */
public class Xz implements Serializable{
	
	private static final long serialVersionUID = 7384117080336544585L;
  	
	private String	xz_code;
	private String sjxz_code;
	private String xz_name;
	private int xz_sort;
	private String remarks;
	/**
	 * The list holds the enclosing class's own type, so nesting can go to any depth; it stays null
	 * until setXz_items is called, and the given list is stored by reference, not copied.
	 */
	private List<Xz> xz_items;
	public String getXz_code() {
		return xz_code;
	}
	public void setXz_code(String xz_code) {
		this.xz_code = xz_code;
	}
	public String getSjxz_code() {
		return sjxz_code;
	}
	public void setSjxz_code(String sjxz_code) {
		this.sjxz_code = sjxz_code;
	}
	public String getXz_name() {
		return xz_name;
	}
	public void setXz_name(String xz_name) {
		this.xz_name = xz_name;
	}
	public int getXz_sort() {
		return xz_sort;
	}
	public void setXz_sort(int xz_sort) {
		this.xz_sort = xz_sort;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public List<Xz> getXz_items() {
		return xz_items;
	}
	public void setXz_items(List<Xz> xz_items) {
		this.xz_items = xz_items;
	}
	

}
