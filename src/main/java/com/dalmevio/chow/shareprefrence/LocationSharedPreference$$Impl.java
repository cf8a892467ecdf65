/*
 * Stores location details in the private preferences file "location": plain strings for address
 * parts, city code and coordinates, and City, District and BizArea objects serialized to strings
 * with Esperandro's serializer. Each field is a getter and setter pair whose key matches the
 * method name, and getters fall back to a default when the key is missing. Setters use commit()
 * below API 9 and apply() from API 9 on. clearDefined and initDefaults list the same thirteen
 * keys, so a new field must be added to both.
 */
package com.dalmevio.chow.shareprefrence;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalmevio.chow.entity.BizArea;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.District;

import de.devland.esperandro.Esperandro;
import de.devland.esperandro.SharedPreferenceActions;

public class LocationSharedPreference$$Impl implements LocationSharedPreference, SharedPreferenceActions {
   /**
    * Shared by all accessors; holds the one file opened in the constructor.
    */
   private SharedPreferences preferences;

   public LocationSharedPreference$$Impl(Context context) {
      // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
      preferences = context.getSharedPreferences("location", 0);
   }

   /**
    * Empty string when no address has been saved.
    */
   public String addrStr() {
      return preferences.getString("addrStr", "");
   }

   public void addrStr(String addrStr) {
      if(android.os.Build.VERSION.SDK_INT <9){
            preferences.edit().putString("addrStr", addrStr).commit();
      	}else{
      		preferences.edit().putString("addrStr", addrStr).apply();
      	}
   }

   /**
    * Unlike the other text fields this one has a non-empty default, so city() returns empty only
    * if an empty string was saved explicitly.
    */
   public String city() {
      return preferences.getString("city", "北京");
   }

   public void city(String city) {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().putString("city", city).commit();
            	}else{
            		preferences.edit().putString("city", city).apply();
            	}
   }

   public String cityCode() {
      return preferences.getString("cityCode", "");
   }

   public void cityCode(String cityCode) {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().putString("cityCode", cityCode).commit();
            	}else{
            		preferences.edit().putString("cityCode", cityCode).apply();
            	}
   }

   /**
    * city_entity and city_location are kept under separate keys, so saving one never changes the
    * other; both go through the serializer.
    */
   public City city_entity() {
      return Esperandro.getSerializer().deserialize(preferences.getString("city_entity", null), City.class);
   }

   /**
    * The City is stored as the serializer's string form, so reading it back builds a new object
    * rather than returning this instance.
    */
   public void city_entity(City city) {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().putString("city_entity", Esperandro.getSerializer().serialize(city)).commit();
            	}else{
            		preferences.edit().putString("city_entity", Esperandro.getSerializer().serialize(city)).apply();
            	}
   }

   public City city_location() {
      return Esperandro.getSerializer().deserialize(preferences.getString("city_location", null), City.class);
   }

   public void city_location(City city) {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().putString("city_location", Esperandro.getSerializer().serialize(city)).commit();
            	}else{
            		preferences.edit().putString("city_location", Esperandro.getSerializer().serialize(city)).apply();
            	}
   }

   /**
    * Removes every key in the file, not just the thirteen declared here.
    */
   public void clear() {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().clear().commit();
            	}else{
            		preferences.edit().clear().apply();
            	}
   }

   /**
    * All thirteen removals go into one editor and are persisted together by a single commit or
    * apply.
    */
   public void clearDefined() {
      SharedPreferences.Editor editor = preferences.edit();
      editor.remove("select_district");
      editor.remove("select_biz_area");
      editor.remove("street");
      editor.remove("city_entity");
      editor.remove("cityCode");
      editor.remove("province");
      editor.remove("streetNumber");
      editor.remove("longitude");
      editor.remove("latitude");
      editor.remove("city_location");
      editor.remove("district");
      editor.remove("addrStr");
      editor.remove("city");
      
      if(android.os.Build.VERSION.SDK_INT <9){
			editor.commit();
		}else{
			editor.apply();
		}
   }

   public boolean contains(String key) {
      return preferences.contains(key);
   }

   public String district() {
      return preferences.getString("district", "");
   }

   public void district(String district) {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().putString("district", district).commit();
            	}else{
            		preferences.edit().putString("district", district).apply();
            	}
   }

   /**
    * Gives direct access to the file; values written through it bypass the serializer and the
    * defaults used by the getters.
    */
   public SharedPreferences get() {
      return preferences;
   }

   /**
    * Reads each field, with its default when absent, and writes it back, so after this call keys
    * such as latitude and city hold their default strings on disk. Example: with no saved
    * latitude, latitude() returns "31.249162" and latitude(...) then stores that same string.
    */
   public void initDefaults() {
      select_district(select_district());
      select_biz_area(select_biz_area());
      street(street());
      city_entity(city_entity());
      cityCode(cityCode());
      province(province());
      streetNumber(streetNumber());
      longitude(longitude());
      latitude(latitude());
      city_location(city_location());
      district(district());
      addrStr(addrStr());
      city(city());
   }

   /**
    * Coordinates are kept as strings and default to fixed non-empty values, so callers must parse
    * them and cannot tell a default from a saved value without contains().
    */
   public String latitude() {
      return preferences.getString("latitude", "31.249162");
   }

   public void latitude(String latitude) {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().putString("latitude", latitude).commit();
            	}else{
            		preferences.edit().putString("latitude", latitude).apply();
            	}
   }

   public String longitude() {
      return preferences.getString("longitude", "121.487899");
   }

   public void longitude(String longitude) {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().putString("longitude", longitude).commit();
            	}else{
            		preferences.edit().putString("longitude", longitude).apply();
            	}
   }

   public String province() {
      return preferences.getString("province", "");
   }

   public void province(String province) {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().putString("province", province).commit();
            	}else{
            		preferences.edit().putString("province", province).apply();
            	}
   }

   /**
    * SharedPreferences holds registered listeners only weakly, so the caller must keep its own
    * reference or the listener may stop receiving changes.
    */
   public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
      preferences.registerOnSharedPreferenceChangeListener(listener);
   }

   /**
    * Accepts any key, including ones not declared here, and uses the same API-level write split as
    * the setters.
    */
   public void remove(String key) {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().remove(key).commit();
            	}else{
            		preferences.edit().remove(key).apply();
            	}
   }

   /**
    * Returns the serializer's result for the stored string, or for null when nothing was saved.
    */
   public BizArea select_biz_area() {
      return Esperandro.getSerializer().deserialize(preferences.getString("select_biz_area", null), BizArea.class);
   }

   public void select_biz_area(BizArea selectbizArea) {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().putString("select_biz_area", Esperandro.getSerializer().serialize(selectbizArea)).commit();
            	}else{
            		preferences.edit().putString("select_biz_area", Esperandro.getSerializer().serialize(selectbizArea)).apply();
            	}
   }

   public District select_district() {
      return Esperandro.getSerializer().deserialize(preferences.getString("select_district", null), District.class);
   }

   public void select_district(District selectdistrict) {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().putString("select_district", Esperandro.getSerializer().serialize(selectdistrict)).commit();
            	}else{
            		preferences.edit().putString("select_district", Esperandro.getSerializer().serialize(selectdistrict)).apply();
            	}
   }

   public String street() {
      return preferences.getString("street", "");
   }

   public void street(String street) {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().putString("street", street).commit();
            	}else{
            		preferences.edit().putString("street", street).apply();
            	}
   }

   public String streetNumber() {
      return preferences.getString("streetNumber", "");
   }

   public void streetNumber(String streetNumber) {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().putString("streetNumber", streetNumber).commit();
            	}else{
            		preferences.edit().putString("streetNumber", streetNumber).apply();
            	}
   }

   public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
      preferences.unregisterOnSharedPreferenceChangeListener(listener);
   }
}
