package com.dalmevio.chow.exception;

import android.annotation.SuppressLint;

import java.io.IOException;

/**
 * The Exception class to represent exceptions that are thrown during network
 * communications.
 */
public class DalmevioIOException extends IOException {
	private static final long serialVersionUID = 1870937601922365227L;

	/**
	 * Thrown for network communication failures.
	 */
	public DalmevioIOException(String detailMessage) {
		super(detailMessage);
	}

	/**
	 * Creates a new {@code DalmevioIOException} based on an error message and
	 * {@link Throwable}.
	 * 
	 * @param message
	 *            the error message.
	 * @param throwable
	 *            the cause.
	 */
	@SuppressLint("NewApi")
	public DalmevioIOException(String message, Throwable throwable) {
		super(message, throwable);
	}

	/**
	 * Creates a new {@code DalmevioIOException} carrying the message of a
	 * {@link Throwable}.
	 * 
	 * @param throwable
	 *            the cause.
	 */
	public DalmevioIOException(Throwable throwable) {
		// Only the cause's message is kept, not the cause itself, so its stack trace is lost; a
		// null throwable throws NullPointerException here.
		super(throwable.getMessage());
	}
}
