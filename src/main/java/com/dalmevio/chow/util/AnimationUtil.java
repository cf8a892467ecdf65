/*
 * Helpers that run one-shot view effects. The translate, scale and fade methods use the framework
 * view Animation classes, which change only how the view is drawn. animateF, alphaAnimate and the
 * rotation methods use the nineoldandroids property animators, which change the view's real
 * translation, alpha and rotation. AnimateViewGone, AnimateViewVisible and welcomeLoading all go
 * through animateF. Listeners in alphaAnimate, animateF and animateScaleAlpha make the view
 * visible at start, and alphaAnimate and animateScaleAlpha also set visibility at the end.
 */
package com.dalmevio.chow.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewPropertyAnimator;

/**
 * 界面渲染特效
 */
public class AnimationUtil {

	/**
	 * 滑动效果
	 * 
	 * @param aim
	 *            动画实体view
	 * @param time
	 *            动画时间
	 * @param XFromDelta
	 *            开始x坐标百分比 （0.0-1.0）
	 * @param XToDelta
	 *            结束x坐标百分比 （0.0-1.0）
	 * @param yFromDelta
	 *            开始y坐标百分比 （0.0-1.0）
	 * @param yToDelta
	 *            结束y坐标百分比 （0.0-1.0）
	 * @param repeat
	 *            未使用
	 */
	public static void AnimateGone(final View aim, int time, float XFromDelta,
			float XToDelta, float yFromDelta, float yToDelta, int repeat) {
		// Passing true makes the set share its interpolator with its children. The duration is set
		// on the translation itself.
		AnimationSet animationSet = new AnimationSet(true);

		// RELATIVE_TO_SELF makes each delta a fraction of the view's own size. For a 300px wide
		// view, XFromDelta 1.0 and XToDelta 0.0 slide it in from 300px to the right.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, XFromDelta,
				TranslateAnimation.RELATIVE_TO_SELF, XToDelta,
				TranslateAnimation.RELATIVE_TO_SELF, yFromDelta,
				TranslateAnimation.RELATIVE_TO_SELF, yToDelta);

		translateAnimation.setDuration(time);
		animationSet.addAnimation(translateAnimation);
		// The view's layout position and visibility are left unchanged. With no fillAfter, the
		// view is drawn back in its own place when the animation ends.
		aim.startAnimation(animationSet);
	}

	/**
	 * 基本效果，透明度从0到1
	 * 
	 * @param view
	 * @param duration
	 * @param xFrom
	 * @param xTo
	 * @param yFrom
	 * @param yTo
	 * @param tag
	 *            标记 0：左右 1：上下 2：上下左右
	 * @param delay
	 *            动画延迟时间
	 */

	public static void AnimateViewGone(View view, int duration,
			float xFrom, float xTo,
			float yFrom, float yTo, int tag, long delay) {
		animateF(view, duration, 0.0f, 1.0f, xFrom, xTo, yFrom, yTo,
				tag, delay);
		view.setVisibility(View.GONE);
	}

	/**
	 * 基本效果，透明度从0到1
	 * 
	 * @param view
	 * @param duration
	 * @param xFrom
	 * @param xTo
	 * @param yFrom
	 * @param yTo
	 * @param tag
	 *            标记 0：左右 1：上下 2：上下左右
	 * @param delay
	 *            动画延迟时间
	 */
	public static void AnimateViewVisible(View view, int duration,
			float xFrom, float xTo,
			float yFrom, float yTo, int tag, long delay) {
		animateF(view, duration, 0.0f, 1.0f, xFrom, xTo, yFrom, yTo,
				tag, delay);
		view.setVisibility(View.VISIBLE);
	}

	/**
	 * 滑动效果
	 * 
	 * @param aim
	 *            动画实体view
	 * @param time
	 *            动画时间
	 * @param XFromDelta
	 *            开始x坐标百分比 （0.0-1.0）
	 * @param XToDelta
	 *            结束x坐标百分比 （0.0-1.0）
	 * @param yFromDelta
	 *            开始y坐标百分比 （0.0-1.0）
	 * @param yToDelta
	 *            结束y坐标百分比 （0.0-1.0）
	 * @param repeat
	 *            未使用
	 */
	public static void AnimateVisiable(final View aim, int time,
			float XFromDelta, float XToDelta, float yFromDelta, float yToDelta,
			int repeat) {
		AnimationSet animationSet = new AnimationSet(true);

		TranslateAnimation translateAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, XFromDelta,
				TranslateAnimation.RELATIVE_TO_SELF, XToDelta,
				TranslateAnimation.RELATIVE_TO_SELF, yFromDelta,
				TranslateAnimation.RELATIVE_TO_SELF, yToDelta);

		translateAnimation.setDuration(time);
		animationSet.addAnimation(translateAnimation);
		aim.startAnimation(animationSet);
	}

	public static void AnimateVisiableUp(final View aim, int time,
			float XFromDelta, float XToDelta, float yFromDelta, float yToDelta,
			int repeat) {
		AnimationSet animationSet = new AnimationSet(true);

		// The Y deltas here are fractions of the parent's height, so yFromDelta 1.0 in an 800px
		// parent starts the view 800px lower.
		TranslateAnimation translateAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, XFromDelta,
				TranslateAnimation.RELATIVE_TO_SELF, XToDelta,
				TranslateAnimation.RELATIVE_TO_PARENT, yFromDelta,
				TranslateAnimation.RELATIVE_TO_PARENT, yToDelta);

		translateAnimation.setDuration(time);
		animationSet.addAnimation(translateAnimation);
		aim.startAnimation(animationSet);
	}

	public static void FlipAnimate(final View aim, final View back) {
	}

	public static void Rotate(View view, long rotationx, long duration,
			long delay) {
		// rotation sets an absolute angle, not an increment, so the same rotationx on an already
		// rotated view shows no motion. The animator starts by itself, with no start call.
		ViewPropertyAnimator.animate(view).rotation(rotationx)
				.setDuration(duration).setStartDelay(delay);
	}

	public static void RotateLoading(View view) {
		// Turns to an absolute 360 degrees over 2000 ms with the default easing. A view already at
		// 360 does not move.
		ViewPropertyAnimator.animate(view).rotation(360).setDuration(2000);
	}

	public static void RotateLoadingAlways(View view) {
		// Ten full turns in 20000 ms gives 2000 ms per turn, and the linear interpolator keeps the
		// speed even across the turns.
		ViewPropertyAnimator.animate(view).rotation(360 * 10).setDuration(20000)
				.setInterpolator(new LinearInterpolator());
	}

	public static void alphaAnimate(final View view, int time,
			float alphafrom, final float alphato) {

		AnimatorSet animatorSet = new AnimatorSet();
		animatorSet.playTogether(ObjectAnimator.ofFloat(view, "alpha",
				alphafrom, alphato));

		animatorSet.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {
				// The view is shown at start so that a GONE view can fade in.
				view.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
			}

			@Override
			public void onAnimationEnd(Animator arg0) {

				// A target of exactly 0 hides the view so it stops taking layout space. Any
				// positive target keeps it shown, and a negative one leaves visibility as it is.
				if (alphato == 0.0f) {
					view.setVisibility(View.GONE);
					return;
				}

				if (alphato > 0) {
					view.setVisibility(View.VISIBLE);
					return;
				}

			}

			@Override
			public void onAnimationCancel(Animator arg0) {
			}
		});

		// A duration set on the AnimatorSet overrides the duration of every child.
		animatorSet.setDuration(time).start();
	}

	/**
	 * 基本效果
	 * 
	 * @param view
	 * @param duration
	 * @param alphaFrom
	 * @param alphaTo
	 * @param xFrom
	 * @param xTo
	 * @param yFrom
	 * @param yTo
	 * @param tag
	 *            标记 0：左右 1：上下 2：上下左右
	 * @param delay
	 *            动画延迟时间
	 */
	public static void animateF(final View view, int duration,
			float alphaFrom, float alphaTo, float xFrom, float xTo,
			float yFrom, float yTo, int tag, long delay) {

		AnimatorSet animatorSet = new AnimatorSet();
		// tag picks the animated properties: 0 moves along x, 1 along y and 2 along both, each
		// together with the alpha change. The x and y values are pixel offsets, and any other tag
		// adds no child.
		if (tag == 0) {
			animatorSet.playTogether(
					ObjectAnimator.ofFloat(view, "translationX", xFrom, xTo),
					ObjectAnimator.ofFloat(view, "alpha", alphaFrom, alphaTo));
		}
		if (tag == 1) {
			animatorSet.playTogether(
					ObjectAnimator.ofFloat(view, "translationY", yFrom, yTo),
					ObjectAnimator.ofFloat(view, "alpha", alphaFrom, alphaTo));
		}
		if (tag == 2) {
			animatorSet.playTogether(
					ObjectAnimator.ofFloat(view, "translationX", xFrom, xTo),
					ObjectAnimator.ofFloat(view, "translationY", yFrom, yTo),
					ObjectAnimator.ofFloat(view, "alpha", alphaFrom, alphaTo));
		}

		animatorSet.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator arg0) {
				// The view is made visible on start so that a view hidden before the call is drawn
				// during the animation.
				view.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animator arg0) {
			}

			@Override
			public void onAnimationEnd(Animator arg0) {
			}

			@Override
			public void onAnimationCancel(Animator arg0) {
			}
		});
		animatorSet.setStartDelay(delay);
		animatorSet.setDuration(duration).start();

	}

	/**
	 * 缩放渐变特效
	 * 
	 * @param view
	 * @param count
	 * @param fromx
	 *            x开始 0.0-1.0
	 * @param tox
	 *            x结束 0.0-1.0
	 * @param fromy
	 *            y开始 0.0-1.0
	 * @param toy
	 *            y结束 0.0-1.0
	 */
	public static void animateScaleAlpha(final View view, int count,
			final float fromx, float tox, final float fromy, final float toy) {
		// The pivot sits at half the width and at the top edge, so the view grows or shrinks from
		// its top centre.
		ScaleAnimation scaleAnimation = new ScaleAnimation(fromx, tox, fromy,
				toy, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0f);

		AlphaAnimation alphaAnimation;
		// fromy alone picks the fade direction: fromy 0.0 to toy 1.0 fades in, and fromy 1.0 to
		// toy 0.0 fades out.
		if (fromy < 0.5f) {
			// 小到正常，渐变显示
			alphaAnimation = new AlphaAnimation(0.0f, 1f);
		} else {
			// 正常到小，渐变消失
			alphaAnimation = new AlphaAnimation(1f, 0.0f);
		}

		AnimationSet as = new AnimationSet(true);
		as.addAnimation(scaleAnimation);
		as.addAnimation(alphaAnimation);

		// count is the duration in milliseconds, and the set applies it to both children.
		as.setDuration(count);
		view.startAnimation(as);

		// The listener is attached right after startAnimation. The animation begins only on the
		// next draw pass, so the start callback still arrives.
		as.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				view.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// End visibility follows toy with the same 0.5 threshold: toy 1.0 stays VISIBLE
				// and toy 0.0 becomes GONE.
				if (toy > 0.5f) {
					view.setVisibility(View.VISIBLE);
				} else {
					view.setVisibility(View.GONE);
				}
			}
		});

	}

	/**
	 * 渐变显示或者消失
	 * 
	 * @param view
	 * @param duration
	 * @param isVisible
	 */
	public static void bottomFadeInOrOut(View view, int duration,
			boolean isVisible) {
		AlphaAnimation alphaAnimation = new AlphaAnimation(isVisible ? 0f : 1f,
				isVisible ? 1f : 0);
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(alphaAnimation);
		animationSet.setDuration(duration);
		// Visibility is never changed here, so fillAfter on the fade-out keeps the last, fully
		// transparent frame. A fade-in ends at full opacity, which matches the view's normal
		// state, so it needs no fill.
		animationSet.setFillAfter(!isVisible);
		view.startAnimation(animationSet);
	}

	/**
	 * 从屏幕左边渐变出现或者消失
	 * 
	 * @param view
	 * @param duration
	 * @param isVisible
	 */
	public static void leftFadeInOrOut(View view, int duration,
			boolean isVisible) {
		// 左侧位移
		TranslateAnimation translateAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, isVisible ? -1f : 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, isVisible ? 0f : -1f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0f);

		AlphaAnimation alphaAnimation = new AlphaAnimation(
				isVisible ? 0f : 1.0f, isVisible ? 1f : 0);
		AnimationSet animationSet = new AnimationSet(true);
		// The x deltas are fractions of the parent's width. A fade-in starts at -1.0, one full
		// parent width to the left (-1080px in a 1080px parent), and ends in the view's place; a
		// fade-out runs the reverse.
		animationSet.addAnimation(translateAnimation);
		animationSet.addAnimation(alphaAnimation);
		animationSet.setDuration(duration);
		// As in bottomFadeInOrOut, fillAfter applies only on fade-out, which keeps the view
		// off-screen and transparent afterwards.
		animationSet.setFillAfter(!isVisible);
		view.startAnimation(animationSet);
	}

	/**
	 * 从屏幕右侧渐变显示或者消失
	 * 
	 * @param view
	 * @param duration
	 * @param isVisible
	 */
	public static void rightFadeInOrOut(View view, int duration,
			boolean isVisible) {
		// 右侧位移
		TranslateAnimation translateAnimation = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, isVisible ? 1f : 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, isVisible ? 0f : 1f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0f);
		AlphaAnimation alphaAnimation = new AlphaAnimation(
				isVisible ? 0f : 1.0f, isVisible ? 1f : 0);
		AnimationSet animationSet = new AnimationSet(true);
		// This mirrors leftFadeInOrOut, except that the x delta is +1.0, one parent width to the
		// right.
		animationSet.addAnimation(translateAnimation);
		animationSet.addAnimation(alphaAnimation);
		animationSet.setDuration(duration);
		animationSet.setFillAfter(!isVisible);
		view.startAnimation(animationSet);
	}

	/**
	 * 以顶部中心为基点放大
	 * 
	 * @param view
	 * @param count
	 */
	public static void scaleAnimate(View view, int count) {
		float fromX = 0f;
		float toX = 1f;
		float fromY = 0f;
		float toY = 1f;
		// Grows from zero to full size about the top centre, with no fade. count is the duration
		// in milliseconds.
		ScaleAnimation scaleAnimation = new ScaleAnimation(fromX, toX, fromY,
				toY, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0f);
		scaleAnimation.setDuration(count);
		view.startAnimation(scaleAnimation);
	}

	/**
	 * 欢迎页面的上移出现
	 * @param view
	 */
	public static void welcomeLoading(View view) {
		// tag 1 slides translationY from 200px to 0 over 1500 ms, with alpha held at 1 and no
		// delay. The x values are ignored for this tag.
		animateF(view, 1500, 1f, 1f, 0, 0, 200f, 0, 1, 0);
	}
}
