/*
 * Draws one horizontal dashed line along the top edge of the view, across its full width, in a
 * fixed colour resource. A new stroke paint and path are built on every draw.
 */
package com.dalmevio.chow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.dalmevio.chow.R;

/**
 * 虚线控件
 */
public class DashedLine extends View {

	private Context context;// 执行上下文,用于获取资源
	private AttributeSet attrs;// 属性设置

	public DashedLine(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.attrs = attrs;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint paint = new Paint();// 创建新画笔
		paint.setStyle(Paint.Style.STROKE);// 设置画笔的风格为"只有边框"
		// 获取自定义属性
		this.context.obtainStyledAttributes(attrs,
				R.styleable.DashedLineView).recycle();
		paint.setColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.bg_dash_line));// 给画笔设置颜色
		Path path = new Path();
		path.moveTo(0, 0);
		path.lineTo(this.getWidth(), 0);
		// The pattern is 4 pixels on and 2 off, repeated, starting 1 pixel into the pattern.
		PathEffect effects = new DashPathEffect(new float[] { 4, 2, 4, 2 }, 1);
		paint.setPathEffect(effects);
		canvas.drawPath(path, paint);
	}
}
