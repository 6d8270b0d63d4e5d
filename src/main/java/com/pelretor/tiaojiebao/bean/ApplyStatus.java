package com.pelretor.tiaojiebao.bean;

import java.io.Serializable;

/**
 * One step of an application's timeline. type: 0 applied, 1 received, 2 not accepted (with a
 * reason), 3 accepted.
 */
public class ApplyStatus implements Serializable {

	private static final long serialVersionUID = 1L;

	private String date;
	private int type;
	private String reason;

	public ApplyStatus(String date, int type) {
		this.date = date;
		this.type = type;
	}

	public String getDate() {
		return date;
	}

	public int getType() {
		return type;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
}
