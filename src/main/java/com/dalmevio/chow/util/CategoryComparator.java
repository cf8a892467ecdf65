/*
 * Orders image categories: "All" first, then "Camera", then "Screenshots", then the rest by first
 * character in reverse order, so "Zoo" comes before "Alpha".
 */
package com.dalmevio.chow.util;

import com.dalmevio.chow.entity.CategoryImageEntity;

import java.util.Comparator;

/**
 * 图片分类 排列次序
 *
 */
public class CategoryComparator implements Comparator<CategoryImageEntity> {
	@Override
	public int compare(CategoryImageEntity sup, CategoryImageEntity sub) {
		// The default of -1 places sup first whenever no branch below changes it, as with "Camera"
		// against any name except "All".
		int res = -1;
		if (sup.getName() != null && sup.getName().equals(sub.getName())) {
			res = 0;
		} else if ("All".equals(sup.getName())) {
			res = -1;
		} else if ("Camera".equals(sup.getName())) {
			if ("All".equals(sub.getName())) {
				res = 1;
			}
		} else if ("Screenshots".equals(sup.getName())) {
			if ("All".equals(sub.getName()) || "Camera".equals(sub.getName())) {
				res = 1;
			}
		} else {
			if ("All".equals(sub.getName())) {
				res = 1;
			} else if ("Camera".equals(sub.getName())) {
				if (!"All".equals(sup.getName())) {
					res = 1;
				}
			} else if ("Screenshots".equals(sub.getName())) {
				if (!"All".equals(sup.getName())
						&& !"Camera".equals(sup.getName())) {
					res = 1;
				}
			} else {
				// Only the first character counts: a larger code comes first, and equal first
				// characters tie. The names must not be empty here.
				if (sup.getName().charAt(0) < sub.getName().charAt(0)) {
					res = 1;
				} else if (sup.getName().charAt(0) == sub.getName().charAt(0)) {
					res = 0;
				}
			}
		}
		return res;
	}
}
