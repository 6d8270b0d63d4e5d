package com.pelretor.tiaojiebao.api;

/**
 * The server's answer: code 1 is success, any other code carries a message to show. data is JSON
 * text (or null) that the caller parses.
 */
public class HttpResult {

    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
