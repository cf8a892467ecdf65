/*
 * Two list kinds, new houses and rentals, that can be serialized.
 */
package com.dalmevio.chow.entity.filter;

import java.io.Serializable;

public enum ListType implements Serializable {
    /**
     * 新房
     */
    NEW_HOUSE,
    /**
     * 租房
     */
    RENTAL_HOUSE
}
