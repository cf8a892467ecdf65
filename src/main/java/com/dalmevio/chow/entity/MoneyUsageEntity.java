/*
 * Describes one money flow record: id, type, amount, timestamps, and links to a bonus and a visit,
 * held as plain data.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * 资金流水
 */
public class MoneyUsageEntity implements ParserEntity, Serializable {

	private String id;// 流水id

	/**
	 * The bonus id and the nested extra object are set independently, and nothing keeps them
	 * consistent.
	 */
	private String bonusId;

	private String type;// 金额类型

	public String getBonus_id() {
		return bonusId;
	}

	public String getCreate_time() {
		return createTime;
	}

	public BonusExtraEntity getExtra() {
		return extra;
	}

	public String getId() {
		return id;
	}

	public String getMoney() {
		return money;
	}

	public String getType() {
		return type;
	}

	public String getUpdate_time() {
		return updateTime;
	}

	public VistInfoEntity getVisit() {
		return visit;
	}

	public String getVisit_id() {
		return visitId;
	}

	public void setBonus_id(String bonus_id) {
		this.bonusId = bonus_id;
	}

	public void setCreate_time(String create_time) {
		this.createTime = create_time;
	}

	public void setExtra(BonusExtraEntity extra) {
		this.extra = extra;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUpdate_time(String update_time) {
		this.updateTime = update_time;
	}

	public void setVisit(VistInfoEntity visit) {
		this.visit = visit;
	}

	public void setVisit_id(String visit_id) {
		this.visitId = visit_id;
	}

	/**
	 * Kept as a String, so any arithmetic on the amount needs parsing by the caller.
	 */
	private String money;// 金额

	private BonusExtraEntity extra;// 额外参数

	private String createTime;// 创建时间

	private String updateTime;// 更新时间

	/**
	 * The visit id and the nested visit object are set separately, and nothing checks that they
	 * match.
	 */
	private String visitId;// 到访id

	private VistInfoEntity visit;
}
