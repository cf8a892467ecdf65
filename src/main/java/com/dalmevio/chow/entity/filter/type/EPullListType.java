/*
 * Kinds of drop-down a filter opens; EFilterType defaults to TYPE_LIST.
 */
package com.dalmevio.chow.entity.filter.type;

public enum EPullListType {
    @Deprecated
    TYPE_LIST, @Deprecated
    TYPE_TWO_LEVEL, TYPE_AREA,TYPE_PRICE,TYPE_MORE

}
