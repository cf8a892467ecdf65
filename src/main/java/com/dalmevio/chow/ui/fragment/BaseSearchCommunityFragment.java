/*
 * Search list limited to one community. When the "community_id" argument is non-empty, a
 * community_id selection joins filterCondition after the base view setup, which is still before
 * onActivityCreated applies the condition.
 */
package com.dalmevio.chow.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dalmevio.chow.entity.filter.SelectionEntity;
import com.dalmevio.chow.ui.adapter.BaseListAdapter;
import com.dalmevio.chow.ui.control.FilterControl;

public abstract class BaseSearchCommunityFragment<T extends FilterControl, E, T2 extends BaseListAdapter> extends BaseSearchFragment<T,E,T2>{


    private String communityId;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null here; a missing or empty id adds no selection.
        communityId = getArguments().getString("community_id");
        if(!TextUtils.isEmpty(communityId)){
            filterCondition.addFilterCondition(new SelectionEntity("community_id","community_id",communityId));
        }

    }
}
