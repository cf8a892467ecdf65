/*
 * Stores seven string settings (api, wap, share, cal and xmpp URLs, the xmpp port and im_admin) in
 * the private preferences file "url", each under a key equal to its method name. Getters return an
 * empty string when a key is missing, and setters use commit() below API 9 and apply() from API 9
 * on. clearDefined and initDefaults each walk the same seven keys, so adding a field means
 * extending both as well as the interface.
 */
package com.dalmevio.chow.shareprefrence;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;

public class UrlSharePreference$$Impl implements UrlSharePreference, SharedPreferenceActions {
   /**
    * Single file handle shared by every accessor.
    */
   private SharedPreferences preferences;

   public UrlSharePreference$$Impl(Context context) {
      // Mode 0 is Context.MODE_PRIVATE.
      preferences = context.getSharedPreferences("url", 0);
   }

   /**
    * Empty string rather than null when unset, so callers must check for emptiness themselves.
    */
   public String api_url() {
      return preferences.getString("api_url", "");
   }

   public void api_url(String api_url) {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().putString("api_url", api_url).commit();
            	}else{
            		preferences.edit().putString("api_url", api_url).apply();
            	}
   }

   public String cal_url() {
      return preferences.getString("cal_url", "");
   }

   public void cal_url(String cal_url) {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().putString("cal_url", cal_url).commit();
            	}else{
            		preferences.edit().putString("cal_url", cal_url).apply();
            	}
   }

   /**
    * Deletes every key in the file, including any key written through get() that is not one of the
    * seven.
    */
   public void clear() {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().clear().commit();
            	}else{
            		preferences.edit().clear().apply();
            	}
   }

   /**
    * Batches the seven removals in one editor so they reach storage in one commit or apply.
    */
   public void clearDefined() {
      SharedPreferences.Editor editor = preferences.edit();
      editor.remove("xmpp_port");
      editor.remove("api_url");
      editor.remove("wap_url");
      editor.remove("im_admin");
      editor.remove("share_url");
      editor.remove("cal_url");
      editor.remove("xmpp_url");
      
      if(android.os.Build.VERSION.SDK_INT <9){
			editor.commit();
		}else{
			editor.apply();
		}
   }

   public boolean contains(String key) {
      return preferences.contains(key);
   }

   public SharedPreferences get() {
      return preferences;
   }

   public String im_admin() {
      return preferences.getString("im_admin", "");
   }

   public void im_admin(String im_admin) {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().putString("im_admin", im_admin).commit();
            	}else{
            		preferences.edit().putString("im_admin", im_admin).apply();
            	}
   }

   /**
    * Each getter's empty-string default is written back, so afterwards all seven keys exist; for
    * example, an unset api_url is stored as "".
    */
   public void initDefaults() {
      xmpp_port(xmpp_port());
      api_url(api_url());
      wap_url(wap_url());
      im_admin(im_admin());
      share_url(share_url());
      cal_url(cal_url());
      xmpp_url(xmpp_url());
   }

   public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
      preferences.registerOnSharedPreferenceChangeListener(listener);
   }

   /**
    * Takes any key; it need not be one of the seven declared here.
    */
   public void remove(String key) {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().remove(key).commit();
            	}else{
            		preferences.edit().remove(key).apply();
            	}
   }

   public String share_url() {
      return preferences.getString("share_url", "");
   }

   public void share_url(String share_url) {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().putString("share_url", share_url).commit();
            	}else{
            		preferences.edit().putString("share_url", share_url).apply();
            	}
   }

   /**
    * Must be passed the same listener instance that was registered, since SharedPreferences
    * matches listeners by instance and holds them only weakly.
    */
   public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
      preferences.unregisterOnSharedPreferenceChangeListener(listener);
   }

   public String wap_url() {
      return preferences.getString("wap_url", "");
   }

   public void wap_url(String wap_url) {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().putString("wap_url", wap_url).commit();
            	}else{
            		preferences.edit().putString("wap_url", wap_url).apply();
            	}
   }
   
   /**
    * The port is stored as a string like the other fields, so callers parse it themselves.
    */
   public String xmpp_port() {
      return preferences.getString("xmpp_port", "");
   }
   
   public void xmpp_port(String xmpp_port) {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().putString("xmpp_port", xmpp_port).commit();
            	}else{
            		preferences.edit().putString("xmpp_port", xmpp_port).apply();
            	}
   }

   @Override
   public String xmpp_url() {
       return preferences.getString("xmpp_url", "");
   }

   @Override
   public void xmpp_url(String xmpp_url) {
       if(android.os.Build.VERSION.SDK_INT <9){
           preferences.edit().putString("xmpp_url", xmpp_url).commit();
       }else{
           preferences.edit().putString("xmpp_url", xmpp_url).apply();
       }
   }
}
