/*
 * Holds a title and content string pair with value equality. equals and hashCode both use content
 * and then title, and both accept null fields, so equal objects give the same hash and work as map
 * or set keys.
 */
package com.dalmevio.chow.views;

public class ContentWithTitle {

	/**
	 * The constructor overwrites the empty defaults, so either field can still end up null.
	 */
	private String title = "";
	private String content = "";

	public ContentWithTitle(String t, String c) {
		this.title = t;
		this.content = c;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		ContentWithTitle other = (ContentWithTitle) obj;
		if (content == null) {
			if (other.content != null) {
				return false;
			}
		} else if (!content.equals(other.content)) {
			return false;
		}
		if (title == null) {
			if (other.title != null) {
				return false;
			}
		} else if (!title.equals(other.title)) {
			return false;
		}
		return true;
	}

	public String getContent() {
		return content;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Standard 31-based hash, where a null field contributes 0.
		result = prime * result + ((content == null) ? 0 : content.hashCode());
		result = prime * result + ((title == null) ? 0 : title.hashCode());
		return result;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
