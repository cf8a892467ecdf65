/*
 * Describes one local image: its path, thumbnail, type, upload results and a selection flag.
 * Identity comes from imagePath alone.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class ImageInfoEntity implements Serializable{
    
	/**
	 * 图片地址
	 */
	private String imagePath;
	
	/**
	 * 缩略图地址
	 */
	private String thumbnailPath;
	
	/**
	 * 图片类型
	 */
	private String type;
	
	/**
	 * 上传成功的图片返回图片id
	 */
	private String imageId;
	
	/**
	 * 上传至服务器的地址
	 */
	private String uploadedUrl;
	
	/**
	 * 图片参数类型
	 */
	private String paramsType;
	
	/**
	 * 是否被选中
	 */
	private boolean selected=false;

	public String getImageId() {
		return imageId;
	}

	public String getImagePath() {
		return imagePath;
	}

	public String getParamsType() {
		return paramsType;
	}

	public String getThumbnailPath() {
		return thumbnailPath;
	}

	public String getType() {
		return type;
	}

	public String getUploadedURL() {
		return uploadedUrl;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setParamsType(String paramsType) {
		this.paramsType = paramsType;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public void setThumbnailPath(String thumbnailPath) {
		this.thumbnailPath = thumbnailPath;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUploadedURL(String uploadedUrl) {
		this.uploadedUrl = uploadedUrl;
	}

	/**
	 * Two entries are equal when their imagePath matches, whatever their selection or upload
	 * state, so list lookups find a picture by its path. imagePath must be non-null here, or a
	 * NullPointerException is thrown.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		ImageInfoEntity that = (ImageInfoEntity) o;

		if (!imagePath.equals(that.imagePath))
			return false;

		return true;
	}

	/**
	 * Hashes only imagePath, which keeps it consistent with equals. It also requires a non-null
	 * path.
	 */
	@Override
	public int hashCode() {
		return imagePath.hashCode();
	}
}
