/*
 * Shows a block of listing statistics on the detail page of a house for sale. bindContent inflates
 * and binds the layout. It fills the counters and appends the block only for a
 * HouseBuyDetailEntity that carries report counts. Any other data, or a missing count object,
 * leaves the parent unchanged.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.HouseBuyDetailEntity;
import com.dalmevio.chow.entity.RptCountDataEntity;

public class DetailRptCountView extends DetailViewInteface<Object> {

    TextView inSaleCount;
    TextView dealCount;
    TextView priceRiseCount;
    TextView priceFallCount;
    TextView visitCount;
    TextView visitDiff;
    TextView buyingCount;
    TextView buyingDiff;

    public DetailRptCountView(Activity activity) {
        super(activity);
    }

    /**
     * Returns true only when report counts exist and every counter has been filled. Both diff
     * strings must parse as integers.
     */
    private boolean bindRptCount(HouseBuyDetailEntity entity){
        boolean isBindSuccess = false;
        RptCountDataEntity rpt_count = entity.getRpt_count();

        if(rpt_count != null){
            inSaleCount.setText(rpt_count.getHouse_count());
            dealCount.setText(rpt_count.getDeal_count());
            priceRiseCount.setText(rpt_count.getRise_count());
            priceFallCount.setText(rpt_count.getReduce_count());

            buyingCount.setText(rpt_count.getBuy_count());

            // A diff of zero or more uses the rise text with the raw string. A negative diff uses
            // the fall text with its absolute value. So "-3" shows as a fall of 3, and "0" shows
            // as a rise of 0.
            if (Integer.parseInt(rpt_count.getBuy_count_diff())>=0){
                buyingDiff.setText(activity.getString(R.string.customer_rise_count,rpt_count.getBuy_count_diff()));
            }else{
                buyingDiff.setText(activity.getString(R.string.customer_fall_count,Math.abs(Integer.parseInt(rpt_count.getBuy_count_diff()))));
            }

            visitCount.setText(rpt_count.getSee_count());

            // Applies the same sign rule as the buying diff above, this time to the visit diff.
            if (Integer.parseInt(rpt_count.getSee_count_diff())>=0){
                visitDiff.setText(activity.getString(R.string.customer_rise_count,rpt_count.getSee_count_diff()));
            }else{
                visitDiff.setText(activity.getString(R.string.customer_fall_count,Math.abs(Integer.parseInt(rpt_count.getSee_count_diff()))));
            }

            isBindSuccess = true;
        }

        return isBindSuccess;
    }

    @Override
    protected void bindContent(Object data, LinearLayout viewParent) {
        View view = LayoutInflater.from(activity).inflate(R.layout.detail_rpt_count_view, null);
        ButterKnife.inject(this, view);
        // instanceof is false for null, so null data adds nothing.
        if(data instanceof  HouseBuyDetailEntity){
            boolean isBinSuccess = bindRptCount((HouseBuyDetailEntity) data);
            if (isBinSuccess){
                viewParent.addView(view);
            }
        }
    }
}
