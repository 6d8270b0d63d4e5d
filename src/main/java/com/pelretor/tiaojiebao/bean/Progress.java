/*
 * Holds one progress entry of a mediation case as a serializable bean. It has plain accessors for
 * its fields, and getProgress_type_name turns the numeric prog_info_type into a display label from
 * the fixed code table below.
 */
package com.pelretor.tiaojiebao.bean;

import java.io.Serializable;

/** 进度信息*/
public class Progress implements Serializable{

	private static final long serialVersionUID = 1L;
	/**进度信息ID*/
	private  String prog_info_id;
	/**进度信息类型*/
	private  int prog_info_type;
	/**调解员名称*/
	private  String mediator_name;
	/**调解进度名称*/
	private  String prog_name;
	/**调解进度时间*/
	private  String prog_time;
	/**
	 * Type codes run from 0 to 10 without gaps, and each one has a matching case in
	 * getProgress_type_name, so a new code needs a new case there too.
	 */
	public static final int PROGRESS_TYPE_NEW=0;//预申请 
	public static final int PROGRESS_TYPE_RECEIVE=1;//确认接收
	public static final int PROGRESS_TYPE_UNACCEPT=2;//不受理
	public static final int PROGRESS_TYPE_ACCEPT=3;//受理
	public static final int PROGRESS_TYPE_INQUIRY=4;//调查
	public static final int PROGRESS_TYPE_MEDIATE=5;//调解
	public static final int PROGRESS_TYPE_CONSULATION=6;//专家咨询
	public static final int PROGRESS_TYPE_SIGNAGREEMENT=7;//签订协议
	public static final int PROGRESS_TYPE_TERMINATE=8;//调解终止
	public static final int PROGRESS_TYPE_REVISIT=9;//回访
	public static final int PROGRESS_TYPE_ARCHIVE=10;//案件归档
	
	/**
	 * The label is derived from prog_info_type rather than stored, so it always follows the
	 * current type; for example, a type of 5 yields "调解", while any value outside 0 to 10, such as
	 * 11 or -1, falls to default and returns null.
	 */
	public String getProgress_type_name() {
		String result=null;
		switch (prog_info_type) {
		case PROGRESS_TYPE_NEW:
			result="预申请";
			break;
		case PROGRESS_TYPE_RECEIVE:
			result="确认接收";
			break;
		case PROGRESS_TYPE_UNACCEPT:
			result="不受理";
			break;
		case PROGRESS_TYPE_ACCEPT:
			result="受理";
			break;
		case PROGRESS_TYPE_INQUIRY:
			result="调查";
			break;
		case PROGRESS_TYPE_MEDIATE:
			result="调解";
			break;
		case PROGRESS_TYPE_CONSULATION:
			result="专家咨询";
			break;
		case PROGRESS_TYPE_SIGNAGREEMENT:
			result="签订协议";
			break;
		case PROGRESS_TYPE_TERMINATE:
			result="调解终止";
			break;
		case PROGRESS_TYPE_REVISIT:
			result="回访";
			break;
		case PROGRESS_TYPE_ARCHIVE:
			result="案件归档";
			break;
		// Leaves result null, so callers that show this label must handle null.
		default:
			break;
		}
		return result;
	}
	public String getMediator_name() {
		return mediator_name;
	}
	public void setMediator_name(String mediator_name) {
		this.mediator_name = mediator_name;
	}
	public String getProg_time() {
		return prog_time;
	}
	public void setProg_time(String prog_time) {
		this.prog_time = prog_time;
	}
	public String getProg_name() {
		return prog_name;
	}
	public void setProg_name(String prog_name) {
		this.prog_name = prog_name;
	}
	public String getProg_info_id() {
		return prog_info_id;
	}
	public void setProg_info_id(String prog_info_id) {
		this.prog_info_id = prog_info_id;
	}
	public int getProg_info_type() {
		return prog_info_type;
	}
	public void setProg_info_type(int prog_info_type) {
		this.prog_info_type = prog_info_type;
	}
}
