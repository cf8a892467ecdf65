package com.dalmevio.chow.exception;

/**
 * The {@code Exception} thrown when the service returns
 * an error response.
 * 
 *任何服务端的错误操作信息，最底层异常
 *
 */
public class NonException extends DalmevioServiceException {

	private static final long serialVersionUID = 1L;

	public NonException(String detailMessage) {
		super(detailMessage);
	}

	public NonException(String message, Throwable cause) {
		super(message, cause);
	}

	public NonException(Throwable cause) {
		super(cause);
	}
}
