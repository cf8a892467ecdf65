/*
 * Fetches one location fix and saves its address parts and coordinates to location preferences. On
 * a fix, when no city entity is stored yet, it asks the control to match the city name against a
 * city list. The matched city is read back from modelMap in resolveCityCallBack and stored.
 * startGetLocation must run before either callback, since it creates the LocationManager that they
 * stop.
 */
package com.dalmevio.chow.module;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.dalmevio.chow.common.BaseAsynObject;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.EallLocation;
import com.dalmevio.chow.shareprefrence.LocationSharedPreference;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.ui.listener.OnGetLocationListener;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.SpUtil;
import com.orhanobut.logger.Logger;

import de.devland.esperandro.Esperandro;

public class AppLocationHelper extends BaseAsynObject<SingleControl> implements
		OnGetLocationListener {
	LocationManager locationManager;

	private Context context;
	public AppLocationHelper(Context context) {
		super.onCreate(context);
		this.context = context;
	}

	@Override
	public void onFailed() {
		locationManager.stopGetLocation();

	}

	@Override
	public void onPrepare() {

	}

	@Override
	public void onSucceed(BDLocation location) {
		// Every field is written even if the fix lacks address data; coordinates are kept as text,
		// so a latitude of 31.23 is stored as "31.23".
		LocationSharedPreference lsp = Esperandro.getPreferences(LocationSharedPreference.class, context);
		lsp.addrStr(location.getAddrStr());
		lsp.province(location.getProvince());
		lsp.city(location.getCity());
		lsp.district(location.getDistrict());
		lsp.street(location.getStreet());
		lsp.cityCode(location.getCityCode());
		lsp.streetNumber(location.getStreetNumber());
		lsp.latitude(String.valueOf(location.getLatitude()));
		lsp.longitude(String.valueOf(location.getLongitude()));

		EallLocation el = EallLocation.wrapLocationFromBD(location);

		// 解析当前位置对应的城市
		if (el != null) {
			String currentCity = el.getCity();
			// 若定位结果的城市为空，就用已选择的城市
			if (IsNullOrEmpty.isEmpty(currentCity)) {
				City cityDefault = SpUtil.getSelectedCity(context);
				currentCity = cityDefault.getName();
			}
			Logger.i("进入APP时定位 并且定位成功 " +el.getAddrStr());
			LocationSharedPreference shared = getSharePreference(LocationSharedPreference.class,context);

			// Resolution only runs while no city entity is stored, so later fixes never replace a
			// city already saved.
			if(shared.city_entity() == null){
				control.resolveCityByList(currentCity);
			}
				
			
		}
		// Stopping after the first result means each startGetLocation call yields at most one fix.
		locationManager.stopGetLocation();
	}

	public void resolveCityCallBack() {
		City city = (City) modelMap.get("city");
		if (city != null) {
			LocationSharedPreference lps = Esperandro.getPreferences(LocationSharedPreference.class,context);
			lps.city_entity(city);	}
	}

	public void startGetLocation() {
		locationManager = new LocationManager(context,this);
		locationManager.startGetLocation();
	}
}
