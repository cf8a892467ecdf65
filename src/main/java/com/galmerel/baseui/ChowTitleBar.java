/*
 * A RelativeLayout title bar that reads its styled XML attributes, inflates its layout into
 * itself, and shows a back button, a title, an optional description line and two right-hand
 * buttons. Every constructor ends in the three-argument one, which runs setAttrs before initViews,
 * because the view setup reads the accent colour, texts and icons that setAttrs stores. Each
 * button click goes to onClick, which picks the handler from the view's tag. The back handler
 * finishes the parent Activity if one is set and otherwise tells the listener; the right-hand
 * handlers only tell the listener. The public setters change the child views directly after
 * construction.
 */
package com.galmerel.baseui;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 *        TitleBar
 *        顶部状态栏
 */

public class ChowTitleBar extends RelativeLayout implements View.OnClickListener{

    private Context context;

    /** 左右两个按钮内容及标题栏标题内容 **/
    private String backText="";
    private String rightOneText="";
    private String rightTwoText="";
    private String title="";
    private String descriptionText="";
    private Drawable backIcon;
    private Drawable rightOneIcon;
    private Drawable rightTwoIcon;

    /** 返回按钮类型 **/
    private int backType;                           // 返回按钮的类型 1:只显示图标  2:显示文本
    private int iconType;                           // 图标类型 1: 返回 2:关闭

    /** 标题栏View **/
    private TextView leftBackView;
    private TextView rightOneView;
    private TextView rightTwoView;
    private TextView titleView;
    private TextView descriptionView;

    /** 标题栏默认颜色 **/
    private static final int defaultAccentColor = R.color.chow_red;

    /** 测量得到的高度 **/
    private int titleHeight;

    /**标题栏强调色（按钮文字颜色）**/
    private ColorStateList accentColor;

    /**所属Activity**/
    private Activity parentActivity;

    private OnClickTitleBar listener;


    /**
     * Every callback has an empty body, so a subclass overrides only the buttons it cares about.
     */
    public static abstract class OnClickTitleBar{
        public void onClickBack(View v) {}
        public void onClickRightOne(View v){}
        public void onClickRightTwo(View v){}
    }

    public void setListener(OnClickTitleBar listener) {
        this.listener = listener;
    }

    public ChowTitleBar(Context context) {
        this(context,null);
    }

    public ChowTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes must be read before initViews, or setUpView would colour the buttons with a null
     * accent colour and refreshViews would show the field defaults.
     */
    public ChowTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setAttrs(attrs);
        initViews();
    }

    /**
     * Passing this as the root attaches the inflated children to this bar. setUpView must run
     * first because the later steps use the view fields it fills.
     */
    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_title_bar,this);
        setUpView(view);
        bindClickListeners();
        applyBackStyle();
        refreshViews();
    }

    // 刷新界面
    private void refreshViews() {

        // 设置标题
        setTitle(title);

        // 设置描述性文字
        if(!TextUtils.isEmpty(descriptionText)) {
            descriptionView.setVisibility(VISIBLE);
            descriptionView.setText(descriptionText);
        }

        // 右侧第一个按钮
        if(rightOneIcon != null) {
            rightOneView.setBackgroundDrawable(rightOneIcon);
        } else {
            rightOneView.setText(rightOneText);
        }

        // 右侧第二个按钮
        if(rightTwoIcon != null) {
            rightTwoView.setBackgroundDrawable(rightTwoIcon);
        } else {
            rightTwoView.setText(rightTwoText);
        }

    }

    // 左侧返回按钮的形式
    private void applyBackStyle(){

        // With backType 1, a back_icon attribute wins; otherwise iconType 1 uses the back selector
        // and 2 uses the close drawable, and any other iconType leaves the background unchanged.
        // With backType 2 the back text is shown. Any other backType changes nothing.
        switch (backType) {
            case 1:     // 图标
                if(backIcon != null) {
                    leftBackView.setBackgroundDrawable(backIcon);
                } else if(iconType == 1) {
                    leftBackView.setBackgroundResource(R.drawable.icon_back_selector);
                } else if(iconType == 2) {
                    leftBackView.setBackgroundResource(R.drawable.icon_back_close_normal);
                }
                break;
            case 2:     // 文本
                leftBackView.setText(backText);
                if(!TextUtils.isEmpty(rightOneText)) {
                    rightOneView.setText(rightOneText);
                }
                break;
        }

    }

    // 添加监听
    private void bindClickListeners(){
        // All three views share this bar as their listener, and onClick tells them apart by the
        // tags set in setUpView.
        leftBackView.setOnClickListener(this);
        rightOneView.setOnClickListener(this);
        rightTwoView.setOnClickListener(this);
    }


    /**
     * 属性初始化
     * right_one_title_text                 右侧文字1
     * right_one_title_icon                 右侧按钮1图标
     * right_two_title_text                 右侧文字2
     * right_two_title_icon                 右侧按钮2图标
     * title_bar_back_text                  返回按钮  文字
     * title_bar_back_icon                  返回按钮  图标
     * title_bar_title                      标题内容
     * title_bar_description_text           描述性文案
     * title_bar_color_accent               标题栏颜色
     * back_type                            1: 图标  2: 文本
     * icon_type                            1: 返回  2: 关闭
     */
    private void setAttrs(AttributeSet attrs) {
        // TypedArray.getString returns null for an attribute that isn't set, so the "" field
        // defaults become null. That is why the checks below use TextUtils.isEmpty.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ChowTitleBar);
        rightOneText = attributes.getString(R.styleable.ChowTitleBar_right_one_title_text);
        rightOneIcon = attributes.getDrawable(R.styleable.ChowTitleBar_right_one_title_icon);
        rightTwoText = attributes.getString(R.styleable.ChowTitleBar_right_two_title_text);
        rightTwoIcon = attributes.getDrawable(R.styleable.ChowTitleBar_right_two_title_icon);
        backText = attributes.getString(R.styleable.ChowTitleBar_title_bar_back_text);
        backIcon =  attributes.getDrawable(R.styleable.ChowTitleBar_title_bar_back_icon);
        title = attributes.getString(R.styleable.ChowTitleBar_title_bar_title);
        descriptionText = attributes.getString(R.styleable.ChowTitleBar_title_bar_description_text);
        accentColor = attributes.getColorStateList(R.styleable.ChowTitleBar_title_bar_color_accent);

        if(accentColor == null) {
            // With no title_bar_color_accent attribute, the chow_red colour is wrapped as a
            // single-colour ColorStateList, so all button states share it.
            accentColor = ColorStateList.valueOf(context.getResources().getColor(defaultAccentColor));
        }

        // A missing back_type or icon_type counts as 1, so a bar with neither attribute shows the
        // standard back selector icon.
        backType = attributes.getInt(R.styleable.ChowTitleBar_back_type,1);
        iconType = attributes.getInt(R.styleable.ChowTitleBar_icon_type,1);
        // The TypedArray is recycled only after the last read; reading from it afterwards is not
        // allowed.
        attributes.recycle();
    }

    // 绑定View
    private void setUpView(View view) {
        leftBackView = (TextView) view.findViewById(R.id.tv_left);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        descriptionView = (TextView) view.findViewById(R.id.tv_title_description);
        rightOneView = (TextView) view.findViewById(R.id.tv_right);
        rightTwoView = (TextView) view.findViewById(R.id.tv_right_two);

        // These tag strings must match the case labels in onClick exactly, or clicks on that view
        // fall through the switch and do nothing.
        leftBackView.setTag("left_back");
        rightOneView.setTag("right_action_one");
        rightTwoView.setTag("right_action_two");

        // 设置字体颜色
        leftBackView.setTextColor(accentColor);
        rightOneView.setTextColor(accentColor);
        rightTwoView.setTextColor(accentColor);
    }

    public int getTitleHeight() {
        return titleHeight;
    }

    @Override
    public void onClick(View v) {
        // Only the three tagged views are given this listener, so every click here has a String
        // tag.
        switch ((String)v.getTag()) {
            case "left_back":
                onClickBack(v);
                break;
            case "right_action_one":
                onClickRightOne(v);
                break;
            case "right_action_two":
                onClickRightTwo(v);
                break;
        }
    }

    /**
     * A set parent Activity takes precedence: when it is present, listener.onClickBack is never
     * called.
     */
    public void onClickBack(View v) {

        // Activity finish
        if (null != parentActivity) {
            parentActivity.finish();
        } else if(null != listener) {
            listener.onClickBack(v);
        }

    }

    public void onClickRightOne(View v) {
        if(null != listener) {
            listener.onClickRightOne(v);
        }
    }

    public void onClickRightTwo(View v) {
        if(null != listener) {
            listener.onClickRightTwo(v);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Updated on every measure pass, so getTitleHeight returns 0 until the bar has been
        // measured once.
        titleHeight = getMeasuredHeight();
    }

    /**
     * Unlike the Drawable overload, this does not update the backIcon field.
     */
    public void setBackIcon(int backIcon) {
        leftBackView.setBackgroundResource(backIcon);
    }

    public void setBackIcon(Drawable backIcon) {
        this.backIcon = backIcon;
        leftBackView.setBackgroundDrawable(this.backIcon);
    }

    /**
     * Leaves the view's visibility as it is; refreshViews only sets it to VISIBLE when the
     * attribute text was non-empty.
     */
    public void setDescriptionText(String descriptionText) {
        descriptionView.setText(descriptionText);
    }

    public void setParentActivity(Activity parentActivity) {
        this.parentActivity = parentActivity;
    }

    /**
     * Storing the drawable keeps rightOneIcon in step with what the view shows.
     */
    public void setRightFirstIcon(int iconRes) {
        rightOneIcon = getResources().getDrawable(iconRes);
        rightOneView.setBackgroundDrawable(rightOneIcon);
    }

    public void setRightOneText(int textId) {
        rightOneView.setText(textId);
    }

    public void setRightSecondIcon(int iconRes) {
        rightTwoIcon = getResources().getDrawable(iconRes);
        rightTwoView.setBackgroundDrawable(rightTwoIcon);
    }

    /**
     * Sets the text of the first right-hand button; any background icon stays in place.
     */
    public void setRightText(String rightText) {
        rightOneView.setText(rightText);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * GONE, rather than INVISIBLE, also removes the button's space from the layout. The second
     * right-hand button is not affected.
     */
    public void setTvRightVisible(boolean isVisible) {
        rightOneView.setVisibility(isVisible ? VISIBLE : GONE);
    }


}
