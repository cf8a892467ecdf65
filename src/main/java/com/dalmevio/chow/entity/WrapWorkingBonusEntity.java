/*
 * Carries a has_visit_bonus flag beside a VisitBonusWorking record; nothing ties them together, so
 * the flag may be true while visit_bonus is null, and callers check both.
 */
package com.dalmevio.chow.entity;

public class WrapWorkingBonusEntity implements ParserEntity {
	private boolean has_visit_bonus;
	private VisitBonusWorking visit_bonus;

	public VisitBonusWorking getVisit_bonus() {
		return visit_bonus;
	}

	public boolean isHas_visit_bonus() {
		return has_visit_bonus;
	}

	public void setHas_visit_bonus(boolean has_visit_bonus) {
		this.has_visit_bonus = has_visit_bonus;
	}

	public void setVisit_bonus(VisitBonusWorking visit_bonus) {
		this.visit_bonus = visit_bonus;
	}

}
