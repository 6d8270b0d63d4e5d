/*
 * Serializable record of one user's account, contact and mediator details, read through getters
 * and partly filled through setters. MeActivity reads user_id, user_name, login_name and phone
 * from the stored copy to label the Me tab and to key the saved message list.
 */
package com.pelretor.tiaojiebao.bean;

import java.io.Serializable;

/**
 * A user of the service: an applicant who logs in, or a mediator listed by an organisation.
 */
public class User implements Serializable {

	/**
	 * A fixed serialVersionUID stops Java serialization from deriving one from the class shape, so
	 * adding a field alone does not make older serialized copies unreadable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * MeActivity keys the stored message list by this id as decimal text; an absent id stays 0.
	 */
	private int user_id;
	private String login_name;
	/**
	 * Only settable: nothing here reads it back.
	 */
	private String login_pwd;
	private String user_name;
	private String id_card;
	private String phone;
	private String telphone;
	private String email;
	private String token;
	private String validate_code;
	private String mediator_number;
	private String mediator_level_str;
	private String user_abstract;
	private String practice_areas;
	private String role_name;
	private String dept_name;

	public int getUser_id() {
		return user_id;
	}

	public String getLogin_name() {
		return login_name;
	}

	public void setLogin_name(String login_name) {
		this.login_name = login_name;
	}

	public void setLogin_pwd(String login_pwd) {
		this.login_pwd = login_pwd;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public String getId_card() {
		return id_card;
	}

	public void setId_card(String id_card) {
		this.id_card = id_card;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getTelphone() {
		return telphone;
	}

	public String getEmail() {
		return email;
	}

	public String getToken() {
		return token;
	}

	public void setValidate_code(String validate_code) {
		this.validate_code = validate_code;
	}

	public String getMediator_number() {
		return mediator_number;
	}

	public String getMediator_level_str() {
		return mediator_level_str;
	}

	public String getUser_abstract() {
		return user_abstract;
	}

	public String getPractice_areas() {
		return practice_areas;
	}

	public String getRole_name() {
		return role_name;
	}

	public String getDept_name() {
		return dept_name;
	}
}
