/*
 * A RelativeLayout that inflates a container and fills it with one clickable row per house entry,
 * like a list without an adapter or view recycling. initData walks the list. For each entry,
 * getChildView inflates a row, binds it through a ViewHolder and attaches a click handler that
 * opens the house detail screen for that entry's uid. initData then appends the row to
 * mLlContainer. Image display options are built once in initialize and shared by every row's image
 * load.
 */
package com.dalmevio.chow.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.WithLookHouseInfoEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 左图右文的显示view
 */
public class MultiHouseView extends RelativeLayout {

    /**
     * Bound to R.id.ll_container when inflateLayout injects the view. Rows are only ever appended
     * here, so each initData call adds its rows after any already present.
     */
    LinearLayout mLlContainer;

    private Context context;

    private LayoutInflater inflater;

    private View rootView;

    private DisplayImageOptions imageOptions;

    public MultiHouseView(Context context) {
        this(context, null);
    }

    public MultiHouseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public MultiHouseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        this.context=context;
        inflater = LayoutInflater.from(context);
        // Must come after inflater is assigned, because inflateLayout inflates through that field.
        inflateLayout(context);
        // Loading, empty-URI and failed loads all show the same default drawable, and loaded
        // images are cached both in memory and on disk.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).showImageOnLoading(R.drawable.default_img)
                .showImageForEmptyUri(R.drawable.default_img)
                .showImageOnFail(R.drawable.default_img).build();
    }

    private void inflateLayout(Context context) {
        rootView = inflater.inflate(R.layout.widget_multi_house, this);
        ButterKnife.inject(this, rootView);
    }


    /**
     * 模拟listview
     * @param context
     * @param info
     * @return 房源条目view
     */
    public View getChildView(final Context context,final WithLookHouseInfoEntity info) {
        View item = inflater.inflate(R.layout.widget_multi_item_house, null);
        // The holder is used only while this row is being bound and is not kept on the row.
        ViewHolder holder=new ViewHolder(item);

        holder.address.setText(info.getCommunity_name());
        // Only an is_recommend value of exactly 1 shows the flag. Any other value uses GONE, so
        // the flag takes no space.
        holder.recommendFlag.setVisibility((info.getIs_recommend()==1? VISIBLE:GONE));
        // Price, price per square meter and the introduction are formatted by the entity using
        // this view's context field, not the context parameter.
        holder.price.setText(info.getSalePriceValue(this.context));
        holder.priceSquareMeters.setText(info.getPriceMetersValue(this.context));
        holder.introduce.setText(info.getIntroduce(this.context));
        // INVISIBLE rather than GONE keeps the image slot's space when there is no cover photo.
        // The load below is skipped for a null or empty URL, so the image loader never gets one.
        holder.houseImage.setVisibility(TextUtils.isEmpty(info.getCover_photo())?INVISIBLE:VISIBLE);
        if (!TextUtils.isEmpty(info.getCover_photo())) {
            ImageLoader.getInstance().displayImage(info.getCover_photo(), holder.houseImage, imageOptions);
        }

        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the context passed to getChildView and the entry captured when the row was
                // built, so each row opens its own uid.
                NavigateManager.gotoHouseBuyDetailActivity(context,info.getUid());
            }
        });
        return item;
    }

    public void initData(ArrayList<WithLookHouseInfoEntity> list){
        // A null or empty list leaves the container unchanged.
        if(list==null||list.isEmpty())return;
        for (int i = 0; i < list.size(); i++) {
            mLlContainer.addView(getChildView(this.context, list.get(i)));
        }
    }

    /**
     * Holds the views of one inflated row. Its fields are filled by injecting against the row view
     * in the constructor.
     */
    static class ViewHolder {
        TextView address;
        TextView recommendFlag;
        TextView price;
        TextView priceSquareMeters;
        TextView introduce;
        LinearLayout leftLayout;
        ImageView houseImage;
        RelativeLayout middleContent;
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
