package com.dalmevio.chow.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dalmevio.chow.entity.map.PoiEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 地图相关工具：覆盖物视图转位图、缩放级别对应的覆盖物层级、周边检索结果整理。
 */
public class MapUtil {

	/** 缩放到此级别及以上按小区显示 */
	public static final float ZOOM_COMMUNITY = 17f;
	/** 缩放到此级别及以上按片区显示，以下按行政区显示 */
	public static final float ZOOM_REGION = 14f;

	/**
	 * 把未挂到窗口上的视图（如 LayoutInflater 得到的标记布局）按自身大小测量、布局并画成位图。
	 */
	public static Bitmap getViewBitmap(View view) {
		int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		view.measure(spec, spec);
		int width = Math.max(1, view.getMeasuredWidth());
		int height = Math.max(1, view.getMeasuredHeight());
		view.layout(0, 0, width, height);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * 缩放级别对应的覆盖物层级（与地图找房点击标记的规则一致）：
	 * 17 及以上 "community"，14 到 17 之间 "region"，14 以下 "district"。
	 */
	public static String getTypeFromZoom(float zoom) {
		if (zoom >= ZOOM_COMMUNITY) {
			return "community";
		} else if (zoom >= ZOOM_REGION) {
			return "region";
		}
		return "district";
	}

	/**
	 * 周边检索结果转为列表项：名称、地址和到 center 的距离（米），按距离由近到远排序。
	 */
	public static List<PoiEntity> wrapPoi(List<PoiInfo> poiInfos, LatLng center) {
		List<PoiEntity> result = new ArrayList<PoiEntity>();
		if (poiInfos == null) {
			return result;
		}
		for (PoiInfo info : poiInfos) {
			PoiEntity entity = new PoiEntity();
			entity.setTitle(info.name);
			entity.setDetail(info.address);
			entity.setDistance((int) Math.round(DistanceUtil.getDistance(center, info.location)));
			result.add(entity);
		}
		Collections.sort(result);
		return result;
	}
}
