/*
 * Serializable record of a dispute application: its type, mediation organization, status, who
 * applied and how, signer and department names, the involved parties, and the times of each step.
 * Every field is a plain getter/setter pair with no checks, so unset ints read as 0, and unset
 * Strings and the party list read as null.
 */
package com.pelretor.tiaojiebao.bean;

import java.io.Serializable;
import java.util.List;

public class Apply implements Serializable {
	/**
	 * Fixed serialization id; changing it makes previously serialized Apply objects fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -4513958626750787645L;
	
	/**
	 * All times here are kept as text exactly as given; nothing parses or orders them.
	 */
	private String unaccept_time;
	public String getUnaccept_time() {
		return unaccept_time;
	}
	public void setUnaccept_time(String unaccept_time) {
		this.unaccept_time = unaccept_time;
	}
	private String apply_time;
	
	
	public String getApply_time() {
		return apply_time;
	}
	public void setApply_time(String apply_time) {
		this.apply_time = apply_time;
	}
	private String accept_time; 
	public String getAccept_time() {
		return accept_time;
	}
	public void setAccept_time(String accept_time) {
		this.accept_time = accept_time;
	}
	private String unaccept_cause;//不接受申请理由
	public String getUnaccept_cause() {
		return unaccept_cause;
	}
	public void setUnaccept_cause(String unaccept_cause) {
		this.unaccept_cause = unaccept_cause;
	}
	private String receive_time;//接件时间
	public String getReceive_time() {
		return receive_time;
	}
	public void setReceive_time(String receive_time) {
		this.receive_time = receive_time;
	}
	private String class_name; // 类型名
	private String sign_user_name;// 签收人名
	public String getClass_name() {
		return class_name;
	}
	public void setClass_name(String class_name) {
		this.class_name = class_name;
	}
	public String getSign_user_name() {
		return sign_user_name;
	}
	public void setSign_user_name(String sign_user_name) {
		this.sign_user_name = sign_user_name;
	}
	private String class_code;// 类型ID
	private String xz_code;
	/**
	 * An Apply never given a status reads 0, the first state in this list, so an unset value
	 * cannot be told apart from that state.
	 */
	private int dispute_status;// 0待接受 1待签收 2待调解 3延期3天 4调解产生纠纷 5调解完成 6撤销
	private int apply_method;
	/**
	 * 0 when no applicant id was set.
	 */
	private int apply_user_id;
	
	public String getClass_code() {
		return class_code;
	}
	public void setClass_code(String class_code) {
		this.class_code = class_code;
	}
	public String getXz_code() {
		return xz_code;
	}
	public void setXz_code(String xz_code) {
		this.xz_code = xz_code;
	}
	
	public int getDispute_status() {
		return dispute_status;
	}
	public void setDispute_status(int dispute_status) {
		this.dispute_status = dispute_status;
	}
	private String dispute_summary;//矛盾简述
	
	public String getDispute_summary() {
		return dispute_summary;
	}
	public void setDispute_summary(String dispute_summary) {
		this.dispute_summary = dispute_summary;
	}
	public int getApply_method() {
		return apply_method;
	}
	public void setApply_method(int apply_method) {
		this.apply_method = apply_method;
	}
	
	
	public int getApply_user_id() {
		return apply_user_id;
	}
	public void setApply_user_id(int apply_user_id) {
		this.apply_user_id = apply_user_id;
	}
	/**
	 * The getter hands back the stored list itself, so edits through it change this Apply, and it
	 * is null until set.
	 */
	private List<Party> PartyList;
	public List<Party> getPartyList() {
		return PartyList;
	}
	public void setPartyList(List<Party> partyList) {
		PartyList = partyList;
	}
	private String update_time;
	public String getUpdate_time() {
		return update_time;
	}
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
	
	private String sign_dept_name;// 机构名
	

	public String getSign_dept_name() {
		return sign_dept_name;
	}
	public void setSign_dept_name(String sign_dept_name) {
		this.sign_dept_name = sign_dept_name;
	}
	private String xz_code_name;// 调解组织名
	public String getXz_code_name() {
		return xz_code_name;
	}
	public void setXz_code_name(String xz_code_name) {
		this.xz_code_name = xz_code_name;
	}
	
}
