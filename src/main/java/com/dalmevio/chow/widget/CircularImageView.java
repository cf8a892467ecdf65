/*
 * Draws the view's drawable clipped to a circle whose diameter is the shorter side of the view,
 * with an optional border ring, a pressed-state tint with its own ring, and a shadow on those
 * rings. Every invalidate call turns the drawable into a bitmap and wraps it in a BitmapShader
 * whose matrix scales and centres it. onDraw then paints a circle filled with that shader.
 * viewSize, set in onDraw, ties these steps together: measuring falls back to it, and the shader
 * is rebuilt whenever it changes. Touch events set the pressed flag, which both picks the ring to
 * draw and answers isSelected.
 */
package com.dalmevio.chow.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.dalmevio.chow.R;

/**
 * 根据控件的长和宽,选取短边的长度,画出居中的圆形
 */
public class CircularImageView extends ImageView {

	/**
	 * Reused for every shader rebuild; it is reset to identity before each new scale and
	 * translate, so transforms never pile up.
	 */
	private final Matrix shaderMatrix = new Matrix();
	private Bitmap bitmap;
	private BitmapShader shader;
	private Paint fillPaint, borderPaint, selectorStrokePaint;
	private ColorFilter selectorFilter;
	/**
	 * Side in pixels of the square the circle is drawn in; it stays 0 until the first onDraw with
	 * a usable bitmap.
	 */
	private int viewSize;
	private boolean borderEnabled, selectorEnabled, shadowEnabled;
	private int borderWidth, selectorStrokeWidth;
	private int borderWidthAttr;
	/**
	 * Set by touch handling; it drives the selector ring and tint, and it is what isSelected
	 * reports.
	 */
	private boolean pressed;

	public CircularImageView(final Context context) {
		this(context, null);
	}

	public CircularImageView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CircularImageView(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);

		initAttributes(context, attrs, defStyle);
	}

	/**
	 * Takes the parent's size for EXACTLY and AT_MOST; under UNSPECIFIED it returns viewSize,
	 * which is 0 until a frame has been drawn.
	 */
	private int measureDimension(final int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);

		if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) {
			return size;
		}

		return viewSize;
	}

	@TargetApi(11)
	private void updateLayerType() {

		// A software layer lets the shadow layers set on borderPaint and selectorStrokePaint
		// render, since hardware-accelerated drawing of shapes ignores them on older platform
		// levels.
		if (Build.VERSION.SDK_INT >= 11) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, borderPaint);
		}
	}

	private void initAttributes(final Context context,
			final AttributeSet attrs, final int defStyle) {

		fillPaint = new Paint();
		fillPaint.setAntiAlias(true);

		borderPaint = new Paint();
		borderPaint.setAntiAlias(true);

		selectorStrokePaint = new Paint();
		selectorStrokePaint.setAntiAlias(true);

		updateLayerType();

		// Values are read by index into the CircularImageView styleable, and each read falls back
		// to the default given beside it.
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.CircularImageView, defStyle, 0);

		borderEnabled = a.getBoolean(0, false);
		selectorEnabled = a.getBoolean(3, false);

		if (borderEnabled) {
			// This is 2dp rounded to whole pixels; for example, density 1.5 gives (int)(3.0 + 0.5)
			// = 3.
			int defaultBorderSize = (int) (2 * context.getResources()
					.getDisplayMetrics().density + 0.5f);
			borderWidthAttr = a.getDimensionPixelOffset(2, defaultBorderSize);
			// The paints already exist at this point, so the setters can write to them; each
			// setter also calls invalidate.
			setBorderWidth(borderWidthAttr);
			setBorderColor(a.getColor(1, Color.WHITE));
		}
		if (selectorEnabled) {
			int defaultSelectorSize = (int) (2 * context.getResources()
					.getDisplayMetrics().density + 0.5f);
			setSelectorColor(a.getColor(4, Color.TRANSPARENT));
			setSelectorStrokeWidth(a.getDimensionPixelOffset(7,
					defaultSelectorSize));
			setSelectorStrokeColor(a.getColor(6, Color.BLUE));
		}
		// The shadow colour comes from index 4 and falls back to black.
		if (a.getBoolean(8, false)) {
			setShadow(true, a.getColor(4, Color.BLACK));
		}
		a.recycle();
	}

	/**
	 * Like measureDimension, but it always adds 2 pixels, so the height is 2 more than the spec
	 * size or viewSize.
	 */
	private int measureDimensionWithBorder(int measureSpec) {
		int mode = MeasureSpec.getMode(measureSpec);
		int size = MeasureSpec.getSize(measureSpec);

		if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) {
			return 2 + size;
		}

		return 2 + viewSize;
	}

	/**
	 * Fits the bitmap's longer side to viewSize. For example, a 200x100 bitmap with viewSize 100
	 * gives scale 0.5 about (50,50), then dx = (100-200)*0.5*0.5 = -25 and dy = 0.
	 */
	private void updateShaderMatrix() {

		final int bitmapWidth = bitmap.getWidth();
		final int bitmapHeight = bitmap.getHeight();

		float scale, dx, dy;

		shaderMatrix.set(null);

		if (bitmapHeight > bitmapWidth) {
			scale = viewSize / (bitmapHeight * 1.f);
		} else {
			scale = viewSize / (bitmapWidth * 1.f);
		}

		// Capping at 1 keeps bitmaps smaller than the view at their own size instead of enlarging
		// them.
		if (scale > 1.0f) {
			scale = 1.0f;
		}

		dx = ((viewSize) - bitmapWidth) * 0.5f * scale;
		dy = ((viewSize) - bitmapHeight) * 0.5f * scale;

		// 在画布上缩放
		shaderMatrix.postScale(scale, scale, viewSize / 2, viewSize / 2);
		// 平移使图片居中
		shaderMatrix.postTranslate(dx, dy);
		shader.setLocalMatrix(shaderMatrix);
	}

	/**
	 * A view that is not clickable clears the pressed highlight and passes the event to its own
	 * onTouchEvent; otherwise down sets pressed, while up, cancel, scroll and outside clear it.
	 */
	@Override
	public boolean dispatchTouchEvent(final MotionEvent event) {
		if (!isClickable()) {
			pressed = false;
			return super.onTouchEvent(event);
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			pressed = true;
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_SCROLL:
		case MotionEvent.ACTION_OUTSIDE:
			pressed = false;
			break;
		}
		// Redraws so the selector ring and tint appear or clear at once; this invalidate also
		// rebuilds the shader.
		invalidate();
		return super.dispatchTouchEvent(event);
	}

	/**
	 * A BitmapDrawable hands back its own bitmap; any other drawable is rendered into a new
	 * ARGB_8888 bitmap at its intrinsic size, or at the view's size (at least 1x1 px) when it
	 * reports none.
	 */
	public Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable == null) {
			return null;
		} else if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// 注意这里，对于ColorDrawable和GradientDrawable等，getIntrinsicWidth()和getIntrinsicHeight()方法返回
		// 的是-1。
		int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
		int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
		Bitmap bitmap = Bitmap
				.createBitmap(Math.max(1, width),
						Math.max(1, height), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * Every invalidate re-reads the drawable so a new image shows. The shader is rebuilt only once
	 * a shader exists or a size is known, because viewSize 0 would make the scale 0.
	 */
	@Override
	public void invalidate() {
		super.invalidate();
		if (getDrawable() != null) {
			bitmap = drawableToBitmap(getDrawable());
			if (shader != null || viewSize > 0) {
				refreshBitmapShader();
			}
		}
	}

	/**
	 * Same bitmap and shader refresh as invalidate().
	 */
	@Override
	public void invalidate(int l, int t, int r, int b) {
		super.invalidate(l, t, r, b);
		if (getDrawable() != null) {
			bitmap = drawableToBitmap(getDrawable());
			if (shader != null || viewSize > 0) {
				refreshBitmapShader();
			}
		}
	}

	/**
	 * Same bitmap and shader refresh as invalidate().
	 */
	@Override
	public void invalidate(Rect dirty) {
		super.invalidate(dirty);
		if (getDrawable() != null) {
			bitmap = drawableToBitmap(getDrawable());
			if (shader != null || viewSize > 0) {
				refreshBitmapShader();
			}
		}
	}

	/**
	 * Reports the touch-pressed flag, not the selected state set through setSelected.
	 */
	@Override
	public boolean isSelected() {
		return pressed;
	}

	@Override
	public void onDraw(final Canvas canvas) {

		// Nothing is drawn without a bitmap or with an empty one.
		if (bitmap == null || bitmap.getHeight() == 0 || bitmap.getWidth() == 0) {
			return;
		}

		// 取布局文件的较短边
		final int previousViewSize = viewSize;
		viewSize = canvas.getWidth();
		if (canvas.getHeight() < viewSize) {
			viewSize = canvas.getHeight();
		}
		// This line decides the final value: the shorter of the view's own width and height,
		// replacing the canvas-based value above.
		viewSize = getWidth() < getHeight() ? getWidth() : getHeight();

		// The shader matrix depends on viewSize, so it is rebuilt only when the size changes.
		if (previousViewSize != viewSize) {
			refreshBitmapShader();
		}
		fillPaint.setAntiAlias(true);

		fillPaint.setShader(shader);

		// 在原点画圆,实际在视图默认为中点位置,显示视图位置的中点
		int radius = viewSize / 2;
		int pointXY = 0;

		// The pressed selector takes priority over the border. Its stroke width insets the image
		// circle the same way the border width does below.
		if (selectorEnabled && pressed) {
			pointXY = selectorStrokeWidth;
			radius = (viewSize - selectorStrokeWidth * 2) / 2;
			fillPaint.setColorFilter(selectorFilter);
			canvas.drawCircle(radius + pointXY, radius + pointXY, radius
					+ pointXY - 4.0f, selectorStrokePaint);
		} else if (borderEnabled) {
			pointXY = borderWidth;
			radius = (viewSize - borderWidth * 2) / 2;
			fillPaint.setColorFilter(null);
			canvas.drawCircle(radius + pointXY, radius + pointXY, radius
					+ pointXY - 4.0f, borderPaint);
		} else {
			fillPaint.setColorFilter(null);
		}
		// The image circle is 4 pixels smaller than the ring circle, so the ring shows as a band.
		// For example, viewSize 100 with border 4 gives centre (50,50), ring radius 46 and image
		// radius 42.
		canvas.drawCircle(radius + pointXY, radius + pointXY, radius - 4.0f,
				fillPaint);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec) {
		// Width and height are measured differently: the height gets 2 extra pixels.
		setMeasuredDimension(measureDimension(widthMeasureSpec),
				measureDimensionWithBorder(heightMeasureSpec));
	}

	/**
	 * Needs a non-null bitmap, which is why the invalidate overrides check getDrawable first.
	 */
	public void refreshBitmapShader() {
		shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		updateShaderMatrix();
	}

	public void setBorderColor(final int borderColor) {

		if (borderPaint != null) {
			borderPaint.setColor(borderColor);
		}

		invalidate();
	}

	/**
	 * The width changes the circle's inset, so a relayout is requested before redrawing.
	 */
	public void setBorderWidth(final int borderWidth) {

		this.borderWidth = borderWidth;
		this.requestLayout();

		invalidate();
	}

	/**
	 * SRC_ATOP tints the image's pixels with this colour and keeps their transparency; onDraw
	 * applies it only while pressed with the selector enabled.
	 */
	public void setSelectorColor(final int selectorColor) {
		selectorFilter = new PorterDuffColorFilter(selectorColor,
				PorterDuff.Mode.SRC_ATOP);
		invalidate();
	}

	public void setSelectorStrokeColor(int selectorStrokeColor) {
		if (selectorStrokePaint != null) {
			selectorStrokePaint.setColor(selectorStrokeColor);
		}
		invalidate();
	}

	public void setSelectorStrokeWidth(int selectorStrokeWidth) {

		this.selectorStrokeWidth = selectorStrokeWidth;
		this.requestLayout();

		invalidate();
	}

	public void setShadow(float dx, float dy, float radius, int color) {
	}

	/**
	 * A false flag sets a zero radius, which removes the shadow from both ring paints.
	 */
	public void setShadow(final boolean shadow, final int color) {

		shadowEnabled = true;

		if (shadow) {
			this.borderPaint.setShadowLayer(4.0f, 0.0f, 2.0f, color);
			this.selectorStrokePaint.setShadowLayer(4.0f, 0.0f, 2.0f, color);
		} else {
			this.borderPaint.setShadowLayer(0.0f, 0.0f, 2.0f, color);
			this.selectorStrokePaint.setShadowLayer(0.0f, 0.0f, 2.0f, color);

		}
	}
}
