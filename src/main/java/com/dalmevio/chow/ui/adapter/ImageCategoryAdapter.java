/*
 * Fills a list of image categories, one row per CategoryImageEntity, showing the category name,
 * its image count, a selection mark and a thumbnail of its first image. getView reuses recycled
 * rows through a ViewHolder stored as the row's tag. setCurrentEntity moves the selected flag from
 * one entity to another and then redraws the list, so getView shows the mark on the new entity.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.CategoryImageEntity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageCategoryAdapter extends BaseListAdapter<CategoryImageEntity> {

    private DisplayImageOptions displayOptions;
    /**
     * Entity most recently marked selected by setCurrentEntity; it is null until the first call.
     */
    private CategoryImageEntity selectedEntity;

    public ImageCategoryAdapter(Context context) {
        super(context);
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_img_null)
                .showImageForEmptyUri(R.drawable.default_img_null)
                .showImageOnFail(R.drawable.default_img_null).build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null){
            convertView = inflater.inflate(R.layout.category_list_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        CategoryImageEntity entity = getItem(position);
        holder.categoryNameView.setText(entity.getCategory());
        // For example, a count of 12 shows "12" followed by the unit text from resources.
        holder.imageCountView.setText(String.valueOf(entity.getImageCount()).concat(context.getString(R.string.unit_pic_count)));
        if(entity.isSelected()){
            holder.selectIconView.setVisibility(View.VISIBLE);
        }else{
            holder.selectIconView.setVisibility(View.GONE);
        }
        if (entity.getFirstImagePath() != null){
            ImageLoader.getInstance().displayImage("file://" + entity.getFirstImagePath(), holder.firstImageView, displayOptions);
        }else{
            ImageLoader.getInstance().displayImage(null, holder.firstImageView, displayOptions);
        }
        return convertView;
    }


    /**
     * 设置当前选择的category
     */
    public void setCurrentEntity(int pos){
        // On the first call item 0 is treated as the previous selection, so setCurrentEntity(3)
        // clears item 0 and marks item 3.
        if(selectedEntity == null){
            selectedEntity = getItem(0);
        }
        selectedEntity.setSelected(false);

        selectedEntity = getItem(pos);
        selectedEntity.setSelected(true);

        notifyDataSetChanged();
    }

    static class ViewHolder {
        ImageView firstImageView;
        TextView categoryNameView;
        TextView imageCountView;
        ImageView selectIconView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
