/*
 * Pairs an int row type with an optional payload of any type for the main list. The one-argument
 * constructor leaves the payload null; FormatMainManager builds its type-203 placeholder rows this
 * way.
 */
package com.dalmevio.chow.ui.main.entity;

public class MainUIEntity<T> {
    private int type;
    private T entity;

    public MainUIEntity(int type) {
        this.type = type;
    }

    public MainUIEntity(int type, T entity) {
        this.type = type;
        this.entity = entity;
    }

    public T getEntity() {
        return entity;
    }

    public int getType() {
        return type;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "MainUIEntity{" +
                "type=" + type +
                ", entity=" + entity +
                '}';
    }
}
