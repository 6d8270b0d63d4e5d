/*
 * Carries an API error code and message through the error-code exception type, along with the
 * CodedResult they came from, so a catcher can inspect the full result.
 */
package com.pelretor.tiaojiebao.cyrarex;

import com.pelretor.tiaojiebao.data.CodedResult;

import cyrarex.android.communication.api.ErrorCodeException;

public class AppApiException extends ErrorCodeException {

    private static final long serialVersionUID = 7577920250075690460L;

    public AppApiException(int errorCode, String errorMessage, CodedResult result) {
        super(errorCode, errorMessage);
        this.result = result;
    }

    private CodedResult result;

    public CodedResult getResult() {
        return result;
    }
}
