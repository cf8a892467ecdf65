/*
 * Shows a paged floor-plan dialog: each ViewPager page is one FamilyEntity, and the text views
 * below it describe the current page. The caller passes the list and a start index as arguments,
 * which onCreate reads. onCreateDialog sizes the window, and onCreateView binds the views,
 * attaches the adapter and fills the labels. The page listener then refreshes the labels through
 * showEntity on every swipe. View fields hold views only between ButterKnife.inject in
 * onCreateView and ButterKnife.reset in onDestroyView.
 */
package com.dalmevio.chow.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.FamilyEntity;
import com.dalmevio.chow.ui.adapter.DetailTypePhotoDialogViewFragmentAdapter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class CustomDetailTypePhotoDialog extends DialogFragment implements View.OnClickListener {
    ViewPager viewPager;
    TextView houseTypeNumber;
    TextView houseType;
    TextView houseArea;
    TextView houseTowards;
    TextView tvPrice;
    TextView priceValue;
    TextView firstPayPriceValue;
    TextView firstPayPrice;
    LinearLayout llBottom;
    RelativeLayout rlContainer;
    ImageView ivClose;
    private int position;
    private Dialog dialog;
    private ArrayList<FamilyEntity> entities;

    /**
     * Rounds a numeric price string to a whole number with no grouping separators. DecimalFormat
     * rounds half-even, so "1234.5" gives "1234" and "1235.5" gives "1236". A non-numeric string
     * makes Double.valueOf throw NumberFormatException.
     */
    private String toWholeNumberString(String price) {
        BigDecimal bd = BigDecimal.valueOf(Double.valueOf(price));
        DecimalFormat df = new DecimalFormat("#0");
        return df.format(bd);
    }

    /**
     * Fills every label for page i. The counter is one-based, so i = 2 of 5 entries shows "3/5". A
     * null entry leaves the previous page's text in place, and an index outside the list throws.
     */
    private void showEntity(int i) {
        FamilyEntity entity = entities.get(i);
        if (entity != null) {
            houseTypeNumber.setText((i + 1) + "/" + entities.size());
            houseType.setText(entity.getName() + "");
            houseArea.setText(entity.getArea() + getString(R.string.unit_sqmeter_m2));
            houseTowards.setText(entity.getTowards());
            priceValue.setText(toWholeNumberString(entity.getPrice()) + getString(R.string.unit_price_filter));
            // The first payment is 30 percent of the price: "1000000" becomes 300000.0, and that
            // value's string form is rounded to "300000".
            firstPayPriceValue.setText(toWholeNumberString((Double.valueOf(entity.getPrice()) * 0.3) + "") + getString
                    (R.string.unit_price_filter));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the close icon is registered with this listener, in onCreateView; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog);
        // getArguments() must be non-null. The list must be stored under "entity", because
        // onCreateView calls entities.size() and fails without it.
        position = getArguments().getInt("position", 0);
        entities = (ArrayList<FamilyEntity>) getArguments().getSerializable("entity");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // 设置宽度
        lp.width = (int) (dm.widthPixels * 0.8);
        // 设置高度
        lp.height = (int) (dm.heightPixels * 0.7);
        // Width and height are 80 and 70 percent of the screen, truncated to int, so a 1080×1920
        // display gives 864×1344 pixels.
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.activity_rental_detail_photo_view_dialog, null);
        ButterKnife.inject(this, view);
        // The array holds one null slot per entity and is passed alongside the list, so the
        // adapter gets two inputs of equal length.
        String[] imageList = new String[entities.size()];
        DetailTypePhotoDialogViewFragmentAdapter adapter = new DetailTypePhotoDialogViewFragmentAdapter(
                getChildFragmentManager(), imageList, entities);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        // The page listener is attached only after this call, so setCurrentItem never reaches
        // showEntity and the starting page's labels must be filled here.
        showEntity(position);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(final int i) {
                showEntity(i);
            }
        });
        ivClose.setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

}
