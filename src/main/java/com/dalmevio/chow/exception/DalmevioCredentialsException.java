/*
 * An IOException subtype, so any handler that catches IOException also catches it; its four
 * constructors mirror those of IOException.
 */
package com.dalmevio.chow.exception;

import android.annotation.SuppressLint;

import java.io.IOException;

/**
 * 授权/身份证认证过程中出现的错误
 * 
 * 将所有的授权错误封装成该异常
 * 
 */
public class DalmevioCredentialsException  extends IOException{
	
	public DalmevioCredentialsException() {
		super();
	}

	public DalmevioCredentialsException(String detailMessage) {
		super(detailMessage);
	}

	/**
	 * The lint suppression silences the API-level check for the IOException constructors that take
	 * a cause.
	 */
	@SuppressLint("NewApi")
	public DalmevioCredentialsException(String message, Throwable cause) {
		super(message, cause);
	}

	@SuppressLint("NewApi")
	public DalmevioCredentialsException(Throwable cause) {
		super(cause);
	}
}
