/*
 * Empty marker interface that most entity classes here implement; it adds no methods.
 */
package com.dalmevio.chow.entity;

public interface ParserEntity {

}
