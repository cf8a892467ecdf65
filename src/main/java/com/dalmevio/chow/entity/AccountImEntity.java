/*
 * Bean with jid and password strings. AccountInfoEntity holds it as its im field.
 */
package com.dalmevio.chow.entity;

public class AccountImEntity implements ParserEntity {

	private String jid;
	private String password;

	public String getJid() {
		return jid;
	}

	public String getPassword() {
		return password;
	}

	public void setJid(String jid) {
		this.jid = jid;
	}

	public void setPassword(String password) {
		this.password = password;
	}

}
