/*
 * Presents a dialog that pages through a list of FamilyEntity items with a ViewPager and shows the
 * current item's number, name, area, orientation, price and first payment underneath. The list and
 * starting index come from the fragment arguments in onCreate. onCreateDialog fixes the window
 * size, and onCreateView inflates and binds the layout, installs the adapter, selects the starting
 * page and fills the labels once. After that, a page-change listener keeps the labels in step with
 * the visible page. onDestroyView drops the view references again.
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
import com.dalmevio.chow.ui.adapter.NewHouseDetailPhotoViewDialogFragmentAdapter;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class CustomFragmentPhotoDialog extends DialogFragment implements View.OnClickListener {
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
     * Parses the string as a double and formats it with no decimals and no grouping. Halves round
     * to the even neighbour, so "99.5" becomes "100" and "98.5" becomes "98". A string that is not
     * a number throws NumberFormatException.
     */
    private String toWholeNumberString(String price) {
        BigDecimal bd = BigDecimal.valueOf(Double.valueOf(price));
        DecimalFormat df = new DecimalFormat("#0");
        return df.format(bd);
    }

    /**
     * Reads entry i from the list and writes its values into the labels; the counter shows i + 1
     * over the list size, so index 0 of 4 reads "1/4". When the entry is null, nothing is updated.
     */
    private void showEntity(int i) {
        FamilyEntity entity = entities.get(i);
        if (entity != null) {
            houseTypeNumber.setText((i + 1) + "/" + entities.size());
            houseType.setText(entity.getName() + "");
            houseArea.setText(entity.getArea() + getString(R.string.unit_sqmeter_m2));
            houseTowards.setText(entity.getTowards());
            priceValue.setText(toWholeNumberString(entity.getPrice()) + getString(R.string.unit_price_filter));
            // The first payment is the price times 0.3, turned back into a string and rounded:
            // "2500000" gives 750000.0, shown as "750000".
            firstPayPriceValue.setText(toWholeNumberString((Double.valueOf(entity.getPrice()) * 0.3) + "") + getString
                    (R.string.unit_price_filter));

        }
    }

    @Override
    public void onClick(View v) {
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
        // The arguments bundle must be present and carry the list under "entity"; if "position" is
        // absent, the dialog starts on page 0.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog);
        position = getArguments().getInt("position", 0);
        entities = (ArrayList<FamilyEntity>) getArguments().getSerializable("entity");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);
        // The window takes 80 percent of the screen width and 70 percent of its height, cut to
        // whole pixels, e.g. 720×1280 becomes 576×896.
        DisplayMetrics dm = this.getActivity().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // 设置宽度
        lp.width = (int) (dm.widthPixels * 0.8);
        // 设置高度
        lp.height = (int) (dm.heightPixels * 0.7);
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
        // An all-null array sized to the list goes to the adapter together with the entities.
        String[] imageList = new String[entities.size()];
        NewHouseDetailPhotoViewDialogFragmentAdapter adapter = new NewHouseDetailPhotoViewDialogFragmentAdapter(
                getChildFragmentManager(), imageList, entities);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        // Labels are filled here because the listener below is not yet attached when
        // setCurrentItem runs.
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
                // Logs the newly selected index through Logger before the labels are refreshed, so
                // each page change leaves a log line.
                Logger.i("selection", i + "dialog");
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
