/*
 * Binds the note dialog's text field and two buttons by id. No click handlers are attached here,
 * because the dialog sets them itself after binding. reset clears all three fields.
 */
package com.dalmevio.chow.ui.dialog;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class SubmitNoteDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.dialog.SubmitNoteDialog target, Object source) {
    target.etNote = (android.widget.EditText) finder.findRequiredView(source, R.id.et_note, "field 'mEtNote'");
    target.btnCancel = (android.widget.Button) finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
    target.btnSubmit = (android.widget.Button) finder.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit'");
  }

  public static void reset(com.dalmevio.chow.ui.dialog.SubmitNoteDialog target) {
    target.etNote = null;
    target.btnCancel = null;
    target.btnSubmit = null;
  }
}
