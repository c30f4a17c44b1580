package com.androidquery.callback;

/**
 * Part of the android-query replacement (stubs/): the outcome of a request.
 */
public class AjaxStatus {
	public static final int NETWORK_ERROR = -101;

	private final int mCode;
	private final String mMessage;
	private final String mError;

	AjaxStatus(int code, String message, String error) {
		mCode = code;
		mMessage = message;
		mError = error;
	}

	public int getCode() {
		return mCode;
	}

	public String getMessage() {
		return mMessage;
	}

	/** The body of a response whose code is not 200, else null. */
	public String getError() {
		return mError;
	}
}
