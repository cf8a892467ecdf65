/*
 * Shows one radio button per photo type of a listing, preselects the type whose photos contain a
 * given overall photo position, and forwards each later checked change to the listener passed in.
 * bindContent inflates the layout, injects radioGroup, calls initDefaultPosition to set
 * selectedType, then builds the buttons with ids equal to their list index. The id the listener
 * receives therefore identifies a type by its index. The position helpers count photo URLs
 * cumulatively across the types in list order.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.PhotoNewEntity;

import java.util.ArrayList;

/**
 * 详情图片用按钮分房型
 */
public class DetailPhotoSingleTypeView extends DetailViewInteface<ArrayList<PhotoNewEntity>> {
    @InjectView(R.id.radio_group)
    RadioGroup radioGroup;

    private onRadioButtonListener listener;

    private String selectedType;
    private int defaultPhotoIndex;
    //默认选中的索引
    private int defaultPosition;


    /**
     * bindContent passes position to initDefaultPosition as an overall photo index across every
     * type's list, not as a type index.
     */
    public DetailPhotoSingleTypeView(Activity activity, int position, onRadioButtonListener listener) {
        super(activity);
        this.listener = listener;
        this.defaultPosition = position;
    }

    private RadioButton createTypeButton(PhotoNewEntity photoNewEntity, int id, int size, boolean isSelected) {
        RadioButton button = (RadioButton) inflater.inflate(R.layout.detail_radio_button, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, -1);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Up to three buttons split the screen width; more get a third each. On a 1080 px screen,
        // 2 types give 540 px each and 5 give 360 px each, so five together are wider than the
        // screen. A size of 0 or less also gets a third. -1 is MATCH_PARENT, and padding 5 is in
        // raw pixels.
        if (size > 0 && size <= 3) {
            params.width = dm.widthPixels / size;
        } else {
            params.width = dm.widthPixels / 3;
        }
        params.height = -1;
        button.setLayoutParams(params);
        button.setPadding(5, 5, 5, 5);
        button.setText(photoNewEntity.getType() + "");
        // The id is the type's index in values, and RadioGroup reports it to the listener when
        // this button is checked.
        button.setId(id);
        button.setChecked(isSelected);
        return button;

    }

    @Override
    protected void bindContent(final ArrayList<PhotoNewEntity> values, LinearLayout layout) {
        View contentView = inflater.inflate(R.layout.detail_photo_single_type_view, null);
        ButterKnife.inject(this, contentView);
        // Null or empty values add no buttons and leave selectedType as it was; the listener is
        // still registered and the content still added.
        if (null != values && !values.isEmpty()) {
            initDefaultPosition(values, defaultPosition);
            for (int i = 0; i < values.size(); i++) {
                // If the position fell in no type's range, selectedType keeps its earlier value
                // (null at first), and equals(null) is false, so no button starts checked.
                if (values.get(i).getType().equals(selectedType)) {
                    radioGroup.addView(createTypeButton(values.get(i), i, values.size(), true));
                } else {
                    radioGroup.addView(createTypeButton(values.get(i), i, values.size(), false));
                }
            }
        }

        // Registered after the buttons are added, so the preselected check recorded during addView
        // is not reported; only later changes reach listener, which must be non-null.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                listener.onCheckedChanged(radioGroup, i);
            }
        });


        layout.addView(contentView);
    }

    /**
     * 计算首个标题的索引
     */
    public int getDefaultUrlPosition(ArrayList<PhotoNewEntity> values, int defaultPosition) {
        int position = 0;
        if (defaultPosition == 0) {
            // The 0 branch reads the first type's list, skipping it when it is null.
            if (values.get(0).getPhoto_url() != null) {
                position += values.get(0).getPhoto_url().size();
            }
        } else if (defaultPosition > 0) {
            // For a positive value, sums the photo counts of types 0 to defaultPosition - 1,
            // treating it as a type index. Counts 3, 0 and 4 with defaultPosition 2 give 3 + 0 =
            // 3. A negative value matches neither branch and returns 0. The value must not exceed
            // values.size(), or get(i) throws.
            for (int i = 0; i < defaultPosition; i++) {
                if (values.get(i).getPhoto_url() != null && !values.get(i).getPhoto_url().isEmpty()) {
                    position += values.get(i).getPhoto_url().size();
                }
            }
        }

        return position;
    }

    /**
     * 根据默认索引生成默认选中的按钮和大图的位置
     * values 照片数据
     * defaultPosition 默认位置
     */
    public void initDefaultPosition(ArrayList<PhotoNewEntity> values, int defaultPosition) {
        // Null or empty values reset both outputs, so a type chosen by an earlier call is not
        // reused.
        if (null == values || values.isEmpty()) {
            defaultPhotoIndex = 0;
            selectedType = null;
            return;
        }
        int start = 0;
        // start is the overall index of type i's first photo; types with a null or empty list do
        // not advance it, matching how DetailPhotoView.collectPhotoUrls flattens the lists.
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).getPhoto_url() != null && !values.get(i).getPhoto_url().isEmpty()) {
                // This is a half-open range test. With counts 3 and 4 and defaultPosition 5, type
                // 0 covers 0–2 and fails; start becomes 3, and type 1 covers 3–6 and matches, so
                // defaultPhotoIndex is 2. The ranges are disjoint, so at most one type matches. A
                // negative position or one past the last photo leaves both fields unchanged.
                if (start <= defaultPosition && defaultPosition < start + values.get(i).getPhoto_url().size()) {
                    selectedType = values.get(i).getType();
                    // Subtracts the photo count of all types before index i, which for i = 0 is
                    // 0 and yields an offset of defaultPosition.
                    defaultPhotoIndex = defaultPosition - start;
                }
                start += values.get(i).getPhoto_url().size();
            }
        }
    }

    /**
     * Receives the group and the checked button id, which equals the type's index in the bound
     * list.
     */
    public interface onRadioButtonListener {
        public void onCheckedChanged(RadioGroup radioGroup, int i);

    }

}
