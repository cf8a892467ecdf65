/*
 * Holds a single content string, Serializable, with a plain getter and setter and no checks.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class DescriptionEntity implements Serializable {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
