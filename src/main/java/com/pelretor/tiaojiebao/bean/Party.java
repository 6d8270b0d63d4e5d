/*
 * Serializable record of one party to a dispute, as held in the PartyList of Apply and Dispute:
 * its role, name, phone, identifying number, linked user id, legal representative and a source
 * code. All members are plain getter/setter pairs.
 */
package com.pelretor.tiaojiebao.bean;

import java.io.Serializable;

public class Party implements Serializable {
	private static final long serialVersionUID = 2154723102477783093L;
	/**
	 * 0 until set; nothing here generates it.
	 */
	private int idx;// 记录ID
	private String party_num;// 参与方编号 (身份证号码、组织代码、工商注册号)
	/**
	 * An unset type reads 0, which is neither of the two listed roles.
	 */
	private int party_type;// 参与方类型 1申请人 2对方
	private String party_name;// 参与方名称
	private String party_phone;// 参与方手机号
	/**
	 * 0 when the party has no linked user id set.
	 */
	private int user_id;// 系统用户ID 已登录
	private String original_code; // 跳转前数据来源编号
	/**
	 * Both legal-representative fields stay null unless set; nothing ties them to party_type.
	 */
	private String legalperson;// 法人
	private String legalperson_phone;// 法人手机号
	
	public String getLegalperson() {
		return legalperson;
	}
	public void setLegalperson(String legalperson) {
		this.legalperson = legalperson;
	}
	public String getLegalperson_phone() {
		return legalperson_phone;
	}
	public void setLegalperson_phone(String legalperson_phone) {
		this.legalperson_phone = legalperson_phone;
	}
	public String getOriginal_code() {
		return original_code;
	}
	public void setOriginal_code(String original_code) {
		this.original_code = original_code;
	}
	
	public int getParty_type() {
		return party_type;
	}
	public void setParty_type(int party_type) {
		this.party_type = party_type;
	}
	public String getParty_name() {
		return party_name;
	}
	public void setParty_name(String party_name) {
		this.party_name = party_name;
	}
	public String getParty_phone() {
		return party_phone;
	}
	public void setParty_phone(String party_phone) {
		this.party_phone = party_phone;
	}
	public int getUser_id() {
		return user_id;
	}
	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
	public int getIdx() {
		return idx;
	}
	public void setIdx(int idx) {
		this.idx = idx;
	}
	public String getParty_num() {
		return party_num;
	}
	public void setParty_num(String party_num) {
		this.party_num = party_num;
	}

}
