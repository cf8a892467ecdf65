/*
 * Finds et_telephone on the source and assigns it to telephoneEdit, throwing through
 * findRequiredView when it is missing. reset nulls the field.
 */
package com.dalmevio.chow.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class ModifyAccountStep2Activity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.ModifyAccountStep2Activity target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.et_telephone, "field 'mEtTelephone'");
      target.telephoneEdit = (android.widget.EditText) view;
    }

    public static void reset(com.dalmevio.chow.ui.ModifyAccountStep2Activity target) {
      target.telephoneEdit = null;
    }
}
