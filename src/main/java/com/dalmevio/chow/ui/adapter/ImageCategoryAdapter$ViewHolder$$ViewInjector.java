/*
 * Binds the four views of an image-category row to the fields of ImageCategoryAdapter.ViewHolder,
 * and clears those fields again in reset.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class ImageCategoryAdapter$ViewHolder$$ViewInjector
{
  /**
   * Looks up each view by id in source and stores it on target. findRequiredView throws if an id
   * is missing, and the quoted text names the field in that error.
   */
  public static void inject(ButterKnife.Finder finder, final ImageCategoryAdapter.ViewHolder target, Object source)
  {
    target.firstImageView = ((ImageView)finder.findRequiredView(source, R.id.iv_first_image, "field \'mIvFirstImage\'"));
    target.categoryNameView = ((TextView)finder.findRequiredView(source, R.id.tv_category_name, "field \'mTvCategoryName\'"));
    target.imageCountView = ((TextView)finder.findRequiredView(source, R.id.tv_image_count, "field \'mTvImageCount\'"));
    target.selectIconView = ((ImageView)finder.findRequiredView(source, R.id.iv_is_select, "field \'mIvIsSelect\'"));
  }

  public static void reset(ImageCategoryAdapter.ViewHolder target)
  {
    target.firstImageView = null;
    target.categoryNameView = null;
    target.imageCountView = null;
    target.selectIconView = null;
  }
}
