package com.dalmevio.chow.widget.swipemenulistview;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * One row of a SwipeMenuListView: the adapter's row view, with the menu buttons laid out just
 * past its right edge. Swiping moves both left by offset (0 = closed, menu width = open).
 */
class SwipeMenuLayout extends FrameLayout {

    private static final int ANIMATION_DURATION = 200;

    private final SwipeMenuListView listView;
    private final SwipeMenu menu;
    private final LinearLayout menuView;
    private View contentView;
    private int position;

    private int offset;
    private int dragStartOffset;
    private boolean open;
    private ValueAnimator animator;

    SwipeMenuLayout(SwipeMenuListView listView, View contentView, SwipeMenu menu) {
        super(listView.getContext());
        this.listView = listView;
        this.menu = menu;
        this.menuView = createMenuView();
        setContentView(contentView);
        addView(menuView);
    }

    /**
     * One vertical cell per menu item: its background, then its icon and title if set, each cell
     * as wide as the item says.
     */
    private LinearLayout createMenuView() {
        LinearLayout menuLayout = new LinearLayout(getContext());
        menuLayout.setOrientation(LinearLayout.HORIZONTAL);
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER);
            setCellBackground(cell, item.getBackground());
            if (item.getIcon() != null) {
                ImageView icon = new ImageView(getContext());
                icon.setImageDrawable(item.getIcon());
                cell.addView(icon);
            }
            if (item.getTitle() != null) {
                TextView title = new TextView(getContext());
                title.setText(item.getTitle());
                title.setGravity(Gravity.CENTER);
                if (item.getTitleSize() > 0) {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                }
                if (item.getTitleColor() != 0) {
                    title.setTextColor(item.getTitleColor());
                }
                cell.addView(title);
            }
            final int index = i;
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listView.onMenuItemClick(SwipeMenuLayout.this, menu, index);
                }
            });
            menuLayout.addView(cell, new LinearLayout.LayoutParams(item.getWidth(),
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return menuLayout;
    }

    @SuppressWarnings("deprecation")
    private static void setCellBackground(View cell, Drawable background) {
        if (background != null) {
            cell.setBackgroundDrawable(background);
        }
    }

    View getContentView() {
        return contentView;
    }

    /**
     * The adapter may hand back a new view for a recycled row; it takes the old one's place.
     */
    void setContentView(View view) {
        if (view == contentView) {
            return;
        }
        if (contentView != null) {
            removeView(contentView);
        }
        contentView = view;
        addView(view, 0);
    }

    int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    private int getMenuWidth() {
        int width = 0;
        for (SwipeMenuItem item : menu.getMenuItems()) {
            width += item.getWidth();
        }
        return width;
    }

    /**
     * The row is as high as its content; the menu is made just as high.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row's own layout params may be a list's (not margin params), so only the height is
        // read from them; the width always fills the row.
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        int contentHeight = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height;
        contentView.measure(getChildMeasureSpec(widthMeasureSpec, 0, ViewGroup.LayoutParams.MATCH_PARENT),
                getChildMeasureSpec(heightMeasureSpec, 0, contentHeight));
        int height = contentView.getMeasuredHeight();
        menuView.measure(MeasureSpec.makeMeasureSpec(getMenuWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(resolveSize(contentView.getMeasuredWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        contentView.layout(0, 0, width, height);
        menuView.layout(width, 0, width + menuView.getMeasuredWidth(), height);
        applyOffset();
    }

    private void setOffset(int offset) {
        this.offset = Math.max(0, Math.min(offset, getMenuWidth()));
        applyOffset();
    }

    private void applyOffset() {
        contentView.setTranslationX(-offset);
        menuView.setTranslationX(-offset);
    }

    boolean isOpen() {
        return open;
    }

    /**
     * True if x (in the row's coordinates) falls on the shown part of the menu.
     */
    boolean isOnMenu(float x) {
        return offset > 0 && x >= getWidth() - offset;
    }

    void startDrag() {
        cancelAnimation();
        dragStartOffset = offset;
    }

    /**
     * dx is the finger's travel since the gesture began; moving left opens.
     */
    void drag(float dx) {
        setOffset(dragStartOffset - (int) dx);
    }

    /**
     * At the end of a drag the menu opens fully if more than half of it shows, else it closes.
     */
    void settle() {
        if (offset > getMenuWidth() / 2) {
            open = true;
            animateTo(getMenuWidth());
        } else {
            smoothCloseMenu();
        }
    }

    void smoothCloseMenu() {
        open = false;
        animateTo(0);
    }

    void closeMenu() {
        cancelAnimation();
        open = false;
        setOffset(0);
    }

    private void cancelAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private void animateTo(int target) {
        cancelAnimation();
        if (offset == target) {
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }
}
