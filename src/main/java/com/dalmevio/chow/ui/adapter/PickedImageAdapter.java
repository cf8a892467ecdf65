/*
 * Shows picked images in a grid, with a delete button on each cell. getView loads each image
 * through the shared ImageLoader, using disk-cached options for http or https paths and
 * memory-only options for local files. The adapter itself handles delete clicks: it removes that
 * item, refreshes the grid and asks the ImagePickedActivity to refresh its pick button.
 */
package com.dalmevio.chow.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.ImageInfoEntity;
import com.dalmevio.chow.ui.ImagePickedActivity;
import com.dalmevio.chow.widget.SquareImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class PickedImageAdapter extends BaseListAdapter<ImageInfoEntity> implements View.OnClickListener {
    private ImagePickedActivity activity;
    private DisplayImageOptions localImageOptions;
    private DisplayImageOptions remoteImageOptions;

    public PickedImageAdapter(ImagePickedActivity context) {
        super(context);
        activity = context;
        // One builder serves both option sets. The local options are built first with disk caching
        // off; then the same builder turns disk caching on for the remote options. Swapping these
        // steps would change the local options.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(false)
                .showImageOnLoading(R.drawable.default_img)
                .showImageForEmptyUri(R.drawable.default_img)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageOnFail(R.drawable.default_img);
        localImageOptions = builder.build();
        remoteImageOptions = builder.cacheOnDisc(true)
                .build();
    }

    static class ViewHolder {
        SquareImageView photoView;
        ImageView      deleteButton;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_image_grid_delete, null);
            holder = new ViewHolder(convertView);
            // Attached once when the cell is created; on reuse only the position tag changes.
            holder.deleteButton.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ImageInfoEntity info = getItem(position);
        if (info.getImagePath() != null && (info.getImagePath().startsWith("http:") || info.getImagePath().startsWith("https:"))) {
            ImageLoader.getInstance().displayImage(info.getImagePath(), holder.photoView, remoteImageOptions);
        } else {
            ImageLoader.getInstance().displayImage("file://" + info.getImagePath(), holder.photoView, localImageOptions);
        }
        // Refreshed on every bind so that a reused cell's button reports its current position to
        // onClick.
        holder.deleteButton.setTag(position);
        return convertView;
    }

    @Override public void onClick(View v) {
        int position = (Integer) v.getTag();
        getData().remove(position);
        notifyDataSetChanged();
        activity.refreshPickImageButton();
    }
}
