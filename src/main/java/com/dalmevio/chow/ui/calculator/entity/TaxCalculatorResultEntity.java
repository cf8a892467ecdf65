/*
 * Carries the results of a property-transaction tax and fee calculation as nine separate double
 * amounts, each with a plain getter and setter. No logic links one value to another, so whoever
 * fills the object must set every field it needs. Fields never set stay at 0.0.
 */
package com.dalmevio.chow.ui.calculator.entity;

import com.dalmevio.chow.entity.IParserEntity;

import java.io.Serializable;

/**
 * Serializable lets an instance go through Java serialization whole, and every field is a
 * primitive double, so all of them are written.
 */
public class TaxCalculatorResultEntity implements IParserEntity, Serializable{
    private double tradeFee;//交易费
    private double businessTax;//营业税
    private double constructionTax;//城建税
    private double educationTax;//教育费附加
    private double propertyTransferFee;//产权过户费
    private double personalTax;//个人所得税
    private double procedureFee;//手续费
    private double deedTax;//契税
    /**
     * Stored as given; no method here sums the other fees into it.
     */
    private double integratedCost;//综合费用

    public double getBusinessTax() {
        return businessTax;
    }

    public double getConstructionTax() {
        return constructionTax;
    }

    public double getDeedTax() {
        return deedTax;
    }

    public double getEducationTax() {
        return educationTax;
    }

    public double getIntegratedCost() {
        return integratedCost;
    }

    public double getPersonalTax() {
        return personalTax;
    }

    public double getProcedureFee() {
        return procedureFee;
    }

    public double getPropertyTransferFee() {
        return propertyTransferFee;
    }

    public double getTradeFee() {
        return tradeFee;
    }

    public void setBusinessTax(double businessTax) {
        this.businessTax = businessTax;
    }

    public void setConstructionTax(double constructionTax) {
        this.constructionTax = constructionTax;
    }

    public void setDeedTax(double deedTax) {
        this.deedTax = deedTax;
    }

    public void setEducationTax(double educationTax) {
        this.educationTax = educationTax;
    }

    public void setIntegratedCost(double integratedCost) {
        this.integratedCost = integratedCost;
    }

    public void setPersonalTax(double personalTax) {
        this.personalTax = personalTax;
    }

    public void setProcedureFee(double procedureFee) {
        this.procedureFee = procedureFee;
    }

    public void setPropertyTransferFee(double propertyTransferFee) {
        this.propertyTransferFee = propertyTransferFee;
    }

    public void setTradeFee(double tradeFee) {
        this.tradeFee = tradeFee;
    }
}
