/*
 * Keeps one string, the user id, in the private preferences file "third_share" under the key
 * "user_id", with the standard clear, remove, listener and default-writing actions around it.
 * Writes use commit() below API 9 and apply() from API 9 on.
 */
package com.dalmevio.chow.shareprefrence;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;

public class ShareThirdSharePreference$$Impl implements ShareThirdSharePreference, SharedPreferenceActions {
   /**
    * Opened once in the constructor and used by every method.
    */
   private SharedPreferences preferences;

   public ShareThirdSharePreference$$Impl(Context context) {
      preferences = context.getSharedPreferences("third_share", 0);
   }

   public void clear() {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().clear().commit();
            	}else{
            		preferences.edit().clear().apply();
            	}
   }

   /**
    * Removes only "user_id", whereas clear() removes every key in the file.
    */
   public void clearDefined() {
      SharedPreferences.Editor editor = preferences.edit();
      editor.remove("user_id");
      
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

   /**
    * Writes back the current id, or an empty string if none was saved, so the key exists
    * afterwards and contains("user_id") returns true.
    */
   public void initDefaults() {
      user_id(user_id());
   }

   public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
      preferences.registerOnSharedPreferenceChangeListener(listener);
   }

   public void remove(String key) {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().remove(key).commit();
            	}else{
            		preferences.edit().remove(key).apply();
            	}
   }

   public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
      preferences.unregisterOnSharedPreferenceChangeListener(listener);
   }

   /**
    * Empty string, not null, when no id is stored.
    */
   public String user_id() {
      return preferences.getString("user_id", "");
   }

   public void user_id(String uid) {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().putString("user_id", uid).commit();
            	}else{
            		preferences.edit().putString("user_id", uid).apply();
            	}
   }
}
