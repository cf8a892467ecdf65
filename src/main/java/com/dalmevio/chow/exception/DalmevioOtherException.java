/*
 * A checked Exception with no-argument, message and cause constructors; unlike the IO-based
 * exceptions here, it is not an IOException.
 */
package com.dalmevio.chow.exception;

public class DalmevioOtherException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Creates an {@code DalmevioOtherException} with no message.
	 */
	public DalmevioOtherException() {
		super();
	}

	public DalmevioOtherException(String detailMessage) {
		super(detailMessage);
	}

	/**
	 * Through Exception(Throwable), the detail message becomes cause.toString(), or null if the
	 * cause is null.
	 */
	public DalmevioOtherException(Throwable throwable) {
		super(throwable);
	}
}
