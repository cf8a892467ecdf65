/*
 * Binds a picked-image cell's photo view and delete button into a PickedImageAdapter.ViewHolder by
 * ID; reset nulls both fields.
 */
package com.dalmevio.chow.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.SquareImageView;

public class PickedImageAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PickedImageAdapter.ViewHolder target, Object source) {
    View view;
    // Both lookups are required, so a layout missing either ID fails binding with the field named.
    view = finder.findRequiredView(source, R.id.qiv_photo, "field 'mQivPhoto'");
    target.photoView = (SquareImageView) view;
    view = finder.findRequiredView(source, R.id.ib_delete, "field 'mIbDelete'");
    target.deleteButton = (ImageView) view;
  }

  public static void reset(PickedImageAdapter.ViewHolder target) {
    target.photoView = null;
    target.deleteButton = null;
  }
}
