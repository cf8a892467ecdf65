/*
 * Drives a grid picker of local images where tapping a picture toggles its selection. The limit is
 * maxSelect in total, counting initialCount items that are already held elsewhere. Selection lives
 * both in each entity's selected flag and in the selectedItems set. getView re-syncs the set from
 * the flags as cells are bound, and onClick changes the flag, the set, the checkbox and the shadow
 * together. When only one pick is allowed, tapping another picture replaces the earlier one, and
 * selectedPosition is used to uncheck that earlier cell.
 */
package com.dalmevio.chow.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.ImageInfoEntity;
import com.dalmevio.chow.util.TipTool;
import com.dalmevio.chow.widget.SquareImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashSet;

public class AvatarGridAdapter extends BaseListAdapter<ImageInfoEntity> implements View.OnClickListener {
    private HashSet<ImageInfoEntity> selectedItems;
    private Activity activity;
    private GridView gridView;
    /**
     * The defaults give single-pick mode with nothing preselected until setTotal changes them.
     */
    private int maxSelect = 1;
    private int initialCount = 0;
    private DisplayImageOptions displayOptions;
    /**
     * Adapter position of the last picture checked by a tap, or -1 if none; only the single-pick
     * replace path reads it, through clearSelection.
     */
    private int selectedPosition = -1;

    public AvatarGridAdapter(Activity activity, GridView gridView) {
        super(activity);
        this.activity = activity;
        this.gridView = gridView;
        selectedItems = new HashSet<ImageInfoEntity>();
        // Images are cached in memory only and decoded as RGB_565, which takes 2 bytes per pixel
        // rather than ARGB_8888's 4. They are stretched to fill the cell, and default_img is shown
        // while loading, for an empty path and on failure.
        displayOptions = new DisplayImageOptions.Builder().displayer(new FadeInBitmapDisplayer(200))
                .cacheInMemory(true).cacheOnDisc(false)
                .showImageOnLoading(R.drawable.default_img)
                .showImageForEmptyUri(R.drawable.default_img)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .showImageOnFail(R.drawable.default_img).build();
    }

    /**
     * Unchecks the entity at selectedPosition in the data and, if its cell is on screen, in the
     * view; with -1 it does nothing.
     */
    private void clearSelection() {
        if (selectedPosition != -1) {
            ImageInfoEntity entity = getItem(selectedPosition);
            entity.setSelected(false);
            selectedItems.remove(entity);
            refreshItemView(selectedPosition);
        }
    }

    private void refreshItemView(int selectedPosition) {
        final int firstPos = gridView.getFirstVisiblePosition();
        // Grid children cover only the visible cells, so the position is offset by the first
        // visible one; for example, position 12 with first visible 9 is child 3. A scrolled-off
        // cell gives null and is skipped, and getView later redraws it from the entity's flag.
        View view = gridView.getChildAt(selectedPosition - firstPos);
        if (view != null) {
            Holder holder = (Holder) view.getTag();
            holder.shadowCover = view.findViewById(R.id.shadow_cover);
            holder.checkBox= (CheckBox) view.findViewById(R.id.isselected);
            holder.checkBox.setChecked(false);
            holder.shadowCover.setVisibility(View.GONE);
        }
    }

    /**
     *
     * @return 获取选中的图片
     */
    public ArrayList<ImageInfoEntity> getSelectedItems() {
        // Returns a copy, so changes to the returned list don't alter the adapter's set; its order
        // follows the hash set, not the grid.
        return new ArrayList<ImageInfoEntity>(selectedItems);
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = View.inflate(activity, R.layout.item_image_grid, null);
            holder.image = (SquareImageView) convertView.findViewById(R.id.qiv_photo);
            holder.shadowCover = convertView.findViewById(R.id.shadow_cover);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.isselected);
            // A single listener serves every cell, and the tapped position comes from the image's
            // tag set below.
            holder.image.setOnClickListener(this);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        ImageInfoEntity entity = getItem(position);
        if (entity.getImagePath() != null) {
            // Paths are loaded as file URIs, and entities without a path skip loading.
            ImageLoader.getInstance().displayImage("file://" + entity.getImagePath(), holder.image,displayOptions);
        }
        entity.setSelected(entity.isSelected());
        // Binding adds the entity to selectedItems or removes it according to its flag, so
        // entities marked selected before display join the set as they scroll into view.
        if (entity.isSelected()) {
            selectedItems.add(entity);
            holder.checkBox.setChecked(true);
            holder.shadowCover.setVisibility(View.VISIBLE);
        } else {
            selectedItems.remove(entity);
            holder.checkBox.setChecked(false);
            holder.shadowCover.setVisibility(View.GONE);
        }
        // Set on every bind so that a recycled image view reports its current position to onClick.
        holder.image.setTag(position);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // 位置
        int position = (Integer) v.getTag();
        ImageInfoEntity entity = getItem(position);
        // Depends on the cell layout's order: the image sits in a FrameLayout that has the shadow
        // at child 1 and the checkbox at child 2.
        FrameLayout fl = (FrameLayout) v.getParent();
        CheckBox checkBox = (CheckBox) fl.getChildAt(2);
        View shadowView = fl.getChildAt(1);
        int count = selectedItems.size();
        // Below the limit, any tap toggles. For example, with maxSelect 9, initialCount 2 and 6
        // selected, 8 < 9, so a seventh pick is allowed and brings the total to 9.
        if (initialCount + count < maxSelect) {
            if (!entity.isSelected()) {
                selectedPosition = position;
                entity.setSelected(true);
                checkBox.setChecked(true);
                shadowView.setVisibility(View.VISIBLE);
                selectedItems.add(entity);
            } else {
                entity.setSelected(false);
                checkBox.setChecked(false);
                shadowView.setVisibility(View.GONE);
                selectedItems.remove(entity);
            }
        } else {
            // At or over the limit, a tap can only unselect, replace the pick in single-pick mode,
            // or show a warning.
            if (count + initialCount >= maxSelect) {
                if (entity.isSelected()) {
                    entity.setSelected(!entity.isSelected());
                    checkBox.setChecked(false);
                    shadowView.setVisibility(View.GONE);
                    selectedItems.remove(entity);
                } else {
                    if (maxSelect == 1){
                        // select photo once,so replace selected when picture selected
                        selectedItems.clear();
                        // Must run before selectedPosition is overwritten, because it reads the
                        // old position to reset that entity's flag and cell.
                        clearSelection();
                        selectedPosition = position;
                        entity.setSelected(true);
                        checkBox.setChecked(true);
                        shadowView.setVisibility(View.VISIBLE);
                        selectedItems.add(entity);
                    }else {
                     // With several picks allowed and the limit reached, a toast reports the
                     // maximum using the select_full format string.
                     TipTool.onCreateToastDialog(context,
                            String.format(context.getString(R.string.select_full), maxSelect));
                    }
                }
            }
        }
    }

    /**
     * Adds the given entities directly to selectedItems, where they count toward the limit. Their
     * flags are not touched, so once bound, an equal grid entity whose flag is false is removed
     * again by getView.
     */
    public void setEntities(ArrayList<ImageInfoEntity> entities) {
        if (entities != null) {
            selectedItems.addAll(entities);
        }
    }

    /**
     * maxSelect is the total number of picks allowed, including the initialCount items already
     * held.
     */
    public void setTotal(int maxSelect, int initialCount) {
        this.maxSelect = maxSelect;
        this.initialCount = initialCount;
    }

    class Holder {
        private SquareImageView image;
        private View shadowCover;
        private CheckBox checkBox;
    }
}
