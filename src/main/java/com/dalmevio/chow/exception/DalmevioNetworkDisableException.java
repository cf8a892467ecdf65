package com.dalmevio.chow.exception;

/**
 * 当网络不可用时的异常
 */
public class DalmevioNetworkDisableException extends Exception {

	private static final long serialVersionUID = 7747246369614076711L;

	/**
	 * Creates an {@code DalmevioNetworkDisableException} with no message.
	 */
	public DalmevioNetworkDisableException() {
		super();
	}

	public DalmevioNetworkDisableException(String detailMessage) {
		super(detailMessage);
	}

	/**
	 * Creates an {@code DalmevioNetworkDisableException} with a particular detail message and
	 * {@link Throwable}.
	 * 
	 * @param detailMessage
	 *            the detail message for this exception.
	 * @param throwable
	 *            the original {@code Throwable}.
	 */
	public DalmevioNetworkDisableException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	/**
	 * Creates an {@code DalmevioNetworkDisableException} with a particular {@link Throwable}.
	 * 
	 * @param throwable
	 *            the original {@code Throwable}.
	 */
	public DalmevioNetworkDisableException(Throwable throwable) {
		// Wraps the cause as-is, so the message becomes the cause's toString.
		super(throwable);
	}
}
