/*
 * Shows a splash image with a button that opens NewMainEntryActivity and closes the splash
 * activity. onCreateView decodes the drawable id from the arguments and wires the button, which
 * starts hidden. After the view is built, each time the page becomes visible it reports page 3 to
 * SplashActivity and animates the button in. Each time the page is hidden, the button is hidden
 * again, so the animation replays on every return. onDestroyView recycles the bitmap decoded for
 * that view.
 */
package com.dalmevio.chow.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.NewMainEntryActivity;
import com.dalmevio.chow.ui.SplashActivity;
import com.dalmevio.chow.util.AnimationUtil;

public class Splash3 extends BaseFragment implements View.OnClickListener{
    /**
     * Set only by initButton, so setUserVisibleHint does not touch useButton until onCreateView
     * has found it; the hint can arrive before the view exists.
     */
    private boolean ready = false;
    private Bitmap bitmap;

    @InjectView(R.id.iv_bg)
    ImageView backgroundImage;
    @InjectView(R.id.btn_splash_use)
    TextView useButton;
    private Bitmap loadBitmap(int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // Four bytes per pixel: a 1080x1920 image needs about 8.3 MB, which onDestroyView gives
        // back.
        opt.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return  BitmapFactory.decodeResource(this.getResources(), resId,opt);
    }

    private void setVisibilities(int visibility, View... views) {
        for (View view : views) {
            view.setVisibility(visibility);
        }
    }
    private void initButton(View contentView) {
        useButton = (TextView ) contentView.findViewById(R.id.btn_splash_use);
        useButton.setOnClickListener(this);
        // The button starts hidden, so it appears only through the animation that runs when this
        // page becomes visible.
        setVisibilities(View.GONE, useButton);
        ready = true;
    }

    public static Splash3 newInstance(int resId) {
        Splash3 splash = new Splash3();
        Bundle bundle = new Bundle(2);
        bundle.putInt("drawable", resId);
        splash.setArguments(bundle);
        return splash;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_splash_use:
                getActivity().startActivity(new Intent(getActivity(), NewMainEntryActivity.class));
                // Finishing the host activity takes the splash screen off the back stack, so Back
                // from the main screen does not return here.
                getActivity().finish();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the XML root's layout parameters are not applied.
        View contentView = inflater.inflate(R.layout.splash_new_3, null);
        backgroundImage = (ImageView) contentView.findViewById(R.id.iv_bg);
        bitmap = loadBitmap(getArguments().getInt("drawable"));
        backgroundImage.setImageBitmap(bitmap);

        initButton(contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (backgroundImage != null) {
            // Skipping an already recycled bitmap means it is never recycled twice.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
            backgroundImage.destroyDrawingCache();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (ready & isVisibleToUser) {
            SplashActivity.setPosition(3);
            // Runs every time the page becomes visible, because leaving the page hides the button
            // again in the branch below.
            AnimationUtil.animateF(useButton,500, 0.0f,1.0f,190.0f,0.0f,20.0f,0.0f,1,0L);
        } else if (ready & !isVisibleToUser) {
            setVisibilities(View.GONE, useButton);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
