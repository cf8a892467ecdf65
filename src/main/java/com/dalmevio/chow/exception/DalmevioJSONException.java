package com.dalmevio.chow.exception;

/**
 * The {@code Exception} thrown when an error occurs during processing a JSON
 * API requests.
 * 
 * 来自API接口的数据格式JSON出错
 */
public class DalmevioJSONException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Creates an {@code DalmevioJSONException} with a particular detail message.
	 * 
	 * @param detailMessage
	 *            the detail message for this exception.
	 */
	public DalmevioJSONException(String detailMessage) {
		super(detailMessage);
	}

	/**
	 * Creates an {@code DalmevioJSONException} with a particular detail message and
	 * {@link Throwable}.
	 * 
	 * @param detailMessage
	 *            the detail message for this exception.
	 * @param throwable
	 *            the original {@code Throwable}.
	 */
	public DalmevioJSONException(String detailMessage, Throwable throwable) {
		// Keeps the parse error as the cause so its stack trace stays available.
		super(detailMessage, throwable);
	}

	/**
	 * Creates an {@code DalmevioJSONException} with a particular {@link Throwable}.
	 * 
	 * @param throwable
	 *            the original {@code Throwable}.
	 */
	public DalmevioJSONException(Throwable throwable) {
		super(throwable);
	}
}
