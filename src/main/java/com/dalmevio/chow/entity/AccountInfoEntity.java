/*
 * Bean for an account profile. It has id, account, user_name, user_gender, user_avatar and
 * p_version strings, plus an AccountImEntity nested under im. No field is checked or given a
 * default, so each one stays null until its setter runs.
 */
package com.dalmevio.chow.entity;

public class AccountInfoEntity implements ParserEntity {

	private String account;
	private String id;
	private AccountImEntity im;
	private String p_version;
	private String user_avatar;
	private String user_gender;
	private String user_name;

	public String getAccount() {
		return account;
	}

	public String getId() {
		return id;
	}

	public AccountImEntity getIm() {
		return im;
	}

	public String getP_version() {
		return p_version;
	}

	public String getUser_avatar() {
		return user_avatar;
	}

	public String getUser_gender() {
		return user_gender;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIm(AccountImEntity im) {
		this.im = im;
	}

	public void setP_version(String p_version) {
		this.p_version = p_version;
	}

	public void setUser_avatar(String user_avatar) {
		this.user_avatar = user_avatar;
	}

	public void setUser_gender(String user_gender) {
		this.user_gender = user_gender;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

}
