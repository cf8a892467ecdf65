/*
 * Saves a list of SortEntity in the private preferences file "sorters" under the key
 * "containerValueAsync". A Class object cannot carry ArrayList's element type, so the list is
 * wrapped in ContainerValueAsync, serialized with Esperandro's serializer and unwrapped on read.
 * Writes use commit() below API 9 and apply() from API 9 on. The other methods are the usual
 * clear, remove and listener actions.
 */
package com.dalmevio.chow.shareprefrence;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalmevio.chow.entity.filter.SortEntity;

import de.devland.esperandro.Esperandro;
import de.devland.esperandro.SharedPreferenceActions;

import java.util.ArrayList;

public class SortSharePreference$$Impl implements SharedPreferenceActions {
   private SharedPreferences preferences;

   public SortSharePreference$$Impl(Context context) {
      preferences = context.getSharedPreferences("sorters", 0);
   }

   public void clear() {
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().clear().commit();
            	}else{
            		preferences.edit().clear().apply();
            	}
   }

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
    * Returns null both when the deserialized wrapper is null and when its list field is null.
    */
   public ArrayList<SortEntity> containerValueAsync() {
      ContainerValueAsync value = Esperandro.getSerializer().deserialize(preferences.getString("containerValueAsync", null), ContainerValueAsync.class);
      return value != null ? value.sortEntries : null;
   }

   /**
    * A new wrapper is built on every call, and the caller's list is placed in it as is, not
    * copied.
    */
   public void containerValueAsync(ArrayList<SortEntity> sortEntities) {
      ContainerValueAsync value = new ContainerValueAsync();
      value.sortEntries = sortEntities;
      if(android.os.Build.VERSION.SDK_INT <9){
                  preferences.edit().putString("containerValueAsync", Esperandro.getSerializer().serialize(value)).commit();
            	}else{
            		preferences.edit().putString("containerValueAsync", Esperandro.getSerializer().serialize(value)).apply();
            	}
   }

   /**
    * Reads the stored list and writes it back through a fresh wrapper.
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

   /**
    * Exists so the serializer receives a concrete class whose field declares the element type
    * SortEntity.
    */
   public static class ContainerValueAsync {
      public ArrayList<SortEntity> sortEntries;
   }
}
