/*
 * Marker interface with no members; implementing it only adds Serializable.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public interface IParserEntity extends Serializable {

}
