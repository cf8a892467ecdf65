/*
 * Empty type with no fields, carrying only the parser and serialization interfaces.
 */
package com.dalmevio.chow.entity.filter;

import com.dalmevio.chow.entity.ParserEntity;

import java.io.Serializable;

public class BuildingAreaEntity implements ParserEntity,Serializable {
}
