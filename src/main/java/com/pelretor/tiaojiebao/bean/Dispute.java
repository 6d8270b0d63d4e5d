/*
 * Serializable dispute record: identifiers, type and region codes, location, status, summary, the
 * timeline of apply, accept, receive and rating steps, the signing organization and user, six
 * mediator ratings, the parties and progress entries. Most members are plain getter/setter pairs.
 * The exceptions are the rating getters, which read an unset 0 as 5, and getProgress, which never
 * returns null; PartyList, by contrast, can be null.
 */
package com.pelretor.tiaojiebao.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Dispute implements Serializable {
	/**
	 * Fixed serialization id, so objects saved before a compatible field change still deserialize;
	 * changing it breaks reading them back.
	 */
	private static final long serialVersionUID = 941291244843928631L;

	private int dispute_id;// 纠纷记录ID
	private String dispute_no;// 纠纷编号
	private int apply_id;
	private int apply_user_id; // 申请人的用户ID
	private String class_code; // 矛盾类型代码
	private String class_name; // 矛盾类型名称
	private int district_id; // 调解中心ID
	private String xz_code; // 所属区域代码
	private String dispute_addr; // 发生矛盾地址
	private int dispute_status; // 矛盾状态 0待接受 1待签收 2待调解 3延期3天 4调解产生纠纷 5调解完成
								// 6撤销
	private String dispute_summary; // 矛盾简述
	/**
	 * Dates and times are Strings kept exactly as set; nothing in this class parses, validates or
	 * compares them.
	 */
	private String dispute_time; // 纠纷发生时间
	private String receive_time;// - 接件时间
	private String apply_time; // - 申请时间
	private String accept_time; // - 接受时间
	private String unaccept_time; // - 未接受时间
	private String unaccept_cause; // - 未接受理由
	private int sign_user_id; // - 签收人ID
	private String sign_dept_code; // - 签收调解组织代码
	private String sign_dept_name;
	private String sign_user_name;
	/**
	 * The overall score is text, separate from the six integer ratings below, and gets no default.
	 */
	private String score;// - 服务分
	private String score_time;// - 评分时间
	/**
	 * The six ratings below are ints with no range check in their setters; their getters replace 0
	 * with 5.
	 */
	private int mediator_working_attitude;// 调解人员工作态度
	private int mediator_program_specification;// 调解人员的程序规范性
	private int mediator_professional_knowledge;// 调解人员相关专业知识
	private int mediator_mediation_skills;// 调解人员的调解技巧
	private int mediate_fruit_satisfaction;// 调解成果满意度
	private int mediate_course_satisfaction;// 调解过程满意度
	
	private int apply_method;// 申请人来源途径 1微信 2手机 3网站
	private String update_time; // 更新时间
	private List<Party> PartyList; // 纠纷参与方列表
	private String xz_code_name;
	private List<Progress> Progress; // - 最后调解阶段记录.
	
	/**
	 * A null list yields a new empty ArrayList on each call; that list is not stored, so adding to
	 * it leaves the Dispute unchanged, and callers never see null.
	 */
	public List<Progress> getProgress() {
		return Progress != null?Progress:new ArrayList<Progress>();
	}
	/**
	 * A stored 0, which is the default for a never-set rating, reads as 5, while any other value,
	 * such as 3 or even -1, comes back as is; a rating of 0 therefore cannot be read back.
	 */
	public int getMediator_working_attitude() {
		return mediator_working_attitude != 0?mediator_working_attitude:5;
	}
	/**
	 * Setting 0 here makes the getter report 5.
	 */
	public void setMediator_working_attitude(int mediator_working_attitude) {
		this.mediator_working_attitude = mediator_working_attitude;
	}
	/**
	 * Same 0-to-5 mapping as the working-attitude rating.
	 */
	public int getMediator_program_specification() {
		return mediator_program_specification != 0?mediator_program_specification:5;
	}
	public void setMediator_program_specification(
			int mediator_program_specification) {
		this.mediator_program_specification = mediator_program_specification;
	}
	/**
	 * Same 0-to-5 mapping as the working-attitude rating.
	 */
	public int getMediator_professional_knowledge() {
		return mediator_professional_knowledge != 0?mediator_professional_knowledge:5;
	}
	public void setMediator_professional_knowledge(
			int mediator_professional_knowledge) {
		this.mediator_professional_knowledge = mediator_professional_knowledge;
	}
	/**
	 * Same 0-to-5 mapping as the working-attitude rating.
	 */
	public int getMediator_mediation_skills() {
		return mediator_mediation_skills != 0?mediator_mediation_skills:5;
	}
	public void setMediator_mediation_skills(int mediator_mediation_skills) {
		this.mediator_mediation_skills = mediator_mediation_skills;
	}
	/**
	 * Same 0-to-5 mapping as the working-attitude rating.
	 */
	public int getMediate_fruit_satisfaction() {
		return mediate_fruit_satisfaction != 0?mediate_fruit_satisfaction:5;
	}
	public void setMediate_fruit_satisfaction(int mediate_fruit_satisfaction) {
		this.mediate_fruit_satisfaction = mediate_fruit_satisfaction;
	}
	/**
	 * Same 0-to-5 mapping as the working-attitude rating.
	 */
	public int getMediate_course_satisfaction() {
		return mediate_course_satisfaction != 0?mediate_course_satisfaction:5;
	}
	public void setMediate_course_satisfaction(int mediate_course_satisfaction) {
		this.mediate_course_satisfaction = mediate_course_satisfaction;
	}
	/**
	 * Returned as stored, so null when never set, unlike the rating getters.
	 */
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public String getScore_time() {
		return score_time;
	}
	public void setScore_time(String score_time) {
		this.score_time = score_time;
	}
	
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
	/**
	 * 0 when unset, which is outside the sources listed on the field.
	 */
	public int getApply_method() {
		return apply_method;
	}
	public void setApply_method(int apply_method) {
		this.apply_method = apply_method;
	}
	
	public String getReceive_time() {
		return receive_time;
	}
	public void setReceive_time(String receive_time) {
		this.receive_time = receive_time;
	}
	

    public String getSign_dept_name() {
		return sign_dept_name;
	}
	public void setSign_dept_name(String sign_dept_name) {
		this.sign_dept_name = sign_dept_name;
	}
	public String getXz_code_name() {
		return xz_code_name;
	}
	public void setXz_code_name(String xz_code_name) {
		this.xz_code_name = xz_code_name;
	}
	public String getDispute_no() {
		return dispute_no;
	}
	public void setDispute_no(String dispute_no) {
		this.dispute_no = dispute_no;
	}
	/**
	 * 0 until set; nothing here assigns an id.
	 */
	public int getDispute_id() {
		return dispute_id;
	}
	public void setDispute_id(int dispute_id) {
		this.dispute_id = dispute_id;
	}
	public int getApply_id() {
		return apply_id;
	}
	public void setApply_id(int apply_id) {
		this.apply_id = apply_id;
	}
	public int getApply_user_id() {
		return apply_user_id;
	}
	public void setApply_user_id(int apply_user_id) {
		this.apply_user_id = apply_user_id;
	}
	public String getClass_code() {
		return class_code;
	}
	public void setClass_code(String class_code) {
		this.class_code = class_code;
	}
	public int getDistrict_id() {
		return district_id;
	}
	public void setDistrict_id(int district_id) {
		this.district_id = district_id;
	}
	public String getXz_code() {
		return xz_code;
	}
	public void setXz_code(String xz_code) {
		this.xz_code = xz_code;
	}
	public String getDispute_addr() {
		return dispute_addr;
	}
	public void setDispute_addr(String dispute_addr) {
		this.dispute_addr = dispute_addr;
	}
	/**
	 * Unset reads 0, the first status in the list on the field, so an unset status looks like that
	 * state.
	 */
	public int getDispute_status() {
		return dispute_status;
	}
	public void setDispute_status(int dispute_status) {
		this.dispute_status = dispute_status;
	}
	public String getDispute_summary() {
		return dispute_summary;
	}
	public void setDispute_summary(String dispute_summary) {
		this.dispute_summary = dispute_summary;
	}
	public String getDispute_time() {
		return dispute_time;
	}
	public void setDispute_time(String dispute_time) {
		this.dispute_time = dispute_time;
	}
	public String getApply_time() {
		return apply_time;
	}
	public void setApply_time(String apply_time) {
		this.apply_time = apply_time;
	}
	public String getAccept_time() {
		return accept_time;
	}
	public void setAccept_time(String accept_time) {
		this.accept_time = accept_time;
	}
	public String getUnaccept_time() {
		return unaccept_time;
	}
	public void setUnaccept_time(String unaccept_time) {
		this.unaccept_time = unaccept_time;
	}
	public String getUnaccept_cause() {
		return unaccept_cause;
	}
	public void setUnaccept_cause(String unaccept_cause) {
		this.unaccept_cause = unaccept_cause;
	}
	public int getSign_user_id() {
		return sign_user_id;
	}
	public void setSign_user_id(int sign_user_id) {
		this.sign_user_id = sign_user_id;
	}	
	public String getSign_dept_code() {
		return sign_dept_code;
	}
	public void setSign_dept_code(String sign_dept_code) {
		this.sign_dept_code = sign_dept_code;
	}
	public String getUpdate_time() {
		return update_time;
	}
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
	/**
	 * Returns the stored list itself or null; unlike getProgress, there is no empty fallback.
	 */
	public List<Party> getPartyList() {
		return PartyList;
	}
	/**
	 * Keeps the caller's list, not a copy, so later changes to it show through this Dispute.
	 */
	public void setPartyList(List<Party> partyList) {
		PartyList = partyList;
	}
	/**
	 * Declared apart from the other fields but stored and returned like them, and null until set.
	 */
	private String accept_user_name;

	public String getAccept_user_name() {
		return accept_user_name;
	}
	public void setAccept_user_name(String accept_user_name) {
		this.accept_user_name = accept_user_name;
	}
	
}
