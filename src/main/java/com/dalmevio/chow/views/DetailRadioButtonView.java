/*
 * Shows one radio button per photo type and lets the owner both react to user choices and move the
 * check from code. bindContent inflates the layout, builds the buttons through bindButtons and
 * registers a listener that forwards a change only when a listener exists and suppressListener is
 * off. Button ids equal type indexes, which updateRadioCheckStatus relies on when it checks a
 * button by position.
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
public class DetailRadioButtonView extends DetailViewInteface<ArrayList<PhotoNewEntity>> {
    @InjectView(R.id.radio_group)
    RadioGroup radioGroup;

    private onRadioButtonListener listener;

    private String selectedType;
    //默认选中的索引
    private int defaultPosition;

    /**
     * True only while updateRadioCheckStatus calls check, so a change made from code is not passed
     * to the listener.
     */
    private boolean suppressListener;


    /**
     * position is an overall photo index, which getDefaultType uses to pick the type that starts
     * checked.
     */
    public DetailRadioButtonView(Activity activity, int position, onRadioButtonListener listener) {
        super(activity);
        this.listener = listener;
        this.defaultPosition = position;
    }

    /**
     * bindButtons assigns list indexes as button ids, so this identity mapping turns a type index
     * into its button id.
     */
    private int positionToId(int position) {
        return position;
    }

    private RadioButton createTypeButton(PhotoNewEntity photoNewEntity, int id, int size, boolean isSelected) {
        RadioButton button = (RadioButton) inflater.inflate(R.layout.detail_radio_button, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, -1);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Same sizing as DetailPhotoSingleTypeView: up to three buttons split the screen width,
        // and more get a third each.
        if (size > 0 && size <= 3) {
            params.width = dm.widthPixels / size;
        } else {
            params.width = dm.widthPixels / 3;
        }
        params.height = -1;
        button.setLayoutParams(params);
        button.setPadding(5, 5, 5, 5);
        button.setText(photoNewEntity.getType() + "");
        button.setId(id);
        button.setChecked(isSelected);
        return button;

    }

    private void bindButtons(ArrayList<PhotoNewEntity> values) {
        // Null or empty values add no buttons; otherwise the button whose type equals the default
        // type starts checked and the rest unchecked.
        if (null == values || values.isEmpty()) {
            return;
        }

        selectedType = getDefaultType(values, defaultPosition);
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).getType().equals(selectedType)) {
                radioGroup.addView(createTypeButton(values.get(i), i, values.size(), true));
            } else {
                radioGroup.addView(createTypeButton(values.get(i), i, values.size(), false));

            }
        }


    }

    @Override
    protected void bindContent(final ArrayList<PhotoNewEntity> values, LinearLayout layout) {
        View contentView = inflater.inflate(R.layout.detail_photo_single_type_view, null);
        ButterKnife.inject(this, contentView);
        bindButtons(values);
        // Set after the buttons are added, so the initial check is not forwarded; with a null
        // listener every change is dropped.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (listener != null && !suppressListener) {
                    listener.onCheckedChanged(radioGroup, i);
                }
            }
        });


        layout.addView(contentView);
    }

    /**
     * 根据默认索引获取默认选中的类型
     * values 照片数据
     * defaultPosition 默认位置
     */
    public String getDefaultType(ArrayList<PhotoNewEntity> values, int defaultPosition) {
        if (null == values || values.isEmpty()) {
            return "";
        }
        // The same half-open range search as DetailPhotoSingleTypeView.initDefaultPosition, but it
        // returns the first matching type. Counts 3 and 4 with position 5 return type 1's type.
        // Null or empty values, or a position outside every range, return "".
        int start = 0;
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).getPhoto_url() == null || values.get(i).getPhoto_url().isEmpty()) continue;
            if (start <= defaultPosition && defaultPosition < start + values.get(i).getPhoto_url().size()) {
                return values.get(i).getType();
            }
            start += values.get(i).getPhoto_url().size();
        }
        return "";
    }

    public void updateRadioCheckStatus(int position) {
        // RadioGroup.check calls the change listener synchronously, so raising the flag around it
        // keeps this change from the listener; position must be a type index for the id to match a
        // button.
        suppressListener = true;
        radioGroup.check(positionToId(position));
        suppressListener = false;
    }

    public interface onRadioButtonListener {
        public void onCheckedChanged(RadioGroup radioGroup, int i);

    }

}
