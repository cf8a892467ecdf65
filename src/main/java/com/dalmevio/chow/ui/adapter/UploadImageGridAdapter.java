/*
 * Shows uploaded or pending images in a grid, each cell with a delete button. Each cell loads its
 * image through Universal Image Loader with one shared set of display options, treating http and
 * https values as remote and anything else as a local path. Pressing delete removes the cell's
 * entry from imageEntities and matching entries from urls, changing the caller's lists in place,
 * then refreshes the grid.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.UploadImageBackEntity;
import com.dalmevio.chow.ui.UploadImageActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;

public class UploadImageGridAdapter extends BaseAdapter {

    private List<UploadImageBackEntity> imageEntities;
    private List<String> urls;
    private Context context;
    /**
     * These options are built once in the constructor. Images fade in over 200 ms and are cached
     * in memory and on disk, and default_head is shown while loading, for an empty uri and on
     * failure.
     */
    private DisplayImageOptions displayOptions;


    public UploadImageGridAdapter(Context context, List<UploadImageBackEntity> imageEntities, List<String> urls) {
        this.context = context;
        this.urls = urls;
        this.imageEntities = imageEntities;
        displayOptions = new DisplayImageOptions.Builder().displayer(new FadeInBitmapDisplayer(200)).cacheInMemory(true)
                .cacheOnDisc(true).showImageOnLoading(R.drawable.default_head).showImageForEmptyUri(R.drawable.default_head)
                .showImageOnFail(R.drawable.default_head).build();
    }

    @Override
    public int getCount() {
        return imageEntities.size();
    }

    @Override
    public Object getItem(int position) {
        return imageEntities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_uploadimage, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // A null url starts no load for this cell.
        if (imageEntities.get(position).getUrl() != null) {
            if (imageEntities.get(position).getUrl().startsWith("http:") || imageEntities.get(position).getUrl().startsWith("https:")) {
                ImageLoader.getInstance().displayImage(imageEntities.get(position).getUrl(), mHolder.photoView, displayOptions);
            } else {
                ImageLoader.getInstance().displayImage("file://" + imageEntities.get(position).getUrl(), mHolder.photoView, displayOptions);
            }
        }
        // A new listener is set on every bind and captures this call's position, so the button
        // acts on the entry the cell showed when last bound.
        mHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UploadImageActivity uploadImageActivity = new UploadImageActivity();
                // This loop reads the entity at position, so it has to run before
                // imageEntities.remove below shifts later entries down.
                for (int j = 0; j < urls.size(); j++) {
                    if (urls.get(j).equals(imageEntities.get(position).getUrl())) {
                        urls.remove(j);
                    }
                }
                uploadImageActivity.imageUrls = urls;
                imageEntities.remove(position);
                uploadImageActivity.uploadImages = imageEntities;
                // Refreshing makes the grid call getCount and getView again, so later cells are
                // rebound at their shifted positions and capture the new indexes.
                UploadImageGridAdapter.this.notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static
    class ViewHolder {
        ImageView photoView;
        ImageView deleteView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
