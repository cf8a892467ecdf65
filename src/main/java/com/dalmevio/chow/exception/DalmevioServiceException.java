package com.dalmevio.chow.exception;

/**
 * The {@code Exception} thrown when the service returns
 * an error response.
 * 
 * 错误操作码，通信服务错误
 * 
 */
public class DalmevioServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	public DalmevioServiceException(String detailMessage) {
		super(detailMessage);
	}

	public DalmevioServiceException(String message, Throwable cause) {
		super(message, cause);
	}

	public DalmevioServiceException(Throwable cause) {
		super(cause);
	}
}
