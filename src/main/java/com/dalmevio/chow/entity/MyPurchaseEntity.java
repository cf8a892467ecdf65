package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * 购买实体类
 */
public class MyPurchaseEntity implements Serializable {
}
