/*
 * Binds ImagePreviewActivity's preview image by id and routes taps on it to onClickImage, which
 * toggles the action bar; reset clears the field. A missing view makes findRequiredView fail with
 * the quoted description.
 */
package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class ImagePreviewActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.ImagePreviewActivity target, Object source) {
        View view;
        target.previewImage = (ImageView) (view = finder.findRequiredView(source, R.id.image_preview, "field 'mImagePreview' and method 'onClickImage'"));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.onClickImage();
            }
        });
    }

    public static void reset(com.dalmevio.chow.ui.ImagePreviewActivity target) {
        target.previewImage = null;
    }
}
