/*
 * Grid adapter whose items are ShareControlEntity objects, each drawn as a TextView with its title
 * and an icon above it. It may also carry an IShareDetail or a SecondRentShareImpl, which
 * BottomGirdActionView reads to decide how a tapped item shares. It forwards activity results to
 * every item.
 */
package com.dalmevio.chow.ui.share.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.share.ShareControlEntity;
import com.dalmevio.chow.ui.share.detail.SecondRentShareImpl;
import com.dalmevio.chow.ui.share.inter.IShareDetail;

import java.util.List;

public class ShareAdapter<E> extends BaseAdapter {
    private List<E> list;
    private Activity activity;
    private LayoutInflater inflater;
    /**
     * At most one of shareInfo and newShareInfo is set, depending on the constructor used; with
     * the two-argument constructor both stay null.
     */
    private IShareDetail shareInfo;
    private SecondRentShareImpl newShareInfo;

    public ShareAdapter(Activity activity, List<E> list) {

        this.list = list;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    public ShareAdapter(Activity activity, List<E> list, SecondRentShareImpl newShareInfo) {
        this(activity, list);
        this.newShareInfo = newShareInfo;
    }

    public ShareAdapter(Activity activity, List<E> list, IShareDetail shareInfo) {
        this(activity, list);
        this.shareInfo = shareInfo;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public E getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public SecondRentShareImpl getNewShareInfo() {
        return newShareInfo;
    }

    public IShareDetail getShareInfo() {
        return shareInfo;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The share_item layout's root must be a TextView and every list item a
        // ShareControlEntity, or these casts throw.
        TextView textView = (TextView) inflater.inflate(R.layout.share_item, null);
        ShareControlEntity shareControlEntity = (ShareControlEntity) getItem(position);
        String title = activity.getString(shareControlEntity.getResTitle());
        Drawable drawalbe = activity.getResources().getDrawable(shareControlEntity.getResIcon());
        textView.setText(title);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawalbe, null, null);
        return textView;
    }

    /**
     * Each item receives every result, whatever its request code; an empty list does nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ShareControlEntity shareControlEntity = (ShareControlEntity) getItem(i);
            shareControlEntity.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Swaps in the new list reference and redraws the grid.
     */
    public void update(List<E> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}
