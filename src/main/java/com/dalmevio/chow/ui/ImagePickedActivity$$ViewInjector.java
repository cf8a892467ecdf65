/*
 * Binds the grid and the add button of ImagePickedActivity by id, wires the button's click to
 * pickOnClick, and clears both fields on reset.
 */
package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class ImagePickedActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.ImagePickedActivity target, Object source) {
        target.pickedGrid = (GridView) finder.findRequiredView(source, R.id.gv_added_images, "field 'mGvAddedImages'");
        View view;
        // The view is kept in a local so the listener is attached to the same view that was
        // assigned to the field.
        target.pickButton = (Button) (view = finder.findRequiredView(source, R.id.btn_pick_image, "field 'mBtnPickImage' and method 'pickOnClick'"));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.pickOnClick(v);
            }
        });
    }

    public static void reset(com.dalmevio.chow.ui.ImagePickedActivity target) {
        target.pickedGrid = null;
        target.pickButton = null;
    }
}
