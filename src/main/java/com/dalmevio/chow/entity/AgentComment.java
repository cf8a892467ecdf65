/*
 * Bean for one review of an agent. It holds the reviewer name, customer id, text content, an
 * overall rate, three rate_ fields named attitude, character and profession, and an update date
 * and time. Every field is a String, so rates and dates arrive as text and must be parsed before
 * any arithmetic or comparison.
 */
package com.dalmevio.chow.entity;

public class AgentComment implements ParserEntity {
    private String content;
    private String customer_id;
    private String rate;
    private String rate_attitude;
    private String rate_character;
    private String rate_profession;
    private String reviewer_name;
    private String update_date;
    private String update_time;

    /**
     * Leaves every field null, for filling through the setters.
     */
    public AgentComment() {
    }

    /**
     * The parameter order is rate, content, customer_id, update_time, update_date, reviewer_name,
     * which differs from the field order. Time comes before date, and since all are Strings,
     * swapped arguments still compile. rate_attitude, rate_character and rate_profession stay
     * null.
     */
    public AgentComment(String rate, String content, String customer_id, String update_time,
                        String update_date, String reviewer_name) {
        this.rate = rate;
        this.content = content;
        this.customer_id = customer_id;
        this.update_time = update_time;
        this.update_date = update_date;
        this.reviewer_name = reviewer_name;
    }

    public String getContent() {
        return content;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getRate() {
        return rate;
    }

    public String getRate_attitude() {
        return rate_attitude;
    }

    public String getRate_character() {
        return rate_character;
    }

    public String getRate_profession() {
        return rate_profession;
    }

    public String getReviewer_name() {
        return reviewer_name;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRate_attitude(String rate_attitude) {
        this.rate_attitude = rate_attitude;
    }

    public void setRate_character(String rate_character) {
        this.rate_character = rate_character;
    }

    public void setRate_profession(String rate_profession) {
        this.rate_profession = rate_profession;
    }

    public void setReviewer_name(String reviewer_name) {
        this.reviewer_name = reviewer_name;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

}
