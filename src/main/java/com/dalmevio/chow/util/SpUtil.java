package com.dalmevio.chow.util;

import android.content.Context;

import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.shareprefrence.DistrictsListSharePreference;
import com.dalmevio.chow.shareprefrence.LocationSharedPreference;

import de.devland.esperandro.Esperandro;

/**
 * 当前选择的城市，保存在 LocationSharedPreference 的 city_entity 中。
 */
public class SpUtil {
	/**
	 * The stored selection, or the default city while none is stored. The default is not written
	 * back, so city_entity stays empty until a city is chosen (AppLocationHelper relies on that).
	 */
	public static City getSelectedCity(Context context) {
		City city = Esperandro.getPreferences(LocationSharedPreference.class, context).city_entity();
		if (city == null || IsNullOrEmpty.isEmpty(city.getId())) {
			return getDefaultCity();
		}
		return city;
	}

	public static void setSelectCity(Context context, City city) {
		// 行政区缓存属于原来的城市：换城市后筛选栏重新取
		if (city != null && !getSelectedCity(context).getId().equals(city.getId())) {
			Esperandro.getPreferences(DistrictsListSharePreference.class, context).containerValueAsync(null);
		}
		Esperandro.getPreferences(LocationSharedPreference.class, context).city_entity(city);
	}

	/**
	 * 默认城市北京（与定位城市的默认值一致），每次返回新对象。
	 */
	public static City getDefaultCity() {
		City city = new City("北京", "1");
		city.setLatitude("39.915");
		city.setLongitude("116.404");
		return city;
	}
}
