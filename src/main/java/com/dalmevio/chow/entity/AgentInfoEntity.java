/*
 * Carries an agent's contact and employer details (phone, name, department, company, id and a
 * deleted value), each behind a plain getter and setter.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * <p/>
 * 经纪人所涉及到的信息，电话公司名称
 */
public class AgentInfoEntity implements ParserEntity, Serializable {
    private String phone;
    /**
     * Kept as a raw int; this class gives its values no meaning and checks none of them.
     */
    private int deleted;
    private String name;
    private String deptName;
    private String company;
    private String id;

    public String getCompany() {
        return company;
    }

    public int getDeleted() {
        return deleted;
    }

    /**
     * Only this pair uses an underscore name, so bean-style lookup sees the property dept_name
     * while the other properties match their field names.
     */
    public String getDept_name() {
        return deptName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setDept_name(String deptName) {
        this.deptName = deptName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
