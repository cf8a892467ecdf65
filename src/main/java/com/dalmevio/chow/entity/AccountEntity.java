/*
 * Wrapper bean holding one AccountInfoEntity under account_info, which is null until it is set.
 */
package com.dalmevio.chow.entity;

public class AccountEntity implements ParserEntity {

	private AccountInfoEntity account_info;

	public AccountInfoEntity getAccount_info() {
		return account_info;
	}

	public void setAccount_info(AccountInfoEntity account_info) {
		this.account_info = account_info;
	}

}
