/*
 * Shows three splash images in a swipeable pager with a snapping circle indicator, and moves to
 * NewMainEntryActivity on a left fling made while the static position equals 3. position is
 * static, changed through setPosition and reset to 0 on leaving, so its value outlives this
 * instance.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.adapter.SplashAdapter;
import com.viewpagerindicator.CirclePageIndicator;

public class SplashActivity extends BaseActivity {

	ViewPager mBackViewpager;
	CirclePageIndicator mPageIndicator;
	private static int[] splashImages;
	private GestureDetector gestureDetector;
	private static int position;

	private void initViewPager() {
		splashImages = new int[] { R.drawable.splash_1, R.drawable.splash_2, R.drawable.splash_3 };
		SplashAdapter adapter = new SplashAdapter(getSupportFragmentManager(), splashImages);
		mBackViewpager.setAdapter(adapter);
		mPageIndicator.setViewPager(mBackViewpager);
		mPageIndicator.setSnap(true);
	}

	private void initGestures() {
		// The pager handles a touch only when the detector returns false; every callback below
		// returns false, so swipes still page.
		gestureDetector = new GestureDetector(this, new SplashGestureListener());

		mBackViewpager.setLongClickable(true);
		mBackViewpager.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});
	}

	public static int getPosition() {
		return position;
	}

	private void gotoMainActivity() {
		// Resets the shared position before starting the main screen and finishing this one.
		position = 0;
		startActivity(new Intent(this, NewMainEntryActivity.class));
		finish();
	}

	public static void setPosition(int position) {
		SplashActivity.position = position;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        // The title feature is requested before super.onCreate and setContentView, as Android
        // needs it before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		ButterKnife.inject(this);
		initViewPager();
		initGestures();

	}

	public class SplashGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public void onLongPress(MotionEvent e) {
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// A fling counts when the finger moves more than 120 pixels leftwards, e.g. from x=400
			// to x=250 gives 150, and position must also be 3.
			if (e1.getX() - e2.getX() > 120 && position == 3) {
				gotoMainActivity();
			}
			return false;
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return false;
		}

		@Override
		public void onShowPress(MotionEvent e) {

		}
	}
}
