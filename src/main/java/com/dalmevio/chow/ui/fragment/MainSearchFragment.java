/*
 * Runs a search screen where a title shows the chosen house category and an input box sends
 * auto-complete requests to the FilterControl. Results appear in a list over a content area that
 * fades in and out. onCreateView binds the views, applies the category passed in the arguments,
 * makes the content area transparent and wires the listeners. The category is kept only as the
 * title text in typeText, and the later branches compare that text with string resources to choose
 * the hint, keyboard action, request and what a list tap does. The control reports back through
 * the public callbacks, which read lists from modelMap and swap in a new adapter.
 */
package com.dalmevio.chow.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.Community;
import com.dalmevio.chow.entity.GroupItemEntity;
import com.dalmevio.chow.entity.NewHouseEntity;
import com.dalmevio.chow.entity.filter.type.EFilterList;
import com.dalmevio.chow.ui.adapter.GroupAdapter;
import com.dalmevio.chow.ui.adapter.HouseListAdapter;
import com.dalmevio.chow.ui.adapter.NewHouseListAdapter;
import com.dalmevio.chow.ui.adapter.SearchHotAdapter;
import com.dalmevio.chow.ui.control.FilterControl;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.DisplayUtil;
import com.dalmevio.chow.util.KeyBoardUtil;
import com.dalmevio.chow.util.SpUtil;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class MainSearchFragment extends BaseAsynFragment<FilterControl> {

    /**
     * 标题搜索输入框
     */
    EditText searchInput;
    /**
     * 搜索控件
     */
    LinearLayout rootLayout;
    /**
     * 搜索控件所在区域
     */
    LinearLayout contentLayout;
    /**
     * 搜索结果为空时的提示文字
     */
    TextView resultText;
    /**
     * 搜索结果
     */
    ListView searchList;
    /**
     * 标题文本
     */
    TextView typeText;
    /**
     * 标题区域
     */
    LinearLayout searchLayout;
    /**
     * 标题关闭按钮
     */
    ImageView closeIcon;
    /**
     * 搜索图标
     */
    ImageView searchIcon;
    /**
     * 当前城市名称
     */
    TextView currentCityText;

    /**
     * Category picker popup, built on the first showTypeMenu call and reused afterwards together
     * with groupItems, groupAdapter, groupListView and groupPopupView.
     */
    private PopupWindow typePopup;
    /**
     * showSearchContent and hideSearchContent compare the current alpha with 0.5 to tell the
     * state, so the hidden and shown values must stay on opposite sides of 0.5.
     */
    private float hiddenAlpha = 0.0f;
    private float shownAlpha = 1.0f;
    private ArrayList<GroupItemEntity> groupItems;
    private GroupAdapter groupAdapter;
    private ListView groupListView;
    private View groupPopupView;
    /**
     * When true, picking a second-hand community returns it to the calling activity with result
     * code 1009 instead of opening a house list.
     */
    boolean pickMode = false;

    /**
     * 查看传递的参数类型，根据参数类型显示标题
     */
    private void applyFilterListType() {
        // With a category argument, the title text is hidden and the search and close icons are
        // shown. The text is still set, because later branches read it to decide behaviour.
        if (getArguments() != null
                && getArguments().containsKey("filterListType")) {
            searchIcon.setVisibility(View.VISIBLE);
            closeIcon.setVisibility(View.VISIBLE);
            typeText.setVisibility(View.GONE);
            // Bundle.getBoolean returns false when "isflag" is absent, so pick mode is off by
            // default.
            pickMode = getArguments().getBoolean("isflag");
            EFilterList type = (EFilterList) getArguments().getSerializable("filterListType");
            // A switch on null throws NullPointerException, so this key must hold an EFilterList.
            // New-house uses the search action, which onEditorAction turns into opening a result
            // list; the other categories use done, which only hides the keyboard.
            switch (type) {
                case TYPE_HOUSE_ERP:
                    setTitleHintIme(R.string.title_second_house, R.string.search_title_input_community, EditorInfo.IME_ACTION_DONE);
                    break;
                case TYPE_HOUSE_NEW:
                    setTitleHintIme(R.string.title_new_house, R.string.search_title_input_building, EditorInfo.IME_ACTION_SEARCH);
                    break;
                case TYPE_HOUSE_RENT:
                    setTitleHintIme(R.string.title_rent_house, R.string.search_title_input_community, EditorInfo.IME_ACTION_DONE);
                    break;
                case TYPE_HOUSE_MAP:
                    setTitleHintIme(R.string.map_house, R.string.search_title_input_community, EditorInfo.IME_ACTION_DONE);
                    break;
                case TYPE_HOUSE_DEAL:
                    setTitleHintIme(R.string.title_deal_house, R.string.search_title_input_community, EditorInfo.IME_ACTION_DONE);
                    break;
                // Other categories keep the title, hint and keyboard action given by the layout.
                default:
                    break;
            }
        } else {
            closeIcon.setVisibility(View.GONE);
            typeText.setVisibility(View.VISIBLE);
            searchIcon.setVisibility(View.GONE);
        }
    }

    /**
     * 根据类型设置title文字，hint内容和键盘type.
     * @param resId 标题的资源id
     * @param hint hint的资源id
     * @param type 键盘类型
     */
    private void setTitleHintIme(int resId, int hint, int type) {
        typeText.setText(resId);
        searchInput.setHint(hint);
        // The ime option chosen here decides which branch onEditorAction takes when the keyboard
        // action key is pressed.
        searchInput.setImeOptions(type);
    }

    /**
     * 显示标题更改菜单
     * @param anchor 显示位置view
     */
    private void showTypeMenu(View anchor) {
        // The popup is half this width; for example, 1080 gives a 540-wide menu.
        int width = DisplayUtil.getWindowWidth(getActivity());
        // The highlight text given to GroupAdapter is the title at build time; later changes reach
        // the adapter through setTypeString.
        if (typePopup == null) {
            groupPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.group_list, null);
            groupListView = (ListView) groupPopupView.findViewById(R.id.lv_group);
            // The menu offers only three categories: second-hand, new and rent.
            groupItems = new ArrayList<GroupItemEntity>();
            GroupItemEntity saleItem = new GroupItemEntity(getString(R.string.title_second_house),R.drawable.selector_second_house);
            groupItems.add(saleItem);
            GroupItemEntity newItem = new GroupItemEntity(getString(R.string.title_new_house),R.drawable.selector_new_house);
            groupItems.add(newItem);
            GroupItemEntity rentItem = new GroupItemEntity(getString(R.string.title_rent_house),R.drawable.selector_rent_house);
            groupItems.add(rentItem);
            String type = typeText.getText().toString();
            groupAdapter = new GroupAdapter(getActivity(), groupItems, type);
            groupListView.setAdapter(groupAdapter);
            typePopup = new PopupWindow(groupPopupView, width / 2, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        // On PopupWindow, a background drawable together with focus is what lets a touch outside
        // the popup close it.
        typePopup.setBackgroundDrawable(new BitmapDrawable());
        typePopup.setFocusable(true);
        typePopup.showAsDropDown(anchor);

        // The listener is set again on every show; each call replaces the previous listener, so a
        // tap is handled once.
        groupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                typePopup.dismiss();
                String selectedType = groupItems.get(position).getName();
                // Re-picking the current category keeps the typed text. A different category
                // clears it, and through afterTextChanged that empty text hides the results.
                if (!selectedType.equals(typeText.getText().toString())) {
                    searchInput.setText("");
                    typeText.setText(selectedType);
                    groupAdapter.setTypeString(selectedType);
                }

                // The hint and keyboard action are reapplied on every pick, even when the category
                // did not change.
                if (selectedType.equals(getString(R.string.title_new_house))) {
                    searchInput.setHint(getString(R.string.search_title_input_building));
                    searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                } else {
                    searchInput.setHint(getString(R.string.search_title_input_community));
                    searchInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
                }
            }
        });
    }

    /**
     * 自动补全搜索为空时显示
     * @param text 提示文字
     */
    private void showEmptyMessage(String text) {
        // Forces the content area visible without animation, then shows the message in place of
        // the list.
        ViewHelper.setAlpha(contentLayout, shownAlpha);
        resultText.setVisibility(View.VISIBLE);
        resultText.setText(text);
        searchList.setVisibility(View.GONE);
    }

    /**
     * 设置搜索控件区域为透明
     */
    private void resetContentAlpha() {
        // Used on creation: hideSearchContent then finds alpha 0, skips its fade and only hides
        // the keyboard.
        ViewHelper.setAlpha(contentLayout, hiddenAlpha);
        hideSearchContent();
    }

    /**
     * 绑定界面监听
     */
    private void bindListeners() {
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the host activity, not just this fragment.
                getActivity().finish();
            }
        });

        rootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true claims touches that reach the root layout so they go no further.
                return true;
            }
        });

        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the content area outside the list fades it out and hides the keyboard.
                hideSearchContent();
            }
        });

        // Both gaining focus and clicking show the content area, because clicking a field that
        // already has focus brings no focus change.
        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showSearchContent();
                }
            }
        });

        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSearchContent();
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes input of spaces alone count as empty, which hides the results.
                String keyToSearch = s.toString().trim();
                if (keyToSearch.length() > 0) {
                    showSearchContent();
                    // Only categories other than new-house request community auto-complete. In
                    // new-house mode, typing shows the content area but sends nothing, and
                    // searching goes through the keyboard search action.
                    if (!typeText.getText().toString().equals(getString(R.string.title_new_house))) {
                        //非新房时自动补全小区
                        control.getAutoCompleteCommunity(
                               SpUtil.getSelectedCity(getActivity()).getId(), keyToSearch);
                    }
                } else {
                    hideResults();
                }
            }
        });

        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Returning false, for an empty key or an action other than done or search, lets
                // the system handle the key as usual.
                boolean handled = false;
                String key = searchInput.getText().toString().trim();
                if (!TextUtils.isEmpty(key)) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        KeyBoardUtil.hideKeyboard(getActivity());
                        handled = true;
                    } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        NavigateManager.gotoSearchNewHouseListActivity(getActivity(), key, "搜索结果",false);
                        handled = true;
                    }
                }
                return handled;
            }
        });

        searchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tap is routed by the title text and each branch reads the item as a
                // Community. New-house has no branch, so a tap there only hides the keyboard.
                KeyBoardUtil.hideKeyboard(getActivity());
                String selectedType = typeText.getText().toString();
                if (selectedType.equals(getString(R.string.title_second_house))) {   //二手房小区搜索
                    // In pick mode the community's name and id go back to the caller under result
                    // code 1009, and the activity closes.
                    if (pickMode) {
                        Community house = (Community) parent.getAdapter().getItem(position);
                        Intent intent = new Intent();
                        intent.putExtra("community_name", house.getCommunity());
                        intent.putExtra("community_id", house.getCommunity_id());
                        getActivity().setResult(1009, intent);
                        getActivity().finish();
                    } else {
                        Community house = (Community) parent.getAdapter().getItem(position);
                        NavigateManager.gotoSearchHouseListActivity(getActivity(),
                                EFilterList.TYPE_HOUSE_SEARCH_ERP, EFilterList.TYPE_HOUSE_ERP, house.getCommunity_id(),"搜索结果",false);
                    }
                } else if (!selectedType.equals(getString(R.string.title_new_house))) {
                    //租房
                    if (selectedType.equals(getString(R.string.title_rent_house))) {
                        Community house = (Community) parent.getAdapter().getItem(position);
                        NavigateManager.gotoSearchHouseListActivity(getActivity(),
                                EFilterList.TYPE_HOUSE_SEARCH_RENT, EFilterList.TYPE_HOUSE_RENT,
                                house.getCommunity_id(),"搜索结果",false);
                    } else if (selectedType.equals(getString(R.string.map_house))) {
                        //地图找房时返回选中小区的位置
                        Community house = (Community) parent.getAdapter().getItem(position);
                        Intent in = new Intent();
                        in.putExtra("community_name", house.getCommunity());
                        in.putExtra("community_id", house.getCommunity_id());
                        // community_count is sent as the string "0", so the receiver must read it
                        // as a string extra.
                        in.putExtra("community_count", "0");
                        in.putExtra("search_lat", house.getLatitude());
                        in.putExtra("search_lon", house.getLongitude());
                        getActivity().setResult(Activity.RESULT_OK, in);
                        getActivity().finish();
                    } else if (selectedType.equals(getString(R.string.title_deal_house))) {
                        //成交房源时返回选中小区
                        Community house = (Community) parent.getAdapter().getItem(position);
                        Intent in = new Intent();
                        in.putExtra("community_name", house.getCommunity());
                        in.putExtra("community_id", house.getCommunity_id());
                        // Deal mode answers with 1008, while pick mode uses 1009 and the map uses
                        // RESULT_OK, so a caller can tell the three apart.
                        getActivity().setResult(1008, in);
                        getActivity().finish();
                    }
                }
            }
        });

        searchList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Every scroll state change, including the start of a drag, hides the keyboard.
                KeyBoardUtil.hideKeyboard(getActivity());
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        resultText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming touches here makes taps on the empty-result text do nothing.
                return true;
            }
        });

        typeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu drops down from the whole title area rather than from the text.
                showTypeMenu(searchLayout);
            }
        });

    }

    /**
     * 隐藏结果显示区域
     */
    private void hideResults() {
        // Leaves the content area's alpha as it is and hides only the message and the list.
        resultText.setVisibility(View.GONE);
        searchList.setVisibility(View.GONE);
    }

    /**
     * 有数据时，显示结果列表
     */
    private void showResultList() {
        ViewHelper.setAlpha(contentLayout, shownAlpha);
        resultText.setVisibility(View.GONE);
        searchList.setVisibility(View.VISIBLE);
    }


    /**
     * 显示搜索控件界面
     */
    private void showSearchContent() {
        // An alpha at or below 0.5 counts as hidden. The real alpha is set to 1 before the
        // one-second fade runs, so a second call during the fade sees the area as shown and does
        // not restart it. Old results are cleared on each reveal.
        if (ViewHelper.getAlpha(contentLayout) <= 0.5f) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(hiddenAlpha, shownAlpha);
            alphaAnimation.setDuration(1000);
            ViewHelper.setAlpha(contentLayout, shownAlpha);
            contentLayout.startAnimation(alphaAnimation);
            hideResults();
        }
        // The keyboard is shown even when the area was already visible.
        KeyBoardUtil.showKeyboard(searchInput);
    }

    /**
     * 隐藏搜索控件区域
     */
    private void hideSearchContent() {
        // Here the alpha property stays at 1 until onAnimationEnd while setFillAfter holds the
        // faded look, so the area still reads as shown during the one-second fade.
        if (ViewHelper.getAlpha(contentLayout) > 0.5f) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(shownAlpha, hiddenAlpha);
            alphaAnimation.setDuration(1000);
            contentLayout.startAnimation(alphaAnimation);
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    ViewHelper.setAlpha(contentLayout, hiddenAlpha);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        // The keyboard is hidden even when nothing fades.
        KeyBoardUtil.hideKeyboard(getActivity());
    }

    /**
     * 自动补全搜索为空回调
     */
    public void getAutoCompleteCommunityEmpty() {
        // Only the second-hand and rent titles show a message. In map or deal mode, an empty
        // auto-complete leaves the screen as it was.
        if (getString(R.string.title_second_house).equals(typeText.getText().toString())) {
            //二手房
            showEmptyMessage(getString(R.string.search_result_second_house_no_data));
        } else if (getString(R.string.title_rent_house).equals(typeText.getText().toString())) {
            showEmptyMessage(getString(R.string.search_result_rent_house_no_data));
        }
    }

    /**
     * 自动补全搜索到数据回调
     */
    public void getAutoCompleteCommunityFinish() {
        showResultList();

        // The control must have stored the list under "listCommunity" before this call. A fresh
        // adapter replaces the old one, so no earlier rows remain.
        List<Community> communities = modelMap.getList("listCommunity");
        SearchHotAdapter adapter = new SearchHotAdapter(getActivity());
        adapter.addALL(communities);
        searchList.setAdapter(adapter);
    }

    /**
     * 新房搜索为空回调
     */
    public void getNewHouseSearchListEmpty() {
        showEmptyMessage(getString(R.string.search_result_new_house_no_data));
    }

    /**
     * 新房搜索到数据回调
     */
    public void getNewHouseSearchListFinish() {
        showResultList();
        // Rows come from modelMap's "newHouseList" key. In new-house mode the list tap handler has
        // no branch, so tapping these rows only hides the keyboard.
        List<NewHouseEntity> houses = modelMap.getList("newHouseList");
        NewHouseListAdapter adapter = new NewHouseListAdapter(getActivity());
        adapter.addALL(houses);
        searchList.setAdapter(adapter);
    }

    public void getRentHouseSearchListEmpty() {
        // Rent search results use the same empty text as rent auto-complete.
        showEmptyMessage(getString(R.string.search_result_rent_house_no_data));
    }

    public void getRentHouseSearchListFinish() {
        showResultList();
        // Read as a raw List, so the element type is not checked at compile time.
        List houses = modelMap.getList("rentHouseList");
        HouseListAdapter adapter = new HouseListAdapter(getActivity(), true);
        adapter.addALL(houses);
        searchList.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout params are not applied by a
        // container.
        View view = inflater.inflate(R.layout.main_search_fragment, null);
        // Injection must come first, because the next three calls use the bound fields.
        ButterKnife.inject(this, view);
        applyFilterListType();
        resetContentAlpha();
        bindListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, so callbacks from the control must not arrive once
        // the view is destroyed.
        ButterKnife.reset(this);
    }

}
