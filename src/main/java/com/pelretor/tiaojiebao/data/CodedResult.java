package com.pelretor.tiaojiebao.data;

/**
 * A server result code with its message, carried by AppApiException.
 */
public class CodedResult {

    private final int code;
    private final String message;

    public CodedResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * The text to show for this result: the server's message.
     */
    public String getDisplayMessage() {
        return message;
    }
}
