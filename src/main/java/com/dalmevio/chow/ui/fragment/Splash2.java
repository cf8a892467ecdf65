/*
 * Shows a single splash picture built from the drawable id given to newInstance. onCreateView
 * decodes that id into a bitmap and puts it on the background image. onDestroyView recycles the
 * bitmap once the view goes away, and the next view decodes its own copy. When the shown flag is
 * true and the page becomes visible, it reports page 2 to SplashActivity.
 */
package com.dalmevio.chow.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.SplashActivity;

public class Splash2 extends BaseFragment {
    private boolean shown = false;
    private Bitmap bitmap;
    @InjectView(R.id.iv_bg)
    ImageView backgroundImage;
    private Bitmap loadBitmap(int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // With four bytes per pixel, a 1080x1920 picture needs about 8.3 MB, so the bitmap is
        // released in onDestroyView.
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return  BitmapFactory.decodeResource(this.getResources(), resId,opt);
    }

    public static Splash2 newInstance(int resId) {
        Splash2 splash = new Splash2();
        Bundle bundle = new Bundle(1);
        bundle.putInt("drawable", resId);
        splash.setArguments(bundle);
        return splash;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent is passed, so the root view's XML layout parameters are dropped.
        View contentView = inflater.inflate(R.layout.splash_new_2, null);
        backgroundImage = (ImageView) contentView.findViewById(R.id.iv_bg);
        bitmap = loadBitmap(getArguments().getInt("drawable"));
        backgroundImage.setImageBitmap(bitmap);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (backgroundImage != null) {
            // The check skips a bitmap that is already recycled, so it is never recycled twice.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            backgroundImage.destroyDrawingCache();
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (shown & isVisibleToUser){
            SplashActivity.setPosition(2);

        } else if (shown & !isVisibleToUser){

        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
