/*
 * Pairs a phone result string with a validity flag that starts false. It implements neither
 * ParserEntity nor Serializable, and its accessors are named PhoneResult rather than after the
 * field.
 */
package com.dalmevio.chow.entity;

public class PhoneValideEntity {
    private String phone_result;
    private boolean valide = false;
    
    public String getPhoneResult() {
        return phone_result;
    }

    public boolean isValide() {
        return valide;
    }

    public void setPhoneResult(String phone_result) {
        this.phone_result = phone_result;
    }
    
    public void setValide(boolean valide) {
        this.valide = valide;
    }
}
