/*
 * Builds a tab strip from a list of TypeName items and tracks which one is selected. getView
 * inflates the outer layout, and populateTabs fills its container with one inflated tab per item.
 * The checked tab, or the first tab when none is checked, shows an underline. Tapping a tab of a
 * different type rewrites the checked flags in the list and notifies the listener. After a tap
 * this class changes only the data and selectedItem, not the underlines on views already built.
 */
package com.dalmevio.chow.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.TypeName;

import java.util.ArrayList;

public class MainViewPagerView {
	private OnChangedViewPagerListener listener;
	private ArrayList<TypeName> items = new ArrayList<TypeName>();
	private Context context;
	private TypeName selectedItem;
	/**
	 * One shared LayoutParams instance is passed to every addView; the constructors set its weight
	 * to 1, so all tabs split the container's width equally.
	 */
	private LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.WRAP_CONTENT);

	public interface OnChangedViewPagerListener {
		public void updateViewPager(TypeName title);
	}

	public MainViewPagerView(Context context) {
		this.itemLayoutParams.weight = 1;
		this.context = context;
	}

	public MainViewPagerView(Context context, ArrayList<TypeName> items) {
		this.itemLayoutParams.weight = 1;
		this.context = context;
		this.items = items;
	}

	/**
	 * 填充布局View itemView 1:添加所有子选项卡 2：处理选中效果
	 * 
	 * @param viewPagerContainer
	 */
	private void populateTabs(LinearLayout viewPagerContainer) {
		// The container starts empty, so its only children are the tabs added below and child 0 is
		// the tab for items.get(0).
		viewPagerContainer.removeAllViews();
		// A null list leaves the container empty and selectedItem unset.
		if (items != null) {
			int itemSize = items.size();
			boolean isSelectIndexZero = true;// 是否没有选中子Item
			for (int index = 0; index < itemSize; index++) {
				final TypeName item = items.get(index);
				View itemView = LayoutInflater.from(context).inflate(
						R.layout.main_viewpager_item, null);
				((TextView) itemView.findViewById(R.id.viewpager_title))
						.setText(item.getName());// 子选项卡名称填充
				// If several items are checked, each gets an underline and selectedItem ends up as
				// the last checked one.
				if (item.isChecked()) {// 如果为选中
					// 填充底部横线
					itemView.findViewById(R.id.viewpager_bottom_line)
							.setVisibility(View.VISIBLE);
					isSelectIndexZero = false;
					selectedItem = item;
				} else {
					itemView.findViewById(R.id.viewpager_bottom_line)
							.setVisibility(View.INVISIBLE);
				}
				// 子选项卡选中实现
				itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onItemSelected(item);
					}
				});
				// 每一个子选项卡添加到ViewPager的container中
				viewPagerContainer.addView(itemView, itemLayoutParams);
			}
			// This runs only when no item was checked and the list is non-empty. It marks the
			// first item checked in the data and shows the underline on its built view.
			if (isSelectIndexZero && (itemSize > 0)) {// 若没有选中Item则第一个子Item默认选中
				selectedItem = items.get(0);
				items.get(0).setChecked(true);
				viewPagerContainer.getChildAt(0)
						.findViewById(R.id.viewpager_bottom_line)
						.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 当任意一个子选项卡被选中时，在此进行选中效果处理
	 * 
	 * @param title
	 */
	private void onItemSelected(TypeName title) {
		// Tabs are compared by getType with equals, so tapping the already selected tab does
		// nothing. selectedItem comes from populateTabs, which has run before any tab exists to be
		// tapped.
		if (!title.getType().equals(selectedItem.getType())) {// 点击没有选中的子选项卡时
			// 选中效果切换
			for (int i = 0; i < items.size(); i++) {
				TypeName item = items.get(i);
				if (item.getType().equals(selectedItem.getType())) {// 已选中
					item.setChecked(false);
				} else if (item.getType().equals(title.getType())) {// 将要选中
					item.setChecked(true);
				} else {// 未选中项
					item.setChecked(false);
				}
			}
			// 当ViewPager子选项卡点击后，列表进行更新
			selectedItem = title;
			// The listener must have been set through setOnChangedViewPagerListener before a tab
			// is tapped.
			listener.updateViewPager(title);
		}

	}

	/**
	 * 返回ViewPager的总View
	 * 
	 * @return
	 */
	public View getView() {
		View mainView = LayoutInflater.from(context).inflate(
				R.layout.main_viewpager_layout, null);// 加载ViewPager总布局文件

		LinearLayout viewPagerContainer = (LinearLayout) mainView
				.findViewById(R.id.viewpager_container);// 获取ViewPager container.用来存放子选项卡
		// 将子选项卡进行填充
		populateTabs(viewPagerContainer);
		return mainView;
	}

	/**
	 * Returns the live list, so callers see the checked flags that taps change.
	 */
	public ArrayList<TypeName> getViewEntities() {
		return items;
	}

	public void setOnChangedViewPagerListener(
			OnChangedViewPagerListener onChangedViewPagerListener) {
		this.listener = onChangedViewPagerListener;
	}

	/***
	 * 更新数据
	 * 
	 * @param title
	 */
	public void updateEntity(ArrayList<TypeName> title) {
		// Only the reference is swapped; existing tabs and selectedItem stay as they are until
		// getView builds a new strip.
		items = title;
	}

}
