/*
 * Binds the note-tips text view of its layout to the target's field, and clears that field on
 * reset.
 */
package com.dalmevio.chow.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DetailSingleTextView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.views.DetailSingleTextView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_note_tips, "field 'mTvNoteTips'");
    target.noteTips = (TextView) view;
  }

  public static void reset(com.dalmevio.chow.views.DetailSingleTextView target) {
    target.noteTips = null;
  }
}
