/*
 * Draws a fixed-size circular gauge: a disc in the primary color, a wedge in the second color
 * whose sweep comes from setAngle, then an inner disc in the border paint covering the middle, so
 * the wedge shows only as a ring. Size, colors and texts are read from XML attributes in the
 * constructor, before the paints are built from those colors. setTitle, setContent and setAngle
 * change state and call invalidate so that onDraw repaints.
 */
package com.galmerel.widget.cakeview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class CakeView extends View {

    /**
     * 组件宽度
     */
    private float cakeWidth = 460;

    /**
     * Only a default taken from the initial width; readAttributes recomputes it after reading the
     * real width, so the two must change together.
     */
    private float radius = cakeWidth / 2;

    /**
     * 边界宽度
     */
    private float borderWidth = 50;

    /**
     * 1-primaryColor, 2-secondColor
     */
    private static final int defaultPrimaryColor = R.color.font_red;
    private static final int defaultSecondColor = R.color.font_blue;

    /**
     * 标题文字色
     */
    private static final int defaultTitleColor = R.color.font_black_2;

    /**
     * 文字内容色
     */
    private static final int defaultContentColor = R.color.font_red;

    private String title;
    private String content;

    private int primaryColor = defaultPrimaryColor;
    private int secondColor = defaultSecondColor;
    private int titleColor = defaultTitleColor;
    private int contentColor = defaultContentColor;

    /**
     * 圆形绘制画笔
     */
    private Paint basePaint;
    private Paint borderPaint;
    private Paint arcPaint;

    private Paint titlePaint;
    private Paint contentPaint;

    /**
     * 绘制弧形的起始角度
     */
    private float startAngle = 270;

    /**
     * 绘制弧形的角度
     */
    private float sweepAngle = 0;

    public CakeView(Context context) {
        this(context, null);
    }

    public CakeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CakeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read first, because initPaints copies the color fields into the
        // paints; reversed, the paints would get the unresolved default values.
        readAttributes(context, attrs);
        initPaints();
    }

    private void initPaints() {
        basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        basePaint.setColor(primaryColor);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setColor(secondColor);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(getResources().getColor(R.color.bk));

        titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(titleColor);

        contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        contentPaint.setColor(contentColor);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CakeView);

        cakeWidth = a.getDimension(R.styleable.CakeView_cake_width, 460);
        radius = cakeWidth / 2;

        borderWidth = a.getDimension(R.styleable.CakeView_cake_border_width, 50);

        primaryColor = a.getColor(R.styleable.CakeView_cake_primary_color, context.getResources().getColor(defaultPrimaryColor));
        secondColor = a.getColor(R.styleable.CakeView_cake_second_color, context.getResources().getColor(defaultSecondColor));

        titleColor = a.getColor(R.styleable.CakeView_cake_title_color, context.getResources().getColor(defaultTitleColor));
        contentColor = a.getColor(R.styleable.CakeView_cake_content_color, context.getResources().getColor(defaultContentColor));

        title = a.getString(R.styleable.CakeView_cake_title);
        content = a.getString(R.styleable.CakeView_cake_content);

        a.recycle();
    }

    public static int sp2px(Context context, float spVal) {
        // Adds 0.5 before truncating, which rounds to the nearest pixel: 14sp at scaled density
        // 1.75 is 24.5, plus 0.5 gives 25.
        return (int) (context.getResources().getDisplayMetrics().scaledDensity * spVal + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final RectF oval = new RectF(0, 0, cakeWidth, cakeWidth);

        // Inset by borderWidth on each side and drawn last, so it hides the wedge's center. With
        // the defaults 460 and 50 it spans 50 to 410.
        final RectF oval2 = new RectF(borderWidth, borderWidth, cakeWidth - borderWidth, cakeWidth - borderWidth);


        //绘制外圆
        canvas.drawOval(oval, basePaint);

        //绘制扇形
        canvas.drawArc(oval, startAngle, sweepAngle, true, arcPaint);

        //画内圆
        canvas.drawOval(oval2, borderPaint);

        Path path = new Path();
        // The title runs along a horizontal line from 0.25r to 1.75r at height 7/8 r, and center
        // alignment puts the text's middle at x = r. For r = 230 the line spans 57.5 to 402.5 at y
        // 201.25.
        path.moveTo(radius * 0.25f, radius * 7 / 8);
        path.lineTo(radius * 7 / 4, radius * 7 / 8);
        titlePaint.setTextSize(sp2px(this.getContext(), 14));
        titlePaint.setTextAlign(Paint.Align.CENTER);
        if (title != null) {
            canvas.drawTextOnPath(title, path, 0, 0, titlePaint);
        }


        Path contentPath = new Path();
        // Same span as the title but lower, at 7/6 r (about 268.3 for r = 230), which places the
        // larger bold content just below the center.
        contentPath.moveTo(radius * 0.25f, radius * 7 / 6);
        contentPath.lineTo(radius * 7 / 4, radius * 7 / 6);
        contentPaint.setTextSize(sp2px(this.getContext(), 24));
        contentPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        contentPaint.setTextAlign(Paint.Align.CENTER);
        if (content != null) {
            canvas.drawTextOnPath(content, contentPath, 0, 0, contentPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always reports a cakeWidth square, whatever the parent's measure specs allow.
        setMeasuredDimension((int) cakeWidth, (int) cakeWidth);
    }

    /**
     * 按 current / total 的比例设置扇形角度，最大为 360 度
     */
    public void setAngle(float total, float current) {
        // For total 200 and current 50 the wedge sweeps 90 degrees clockwise from the top, since
        // the start angle is 270. Ratios above 1 are capped, so current 300 still gives 360.
        float percent = current / total;
        sweepAngle = (percent > 1 ? 1 : percent) * 360;
        invalidate();
    }

    public void setContent(String content) {
        this.content = content;
        invalidate();
    }

    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }

}
