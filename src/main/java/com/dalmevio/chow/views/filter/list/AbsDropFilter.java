/*
 * Base for drop-down filter panels. The constructor inflates the layout id that a subclass returns
 * from initLayout into this view and binds its fields. The two-argument constructor then stores
 * the type and calls setUpView. fillData passes a list to setData and then calls onLoadFinish,
 * which subclasses override to end a loading state.
 */
package com.dalmevio.chow.views.filter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.chow.entity.filter.type.EFilterType;
import com.dalmevio.chow.ui.callback.OnFilterViewClickCallBack;

import java.util.List;

public abstract class AbsDropFilter extends LinearLayout implements IDropFilter {

    protected OnFilterViewClickCallBack listener;
    protected EFilterType type;

    public AbsDropFilter(Context context) {
        super(context);
        // Runs inside the superclass constructor call, so a subclass's initLayout runs before that
        // subclass's own constructor body.
        inflate(this);
    }

    public AbsDropFilter(Context context, EFilterType type) {
        this(context);
        this.type = type;
        // setUpView also runs before the subclass constructor body; MoreDropFilterView, for
        // example, assigns moreCondition only afterwards.
        setUpView();
    }


    @Override
    public void fillData(List list) {
        setData(list);
        onLoadFinish();
    }

    @Override
    public void inflate(ViewGroup root) {
        View view = LayoutInflater.from(getContext())
                .inflate(initLayout(), root);
        ButterKnife.inject(this, view);
    }

    public abstract int initLayout();

    @Override
    public void onLoadFinish() {

    }

    public abstract void setData(List data);

    public void setListener(OnFilterViewClickCallBack listener) {
        this.listener = listener;
    }

    public void setUpView() {
    }
}
