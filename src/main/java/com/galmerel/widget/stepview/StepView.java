/*
 * Builds a vertical step indicator with a row of text labels above a StepViewIndicator bar, an
 * optional row of point labels below it, and a trailing LinearLayout for views passed to
 * addMyView. Setters store each option here and forward it to the indicator, and setLabels also
 * sets the indicator's step count. drawView checks the labels and completedPosition and requests a
 * layout of the indicator. The label rows are filled later by layoutLabels, run from onReady (the
 * listener registered in initIndicator), at the x positions the indicator reports for its thumbs.
 */
package com.galmerel.widget.stepview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class StepView extends LinearLayout
        implements StepViewIndicator.OnDrawListener {

    private FrameLayout labelContainer;
    private FrameLayout labelPointContainer;
    private FrameLayout spacerContainer;
    /**
     * Package-visible holder for views added through addMyView; it sits below every other row.
     */
    LinearLayout container;

    private StepViewIndicator indicator;
    private boolean completeTwoStatus;
    private int barColor = Color.GRAY;
    private int currentColor = Color.RED;
    private int completedColor = Color.GREEN;
    private int completedPosition = 0;
    private String[] labels;
    private String[] labelPoints;
    /**
     * A value of zero or less means layoutLabels sets no spacer width.
     */
    private float delta = -1;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private TextView createLabelView(String s, int color, float x) {
        TextView textView = new TextView(getContext());
        textView.setText(s);
        textView.setTextColor(color);
        // A new view's left is 0, so setX becomes a translation of x. This places the label at the
        // thumb's x inside the FrameLayout, whose children otherwise start at the left edge.
        textView.setX(x);
        textView.setLeft((int) x);
        textView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    private void initViews() {

        setOrientation(VERTICAL);

        // 文字标签
        labelContainer = new FrameLayout(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        labelContainer.setLayoutParams(params);

        // 点标签
        labelPointContainer = new FrameLayout(getContext());
        LayoutParams params2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        labelPointContainer.setLayoutParams(params2);


        spacerContainer = new FrameLayout(getContext());

        // Add order sets the vertical order: spacer, labels, indicator bar, point labels, which
        // stay hidden until layoutLabels finds labelPoints, then the container for addMyView.
        addView(spacerContainer);
        addView(labelContainer);
        initIndicator();
        addView(labelPointContainer);
        labelPointContainer.setVisibility(View.GONE);
        container = new LinearLayout(getContext());
        addView(container);
    }

    @Override
    public void onReady() {
        layoutLabels();
    }

    private void initIndicator() {

        indicator = new StepViewIndicator(getContext());

        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        );

        // These margins are raw pixels, not dp.
        params.setMargins(20, 5, 20, 5);
        indicator.setLayoutParams(params);
        indicator.setDrawListener(this);

        addView(indicator);

    }


    private void layoutLabels() {
        List<Float> X = indicator.getThumbContainerXPosition();

        if (delta > 0) {
            // Zero-height spacer whose width is the thumb count times the truncated delta. For
            // example, 4 thumbs and a delta of 12.7 give 48 pixels, with no added height.
            this.spacerContainer.setLayoutParams(new LinearLayout.LayoutParams(X.size() * (int)delta, 0));
        }


        if (this.labels != null && this.labels.length > 0) {

            labelContainer.setVisibility(View.VISIBLE);

            // Relies on the indicator reporting at least one x position per label, because
            // X.get(i) is read for each index.
            for (int i = 0; i < labels.length; i++) {
                Log.i("----", "X = " + X.get(i));
                // By default, every step up to completedPosition gets the current color. With
                // completeTwoStatus, earlier steps get completedColor instead. For
                // completedPosition 2 and five labels, the default gives current, current,
                // current, bar, bar, and two-status gives completed, completed, current, bar, bar.
                int color = (i <= completedPosition ? currentColor : barColor);
                if (completeTwoStatus) {

                    if (i < completedPosition) {
                        color = completedColor;
                    } else if (i == completedPosition) {
                        color = currentColor;
                    } else if (i > completedPosition) {
                        color = barColor;
                    }

                }
                TextView textView = createLabelView(labels[i], color, X.get(i));
                labelContainer.addView(textView);
            }
        }

        if (this.labelPoints != null && this.labelPoints.length > 0) {

            labelPointContainer.setVisibility(View.VISIBLE);

            for (int i = 0; i < labelPoints.length; i++) {
                // Point labels always use barColor and reuse the x positions of the main labels.
                TextView textView = createLabelView(labelPoints[i], barColor, X.get(i));
                labelPointContainer.addView(textView);
            }
        }

    }

    public void addMyView(View view) {
        container.addView(view);
    }

    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 3dp at density 1.5 is 4.5, plus 0.5 truncates to 5.
        return (int) (scale * dpValue + 0.5f);
    }

    public void drawView() {

        if (labels == null) {
            throw new IllegalArgumentException("labels must not be null.");
        }

        // setLabels must run first, and completedPosition must lie in 0 to labels.length-1, for
        // example 0 to 3 for four labels.
        if (completedPosition < 0 || completedPosition > labels.length - 1) {
            throw new IndexOutOfBoundsException(String.format("Index : %s, Size : %s", completedPosition, labels.length));
        }

        // Only the indicator is laid out again here; the label rows are added later, in onReady.
        indicator.requestLayout();

    }

    public int getCompletedPosition() {
        return completedPosition;
    }

    public String[] getLabels() {
        return labels;
    }

    /**
     * 设置指示条颜色
     */
    public StepView setBarColorIndicator(int barColor) {
        this.barColor = barColor;
        indicator.setBarColor(this.barColor);
        return this;
    }

    public StepView setCompleteTwoStatus(boolean completeTwoStatus) {
        this.completeTwoStatus = completeTwoStatus;
        indicator.setCompleteTwoStatus(completeTwoStatus);
        return this;
    }

    public StepView setCompletedColorIndicator(int completedColor) {
        this.completedColor = completedColor;
        indicator.setCompletedColor(this.completedColor);
        return this;
    }

    public StepView setCompletedPosition(int completedPosition) {
        this.completedPosition = completedPosition;
        indicator.setCompletedPosition(this.completedPosition);
        return this;
    }

    public StepView setCurrentColorIndicator(int currentColor) {
        this.currentColor = currentColor;
        indicator.setCurrentColor(this.currentColor);
        return this;
    }

    public StepView setDelta(float delta) {
        indicator.setDelta(delta);
        this.delta = delta;
        return this;
    }

    /**
     * Only stored here; it takes effect at the next layoutLabels and needs at least as many thumb
     * positions as entries.
     */
    public StepView setLabelPoint(String[] labelPoints) {
        this.labelPoints = labelPoints;
        return this;
    }

    public StepView setLabels(String[] labels) {
        this.labels = labels;
        // labels.length is read at once, so a null array throws here; the length becomes the
        // indicator's step count.
        indicator.setStepSize(labels.length);
        return this;
    }

    /**
     * 是否显示下面的阴影
     */
    public StepView setShowSelectShadow(boolean selectShadow) {
        indicator.setShowSelectShadow(selectShadow);
        return this;
    }


}
