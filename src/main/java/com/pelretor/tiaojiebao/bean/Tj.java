/*
 * Carries one mediation category record as a serializable bean: four string fields with plain
 * getters and setters, each null until set.
 */
package com.pelretor.tiaojiebao.bean;

import java.io.Serializable;

/**
 * 调解实体类<BR>
 *
 */
public class Tj implements Serializable{
	
	/**
	 * Fixed serialization stream ID; altering it breaks reading instances that were serialized
	 * before the change.
	 */
	private static final long serialVersionUID = -4304925689847147011L;
  	
	private String	tjclass_name;
	private String	class_type;
	private String	class_code;
	private String	remarks;
	public String getTjclass_name() {
		return tjclass_name;
	}
	public void setTjclass_name(String tjclass_name) {
		this.tjclass_name = tjclass_name;
	}
	public String getClass_type() {
		return class_type;
	}
	public void setClass_type(String class_type) {
		this.class_type = class_type;
	}
	public String getClass_code() {
		return class_code;
	}
	public void setClass_code(String class_code) {
		this.class_code = class_code;
	}
	public String getRemarks() {
		return remarks;
	}
	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	
}
