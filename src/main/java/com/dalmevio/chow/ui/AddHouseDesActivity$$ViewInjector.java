/*
 * Binds AddHouseDesActivity's save text and description editor to views in its inflated layout,
 * looking each id up as a required view. The save click listener is set in the activity itself,
 * not here. reset clears both fields.
 */
package com.dalmevio.chow.ui;

import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class AddHouseDesActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.AddHouseDesActivity target, Object source) {
    target.saveTextView = (TextView) finder.findRequiredView(source, R.id.tv_save, "field 'tv_save'");
    target.descEditText = (EditText) finder.findRequiredView(source, R.id.et_adddes, "field 'et_adddes'");
  }

  public static void reset(com.dalmevio.chow.ui.AddHouseDesActivity target) {
    target.saveTextView = null;
    target.descEditText = null;
  }
}
