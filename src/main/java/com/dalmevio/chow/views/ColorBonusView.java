/*
 * Runs an entrance animation for five notification icons stacked at the right edge of a frame. The
 * icons start invisible. Their width, read after the first layout pass, sets itemWidth and the
 * overlap spacing. showWithAnim slides each icon left in turn and shows it as its slide starts.
 * Each time an icon arrives, every icon up to it slides one more overlap to the left. When the
 * last icon's extra slide ends, all icons settle back to the right with an overshoot. The icons
 * list and the iconOffsets array carry positions between these chained animator callbacks.
 */
package com.dalmevio.chow.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalmevio.chow.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;

public class ColorBonusView extends FrameLayout {

	/** Fields **/
	private List<View> icons;
	/**
	 * Pixel width of one icon. It is -1 until the posted measurement runs, and showWithAnim does
	 * nothing while it is negative.
	 */
	private int itemWidth;
	/**
	 * End points of each icon's last extra slide, recorded when the final icon arrives. The array
	 * holds exactly the five icons that initViews adds, so more icons would overrun it.
	 */
	private float[] iconOffsets;
	/**
	 * Spacing between icons, set to itemWidth / 1.5 after measuring; a width of 60 px gives 40.
	 */
	private float overlap = -1;
	/**
	 * Also the stagger step: icon i starts i * 220 ms after the call.
	 */
	private long showDuration = 220;
	private long slideDuration = 200;
	private long settleDuration = 110;
	private int offset = 0;

	/** Constructors **/

	public ColorBonusView(Context context) {
		this(context, null);
	}

	public ColorBonusView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/** Constructor **/
	public ColorBonusView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		icons = new ArrayList<View>();
		itemWidth = -1;
		iconOffsets = new float[5];
		initViews();
	}

	/** Helper Methods **/
	private List<View> iconsUpTo(int position) {
		// Collects icons 0..position inclusive, in list order. A position at or past the end
		// yields every icon.
		List<View> result = new ArrayList<View>();
		for (int i = 0; i < icons.size(); i++) {
			if (i <= position)
				result.add(icons.get(i));
		}
		return result;
	}

	private void initViews() {
		// Get icons
		final ImageView icon1 = createIcon(R.drawable.notification_icon1);
		ImageView icon2 = createIcon(R.drawable.notification_icon2);
		ImageView icon3 = createIcon(R.drawable.notification_icon3);
		ImageView icon4 = createIcon(R.drawable.notification_icon4);
		ImageView icon5 = createIcon(R.drawable.notification_icon5);

		// Add to core view
		addView(icon1);
		addView(icon2);
		addView(icon3);
		addView(icon4);
		addView(icon5);

		// Add to iconList
		addIcons(icon1, icon2, icon3, icon4, icon5);

		// Width is zero before layout, so it is read in a runnable posted to run after the first
		// layout pass.
		icon1.post(new Runnable() {
			@Override
			public void run() {
				itemWidth = icon1.getWidth();
				overlap = (float) (itemWidth / 1.5);
			}
		});
	}

	private void animateIcon(final View icon, float endX, float finalOffset,
			final int index) {
		// Starts from -endX, not from the icon's current translation, and then moves finalOffset
		// further left.
		ObjectAnimator objAnim = ObjectAnimator
				.ofFloat(icon, "translationX", -endX, -(endX + finalOffset));
		objAnim.setDuration(slideDuration);
		objAnim.setInterpolator(new DecelerateInterpolator());
		objAnim.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				// Only the last icon's own extra slide, started by the last icon's arrival, passes
				// this test, so the settle pass runs once.
				if (icon.equals(icons.get(icons.size() - 1))
						&& index == icons.size() - 1) {
					for (int i = 0; i < icons.size(); i++) {
						// Icon i moves back right by (i + 1) overlaps. With itemWidth 60 and
						// overlap 40, icon 4 slides from -180 to -220 and settles at -20.
						float var = overlap * (i + 1);
						ObjectAnimator objAnim = ObjectAnimator.ofFloat(
								icons.get(i),
								"translationX",
								-iconOffsets[i],
								-(iconOffsets[i] - var));
						objAnim.setDuration(settleDuration);
						objAnim.setInterpolator(new OvershootInterpolator());
						objAnim.start();
					}
				}
			}
		});
		objAnim.start();
	}

	private void addIcons(View... views) {
		for (View view : views) {
			icons.add(view);
		}
	}

	private ImageView createIcon(int drawable) {
		ImageView icon = new ImageView(getContext());
		// LayoutParams
		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Right gravity stacks every icon at the frame's right edge, so negative translationX
		// values move icons left.
		params.gravity = Gravity.RIGHT | Gravity.END;
		icon.setLayoutParams(params);

		// Drawable
		Bitmap bm = BitmapFactory.decodeResource(getResources(), drawable);
		icon.setImageBitmap(bm);

		// Not Visible before animation
		icon.setVisibility(INVISIBLE);

		return icon;
	}

	private boolean isIconsShown() {
		// Checks only the first icon, which becomes visible when its animation starts. A second
		// showWithAnim call after that point returns early.
		return icons.isEmpty() || icons.get(0) == null ? false
				: icons.get(0).getVisibility() == VISIBLE;
	}

	/** Methods **/
	public void showWithAnim() {
		// Does nothing until the icon width is measured, and does nothing while the icons are
		// already showing.
		if (itemWidth < 0 || isIconsShown())
			return;

		int i = 0;
		int width = icons.size();
		for (final View icon : icons) {
			final int index = i;
			// Icon 0 skips the overlap term, which would otherwise be -overlap. With five icons,
			// itemWidth 60, overlap 40 and offset 0, the targets are 300, 240, 220, 200 and 180.
			float endX = index == 0 ? this.offset + (width - i) * itemWidth
					: this.offset + (width - i) * itemWidth
							+ (index - 1) * overlap;
			ObjectAnimator objAnim = ObjectAnimator.ofFloat(icon,
					"translationX", 0, -endX);
			objAnim.setStartDelay(index * showDuration);
			objAnim.setDuration(showDuration);
			objAnim.setInterpolator(new AccelerateDecelerateInterpolator());
			// A final copy, so the listener can still read this icon's endX after the loop moves
			// on.
			final float capturedStartX = endX;
			objAnim.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationStart(Animator animation) {
					super.onAnimationStart(animation);
					icon.setVisibility(VISIBLE);
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					super.onAnimationEnd(animation);
					// The first icon's arrival starts no extra slides. Each later arrival pushes
					// every icon up to and including itself.
					if (index > 0) {
						List<View> subIcons = iconsUpTo(index);
						int count = subIcons.size();
						for (int i = 0; i < count; i++) {
							if (icon.equals(icons.get(icons.size() - 1))) {
								// Only the last icon's arrival fills iconOffsets, with each icon's
								// extra-slide end point, which the settle pass then reads.
								iconOffsets[i] = capturedStartX
										+ (count - i - 1) * itemWidth
										+ overlap;
							}
							// Each earlier icon sits one itemWidth further left per position. For
							// index 2 (endX 220, count 3), icons 0, 1 and 2 slide from 340, 280
							// and 220 to 40 px beyond those points.
							animateIcon(subIcons.get(i),
									capturedStartX + (count - i - 1)
											* itemWidth, overlap, index);
						}
					}
				}
			});
			objAnim.start();
			i++;
		}
	}

}
