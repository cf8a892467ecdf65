/*
 * Serializable bean carrying a single verify_key string, null until set.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class AccountVerifyCode implements ParserEntity, Serializable {
	private String verify_key;

	public String getVerify_key() {
		return verify_key;
	}

	public void setVerify_key(String verify_key) {
		this.verify_key = verify_key;
	}

}
