/*
 * Serializable information entry with an id, title, summary, category name, creation and
 * publication times and a page URL, all plain getter/setter pairs with no checks or defaults.
 */
package com.pelretor.tiaojiebao.bean;

import java.io.Serializable;

public class Info implements Serializable {
	/**
	 * Fixed serialization id of 1; changing it stops previously serialized Info objects from
	 * deserializing.
	 */
	private static final long serialVersionUID = 1L;
	
	private int info_id;
	private String info_title;
	private String create_time;
	private String public_time;
	private String page_url;
	private String info_summary;
	private String info_class_name;
	
	public int getInfo_id() {
		return info_id;
	}
	public void setInfo_id(int info_id) {
		this.info_id = info_id;
	}
	public String getInfo_title() {
		return info_title;
	}
	public void setInfo_title(String info_title) {
		this.info_title = info_title;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public String getPublic_time() {
		return public_time;
	}
	public void setPublic_time(String public_time) {
		this.public_time = public_time;
	}
	/**
	 * The URL is returned exactly as set, with no base prefix added, unlike Dept.getPhotoUrl.
	 */
	public String getPage_url() {
		return page_url;
	}
	public void setPage_url(String page_url) {
		this.page_url = page_url;
	}
	public String getInfo_summary() {
		return info_summary;
	}
	public void setInfo_summary(String info_summary) {
		this.info_summary = info_summary;
	}
	
	public String getInfo_class_name() {
		return info_class_name;
	}
	public void setInfo_class_name(String info_class_name) {
		this.info_class_name = info_class_name;
	}

	
}
