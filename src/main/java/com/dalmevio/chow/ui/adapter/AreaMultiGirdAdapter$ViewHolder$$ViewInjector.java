/*
 * Binds the name text, close icon and row layout of an AreaMultiGirdAdapter grid item into its
 * holder, and nulls them again on reset.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class AreaMultiGirdAdapter$ViewHolder$$ViewInjector
{
    /**
     * findRequiredView throws when an id is absent, so item_area_multi_gird must carry all three
     * ids with matching view types.
     */
    public static void inject(final ButterKnife.Finder finder, final AreaMultiGirdAdapter.ViewHolder target, Object source)
    {
        target.communityName = (TextView) finder.findRequiredView(source, R.id.tv_community_name, "field 'mTvCommunityName'");
        target.closeIcon = (ImageView) finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
        target.communityLayout = (LinearLayout) finder.findRequiredView(source, R.id.rl_community, "field 'mRlCommunity'");
    }

    public static void reset(AreaMultiGirdAdapter.ViewHolder target)
    {
        target.communityName = null;
        target.closeIcon = null;
        target.communityLayout = null;
    }
}
