/*
 * Fills a list of houses the user has already viewed, one row per AlreadyLookHouseEntity, from its
 * house info, appointment time and agent. Rows are recycled through a ViewHolder kept as the view
 * tag. The house fields are cleared when house info is missing. The agent block is shown only when
 * isShowAgentInfo allows it. Tapping the agent name opens that agent's page through
 * NavigateManager.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AlreadyLookHouseEntity;
import com.dalmevio.chow.entity.AlreadyLookHouseInfoEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.FormatUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyAlreadyLookHouseAdapter extends BaseListAdapter<AlreadyLookHouseEntity> {

    /**
     * Loader options with caching, using default_img as the placeholder while loading, for an
     * empty URI and on failure.
     */
    private DisplayImageOptions imageOptions;

    public MyAlreadyLookHouseAdapter(Context context) {
        super(context);
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_img)
                .showImageForEmptyUri(R.drawable.default_img)
                .showImageOnFail(R.drawable.default_img).build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_already_look_house,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final AlreadyLookHouseEntity entity = getItem(position);
        // Without house info the row's text and image are cleared so nothing from an earlier item shows.
        if (entity.getHouse_info() != null) {
            AlreadyLookHouseInfoEntity houseInfoEntity = entity.getHouse_info();
            holder.addressView.setText(houseInfoEntity.getCommunity());
            holder.priceView.setText(houseInfoEntity.getSalePriceValue(context));
            holder.squareMeterPriceView.setText(houseInfoEntity.getPriceMetersValue(context));
            holder.introduceView.setText(houseInfoEntity.getIntroduce(context));
            // INVISIBLE rather than GONE keeps the image's space in the row, so rows without a
            // cover keep the same layout.
            holder.houseImage.setVisibility(TextUtils.isEmpty(houseInfoEntity.getCover_photo()) ? View.INVISIBLE
                    : View.VISIBLE);
            if (!TextUtils.isEmpty(houseInfoEntity.getCover_photo())) {
                ImageLoader.getInstance().displayImage(houseInfoEntity.getCover_photo(), holder.houseImage, imageOptions);
            }
        } else {
            holder.addressView.setText("");
            holder.priceView.setText("");
            holder.squareMeterPriceView.setText("");
            holder.introduceView.setText("");
            // Cancels any image load still pending for this recycled view, so a previous item's
            // picture cannot appear after the row is cleared.
            ImageLoader.getInstance().cancelDisplayTask(holder.houseImage);
            holder.houseImage.setVisibility(View.INVISIBLE);
        }

        holder.bottomLayout.setVisibility(isShowAgentInfo(entity) ? View.VISIBLE : View.GONE);
        // The time is a string holding a long, and "0" means no appointment; in that case the date
        // view is left as it is. Long.parseLong throws on text that is not a whole number.
        if (!entity.getAppointment_time().equals("0")) {
            holder.dateView.setText(FormatUtil.convertLongToString(Long
                    .parseLong(entity.getAppointment_time())));
            holder.dateView.setTextColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.fumeilai_theme_red));
        }
        if (entity.getAgent_info() != null) {
            holder.agentNameView.setText(entity.getAgent_info().getUser_name());
            // A new listener is set on each bind and captures this row's entity, so a recycled row
            // opens the agent of the item it now shows.
            holder.agentNameView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The agent info is checked again when the name is tapped, and nothing happens
                    // if it is null at that moment.
                    if (entity.getAgent_info() != null) {
                        NavigateManager.gotoAgentInfoActivity(context, entity.getAgent_info().getId());
                    }
                }
            });
        }

        return convertView;
    }

    /**
     * Returns true only when the entity exists, its appointment time is not "0" and it has agent
     * info. For example, time "0" with an agent gives false and hides the bottom block.
     */
    public boolean isShowAgentInfo(AlreadyLookHouseEntity entity) {
        if (entity != null && !entity.getAppointment_time().equals("0")
                && entity.getAgent_info() != null) {
            return true;
        } else {
            return false;
        }

    }

    static class ViewHolder {
        TextView addressView;
        TextView priceView;
        TextView squareMeterPriceView;
        TextView introduceView;
        LinearLayout leftLayout;
        ImageView houseImage;
        RelativeLayout middleLayout;
        TextView dateView;
        TextView agentNameView;
        LinearLayout bottomLayout;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
