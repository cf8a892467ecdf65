/*
 * Renders each visit record as one row: the agent's name, a "(department-company)" label and the
 * formatted visit time, followed by one child view per house in the record. The house rows come
 * from a fresh HouseListAdapter built in each getView call. That adapter is used only to produce
 * views, which are copied into the row's LinearLayout. Tapping a house opens the house detail
 * screen with that house's id. Row views are recycled through the ViewHolder stored in each view's
 * tag.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AgentInfoEntity;
import com.dalmevio.chow.entity.ErpHouseListEntity;
import com.dalmevio.chow.entity.VisitDemandHouseEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.widget.FlagCircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

/**
 * 带看单房源列表
 */
public class VisitDemandHouseEntityAdapter extends BaseListAdapter<VisitDemandHouseEntity> {


    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisc(true)
            .showImageOnLoading(R.drawable.default_img_null)
            .showImageForEmptyUri(
                    R.drawable.default_img_null)
            .showImageOnFail(
                    R.drawable.default_img_null).build();

    /**
     * Fields are filled by ButterKnife.inject from the row view; the injector looks each one up by
     * layout id and throws if an id is missing.
     */
    static class ViewHolder {
        TextView agentName;
        TextView agentCompany;
        TextView visitTime;
        FlagCircleImageView agentFlag;

        LinearLayout container;
        RelativeLayout agentInfoLayout;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public VisitDemandHouseEntityAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder viewHolder;

        // Inflate and bind only when there is no recycled view; the holder is stored in the tag so
        // later calls can reuse it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_visit_demand_house_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final VisitDemandHouseEntity mainEntity = getItem(position);

        AgentInfoEntity agentInfoEntity = mainEntity.getAgent_info();
        final ArrayList<ErpHouseListEntity> houseList = mainEntity.getHouse_info();

        viewHolder.agentName.setText(agentInfoEntity.getName());
        // For example, department "A" and company "B" give "(A-B)"; null values would appear as
        // "null" through string concatenation.
        viewHolder.agentCompany.setText("(" + agentInfoEntity.getDept_name() + "-" + agentInfoEntity.getCompany() + ")");
        // The visit date, held as a long, is formatted with the year-month-day hour:minute
        // pattern, and " 带看" is appended.
        viewHolder.visitTime.setText(FormatUtil.convertLongToStringDate(mainEntity.getVisit_date(), "yyyy年M月dd日 HH:mm") + " 带看");
        viewHolder.agentFlag.setVisibility(View.GONE);

        viewHolder.agentInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        HouseListAdapter houseAdapter = new HouseListAdapter(context, true);


        houseAdapter.addALL(houseList);

        // A recycled row still holds the house views of the item it showed before, so they must be
        // cleared or houses would pile up.
        viewHolder.container.removeAllViews();
        if (houseList != null && houseList.size() > 0) {
            for (int i = 0; i < houseList.size(); i++) {
                // Passing a null convertView makes HouseListAdapter build a fresh view for every
                // house.
                View viewChild = houseAdapter.getView(i, null, null);
                if (viewChild != null) {
                    viewHolder.container.addView(viewChild);
                    // The index is captured in a final copy, so tapping house i looks up
                    // houseList.get(i).getId() when the tap happens.
                    final int childIndex = i;
                    viewChild.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NavigateManager.gotoHouseBuyDetailActivity(context, houseList.get(childIndex).getId());
                        }
                    });
                }

            }
        }


        return convertView;
    }

}
