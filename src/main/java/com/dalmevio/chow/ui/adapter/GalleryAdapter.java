/*
 * A RecyclerView adapter that shows house-type entries as a thumbnail with the house type and
 * image type as captions. onCreateViewHolder inflates the item layout and looks up the three views
 * once per holder. onBindViewHolder fills them for each position. An optional click listener, set
 * through setOnItemClickLitener, receives the item view and its bound position.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.HouseTypeEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {

    private LayoutInflater                       inflater;
    private List<HouseTypeEntity>                houseTypes;
    private DisplayImageOptions                  imageOptions;
    /**
     * May stay null. Bind only attaches a click handler when this is set, so rows bound before the
     * listener is set do not react until they are bound again.
     */
    private OnItemClickLitener itemClickListener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public GalleryAdapter(Context context, List<HouseTypeEntity> houseTypes) {
        inflater = LayoutInflater.from(context);
        this.houseTypes = houseTypes;
        // Images fade in over 200 ms. The same default drawable serves for loading, an empty URI
        // and a failed load.
        imageOptions = new DisplayImageOptions.Builder().displayer(new FadeInBitmapDisplayer(200)).cacheInMemory(true)
                .cacheOnDisc(true).showImageOnLoading(R.drawable.default_img).showImageForEmptyUri(R.drawable.default_img)
                .showImageOnFail(R.drawable.default_img).build();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return houseTypes != null ? houseTypes.size() : 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A null small URL skips the loader and shows the default image directly. An empty string
        // still goes to the loader, which falls back to its empty-URI placeholder.
        if (houseTypes.get(position).getSmall_url() != null) {
            ImageLoader.getInstance().displayImage(houseTypes.get(position).getSmall_url(), holder.photo, imageOptions);
        } else {
            holder.photo.setImageResource(R.drawable.default_img);
        }
        holder.houseTypeView.setText(houseTypes.get(position).getHouse_type());
        holder.imageTypeView.setText(houseTypes.get(position).getImage_type());
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the item's layout params apply. attachToRoot is false because
        // RecyclerView adds the view itself.
        View itemView = inflater.inflate(R.layout.item_grid_housedetail, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        // The views are looked up once here and reused on every later bind of this holder.
        viewHolder.photo = (ImageView) itemView.findViewById(R.id.iv_photo);
        viewHolder.houseTypeView = (TextView) itemView.findViewById(R.id.tv_housetype);
        viewHolder.imageTypeView = (TextView) itemView.findViewById(R.id.tv_imagetype);
        return viewHolder;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView photo;
        TextView  houseTypeView;
        TextView  imageTypeView;

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * This should be called before the rows are bound, for the reason given at the field.
     */
    public void setOnItemClickLitener(OnItemClickLitener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
