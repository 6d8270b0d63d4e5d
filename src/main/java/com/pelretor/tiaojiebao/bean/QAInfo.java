package com.pelretor.tiaojiebao.bean;

import java.io.Serializable;

/**
 * Event from the Q&A page: type 1 asks for the answer list, any other type for the answer detail.
 */
public class QAInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private int type;

	public QAInfo(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
