/*
 * Groups images under a bucket name.
 */
package com.dalmevio.chow.entity;

import java.util.List;

/**
 * 相册对象
 */
public class ImageBucket {

	//包含的所有相片
	public List<ImageInfoEntity> imageList;

    /**
     * 数量
     */
    public int count = 0;

	public String bucketName;
}
