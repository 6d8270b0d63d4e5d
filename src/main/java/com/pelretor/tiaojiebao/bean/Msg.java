package com.pelretor.tiaojiebao.bean;

import java.io.Serializable;

/**
 * A message the server wrote to the user.
 */
public class Msg implements Serializable {

	private static final long serialVersionUID = 1L;

	private String msg_content;
	private String create_time;

	public String getMsg_content() {
		return msg_content;
	}

	public String getCreate_time() {
		return create_time;
	}
}
