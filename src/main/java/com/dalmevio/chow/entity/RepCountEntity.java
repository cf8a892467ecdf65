/*
 * Holds report count data as a table: head is a list of column strings and body is a list of rows,
 * each a list of strings. It implements ParserEntity and Serializable and only gets and sets the
 * two lists.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class RepCountEntity implements ParserEntity, Serializable {

    /**
     * Each inner list is one row. Nothing here checks that a row has as many entries as head.
     */
    private ArrayList<ArrayList<String>> body;

    private ArrayList<String> head;

    public ArrayList<ArrayList<String>> getBody() {
        return this.body;
    }

    public ArrayList<String> getHead() {
        return this.head;
    }

    public void setBody(final ArrayList<ArrayList<String>> body) {
        this.body = body;
    }

    public void setHead(final ArrayList<String> head) {
        this.head = head;
    }
}
