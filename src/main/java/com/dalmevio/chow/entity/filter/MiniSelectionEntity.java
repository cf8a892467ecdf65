/*
 * Plain title, key and value holder with no equals override, so two instances are equal only when
 * they are the same object.
 */
package com.dalmevio.chow.entity.filter;

import java.io.Serializable;

public class MiniSelectionEntity implements Serializable {
    private String title;
    private String key;
    private String value;

    public MiniSelectionEntity() {

    }

    /**
     * Chains to the key/value constructor first, then sets the title; the two-argument form leaves
     * the title null.
     */
    public MiniSelectionEntity(String title, String key, String value) {
        this(key, value);
        this.title = title;
    }

    public MiniSelectionEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
