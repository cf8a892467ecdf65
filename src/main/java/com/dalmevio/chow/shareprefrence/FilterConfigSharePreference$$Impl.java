/*
 * Persists one FilterConfigEntity in the private preferences file "filter_config" under the key
 * "containerValueAsync", turning it to and from a string with Esperandro's shared serializer. The
 * getter and setter pair is the only typed access. clear, clearDefined and remove delete data, and
 * initDefaults reads the stored value and writes it straight back. Writes use commit() below API 9
 * and the asynchronous apply() otherwise, since apply() only exists from API 9.
 */
package com.dalmevio.chow.shareprefrence;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalmevio.chow.entity.filter.FilterConfigEntity;

import de.devland.esperandro.Esperandro;
import de.devland.esperandro.SharedPreferenceActions;

public class FilterConfigSharePreference$$Impl implements FilterConfigSharePreference, SharedPreferenceActions {
   /**
    * Opened once in the constructor; every method reads and writes this same file.
    */
   private SharedPreferences preferences;

   public FilterConfigSharePreference$$Impl(Context context) {
      preferences = context.getSharedPreferences("filter_config", 0);
   }

   /**
    * Wipes every key in the file, including any not declared on the interface, unlike
    * clearDefined.
    */
   public void clear() {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().clear().commit();
            	}else{
            		preferences.edit().clear().apply();
            	}
   }

   /**
    * Removes only the declared key, batching the removal in one editor so a single commit or apply
    * persists it.
    */
   public void clearDefined() {
      SharedPreferences.Editor editor = preferences.edit();
      editor.remove("containerValueAsync");
      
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
    * Returns whatever the serializer yields for the stored string; when the key is absent the
    * serializer is handed null, so the result then depends on the serializer.
    */
   public FilterConfigEntity containerValueAsync() {
      return Esperandro.getSerializer().deserialize(preferences.getString("containerValueAsync", null), FilterConfigEntity.class);
   }

   public void containerValueAsync(FilterConfigEntity filterConfigEntity) {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().putString("containerValueAsync", Esperandro.getSerializer().serialize(filterConfigEntity)).commit();
            	}else{
            		preferences.edit().putString("containerValueAsync", Esperandro.getSerializer().serialize(filterConfigEntity)).apply();
            	}
   }

   /**
    * Round-trips the current value through the setter so it is written back in serialized form.
    */
   public void initDefaults() {
      containerValueAsync(containerValueAsync());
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
}
