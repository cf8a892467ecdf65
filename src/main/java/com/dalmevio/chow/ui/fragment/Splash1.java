/*
 * Shows one full-screen splash image. newInstance stores a drawable resource id in the arguments,
 * and onCreateView decodes that resource into a bitmap and sets it on the background image.
 * onDestroyView recycles the bitmap, so each view lifetime owns one decoded copy.
 * setUserVisibleHint reports page 1 to SplashActivity only while the shown flag is true.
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

public class Splash1 extends BaseFragment {
    private boolean shown = false;
    private Bitmap bitmap;
    @InjectView(R.id.iv_bg)
    ImageView backgroundImage;

    private Bitmap loadBitmap(int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // ARGB_8888 uses four bytes per pixel, so a 1080x1920 image takes about 8.3 MB, which is
        // why onDestroyView frees it.
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return  BitmapFactory.decodeResource(this.getResources(), resId,opt);
    }

    public static Splash1 newInstance(int resId) {
        Splash1 splash = new Splash1();
        Bundle bundle = new Bundle(1);
        bundle.putInt("drawable", resId);
        splash.setArguments(bundle);
        return splash;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout parameters declared on the XML root are
        // ignored.
        View contentView = inflater.inflate(R.layout.splash_new_1, null);
        backgroundImage = (ImageView) contentView.findViewById(R.id.iv_bg);
        bitmap = loadBitmap(getArguments().getInt("drawable"));
        backgroundImage.setImageBitmap(bitmap);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (backgroundImage != null) {
            // The isRecycled check stops the same bitmap from being recycled twice; the next
            // onCreateView decodes a fresh one.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            backgroundImage.destroyDrawingCache();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (shown & isVisibleToUser){
            SplashActivity.setPosition(1);

        } else if (shown & !isVisibleToUser){

        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
