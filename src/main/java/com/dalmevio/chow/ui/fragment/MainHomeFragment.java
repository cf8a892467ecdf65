/*
 * Shows the home screen list: a RecyclerView whose MainRecyclerAdapter is built from the current
 * city name, unit price and deal count, and filled with recommendation pages fetched through the
 * FilterControl. onCreateView asks for the app config and builds a first adapter with empty
 * values; getAPPConfigCallBack then stores the config values, rebuilds the list around a new
 * adapter and may show an update dialog. changeTo stores a numeric type code as the list's tag and
 * has the adapter trigger the first-page request, while scrolling down to the last item asks for
 * the next page with that tag. The getData and getMoreData callbacks read results from modelMap,
 * replace or append rows, and add a footer row whose code depends on the outcome.
 */
package com.dalmevio.chow.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalmevio.chow.EallApplication;
import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.ADEntity;
import com.dalmevio.chow.entity.APPConfigEntity;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.CityListEntity;
import com.dalmevio.chow.entity.HomeConfigEntity;
import com.dalmevio.chow.entity.InitCountEntity;
import com.dalmevio.chow.entity.TypeName;
import com.dalmevio.chow.ui.ActiviteDetailsPageActivity;
import com.dalmevio.chow.ui.adapter.MainRecyclerAdapter;
import com.dalmevio.chow.ui.control.FilterControl;
import com.dalmevio.chow.ui.main.entity.MainUIEntity;
import com.dalmevio.chow.ui.main.manager.FormatMainManager;
import com.dalmevio.chow.util.SpUtil;
import com.dalmevio.chow.views.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MainHomeFragment extends BaseAsynFragment<FilterControl> implements MainRecyclerAdapter.OnDataListChangeListener {
    private MainRecyclerAdapter adapter;
    private RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    private HomeConfigEntity homeConfig;
    private LinearLayout titleContainer;
    private AlertDialog.Builder updateDialogBuilder;
    private APPConfigEntity appConfig;
    /**
     * cityName starts as "" and unitPrice and dealNum start null, so the first adapter, built
     * before any config arrives, gets these values.
     */
    private String cityName = "";
    private String unitPrice;
    private String dealNum;
    private DividerItemDecoration dividerDecoration;
    /**
     * Set by onCreateView so that the onResume right after it skips a second config request; that
     * onResume clears it.
     */
    private boolean configRequestedInCreateView;

    /**
     * Maps a type string to the code stored as the list tag and sent with data requests:
     * "sale_house" gives 7, "new_house" 5, "agent" 6, and any other string falls back to 7. A null
     * type throws NullPointerException, as any switch on a null String does.
     */
    private int mapTypeToCode(String type) {
        switch (type) {
            case "sale_house":
                return 7;
            case "new_house":
                return 5;
            case "agent":
                return 6;
        }
        return 7;
    }

    /**
     * Wraps each item of data in a MainUIEntity tagged with the same type code, keeping order; an
     * empty list yields an empty result. For example, type 5 with three items gives three
     * entities, each of type 5.
     */
    private <T> ArrayList<MainUIEntity> toUIEntities(int type, List<T> data) {
        ArrayList<MainUIEntity> entities = new ArrayList<>();
        for (int i = 0, size = data.size(); i < size; i++) {
            final T t = data.get(i);
            MainUIEntity entity = new MainUIEntity(type, t);
            entities.add(entity);
        }
        return entities;
    }

    /**
     * Builds the list and a fresh adapter from the current cityName, unitPrice and dealNum. It
     * runs from onCreateView and again from getAPPConfigCallBack, so each call replaces the
     * adapter and drops the earlier one together with its rows.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Removing the decoration from a previous run keeps repeated setup from stacking a second
        // divider on the list.
        if (dividerDecoration != null) {
            recyclerView.removeItemDecoration(dividerDecoration);
        }
        dividerDecoration = new DividerItemDecoration(getActivity(), layoutManager
				.getOrientation());
        recyclerView.addItemDecoration(dividerDecoration);
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// 判断是否滚动到了底部
				// getItemCount ：LayoutManager重写的方法
				// findLastVisibleItemPosition：返回屏幕上可见的最后一个Item的position
				if (layoutManager.findLastVisibleItemPosition() + 1 == layoutManager
						.getItemCount() && dy > 0) {// 滑动到最后一个item

					// 防止多次加载更多
					if (adapter.isLoadingMore()) {
						// Asks for the next page with the type code that changeTo stored in the
						// tag. The request goes out only when the last item is visible, the scroll
						// moved downward (dy > 0) and the adapter reports isLoadingMore() as true.
						MainHomeFragment.this.control.getRecommedDataMore(recyclerView.getTag());
					}

				}

			}
		});

        // The adapter takes the city, price and deal values at construction, which is why the
        // config callback rebuilds the list after it updates them.
        adapter = new MainRecyclerAdapter(getActivity(), cityName, unitPrice, dealNum);

        adapter.setOnDataListChangeListener(MainHomeFragment.this);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setMinimumHeight(2000);
        // homeConfig is reset on every setup to a default holding a single ad entry, so any
        // earlier config is overwritten.
        homeConfig = createDefaultConfig();
        InitCountEntity initEntity = createInitCountEntity();
        adapter.updateConfig(initEntity);
        adapter.updateOptional(homeConfig);
        // get(0) needs the config's list to hold at least one entry; changeTo then requests data
        // for that first entry.
        TypeName item = homeConfig.getList().get(0);
        changeTo(item);
    }

    private HomeConfigEntity createDefaultConfig() {
        HomeConfigEntity entity = new HomeConfigEntity();
        ArrayList<ADEntity> list = new ArrayList<>();
        // The ad's image field holds the drawable resource id turned into a string, paired with
        // the advert detail URL constant.
        list.add(new ADEntity(R.drawable.error_ad + "", ActiviteDetailsPageActivity.ADVERT_URL));
        entity.setAd(list);
        return entity;
    }

    private InitCountEntity createInitCountEntity() {
        return new InitCountEntity();
    }

    /**
     * 去掉标题指示器
     */
    public void removeViewPagerView() {
        titleContainer.removeAllViews();
    }

    /**
     * Clearing first keeps the container holding at most the adapter's view pager view, even when
     * this is called repeatedly.
     */
    public void addViewPagerView() {
        titleContainer.removeAllViews();
        titleContainer.addView(adapter.getViewPagerView());
    }

    @Override
    public void changeTo(TypeName name) {
        // 区分二手房、出租、代售、新房
        if (name != null) {
            final int typeCode = mapTypeToCode(name.getType());
            // The scroll listener reads this tag back, so load-more requests use the type of the
            // most recently selected TypeName.
            recyclerView.setTag(typeCode);
            adapter.change(typeCode, new FormatMainManager.OnCallNetworkDataListener() {
                // 处理完数据后回调该方法
                @Override
                public void callNetworkData() {

                    // controller进行网络请求
                    MainHomeFragment.this.control.getRecommedData(typeCode);
                }
            });
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_home_fragment, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.main_layout);
        titleContainer = (LinearLayout) view.findViewById(R.id.title_container);
        control.getAPPConfig();
        // Setting the flag right after the request lets the following onResume skip a duplicate
        // request.
        configRequestedInCreateView = true;
        setupRecyclerView();

        return view;
    }

    public void updateInitCountEntityData(InitCountEntity entity) {
        // Forwards to whichever adapter is current, which after a config callback is the rebuilt
        // one.
        adapter.updateConfigCountEntity(entity);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * A failed first page only adds the footer with code 202; the rows already in the adapter are
     * left as they are.
     */
    public void getDataFail() {
        adapter.addFootItem(new MainUIEntity(202));
    }

    public void getDataInadequate() {
        // The "type" entry is unboxed to int, so a missing value throws. The first page is read
        // from list key "recommend" and replaces the content.
        int type = (int) modelMap.get("type");
        ArrayList<MainUIEntity> entities = toUIEntities(type, modelMap.<Object>getList("recommend"));
        adapter.initContentData(type, entities);
        adapter.addFootItem(new MainUIEntity(201));
    }

    /**
     * Same flow as getDataInadequate, except that the footer added after replacing the content
     * uses code 203.
     */
    public void getDataAdequate() {
        int type = (int) modelMap.get("type");
        ArrayList<MainUIEntity> entities = toUIEntities(type, modelMap.<Object>getList("recommend"));
        adapter.initContentData(type, entities);
        adapter.addFootItem(new MainUIEntity(203));
    }

    /**
     * An empty first page adds footer 204, a code that no load-more callback uses.
     */
    public void getDataEmpty() {
        adapter.addFootItem(new MainUIEntity(204));
    }

    public void getDataComplete() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SpUtil.getSelectedCity(getActivity());
    }

    public void getMoreDataFail() {
        adapter.addFootItem(new MainUIEntity(202));
    }

    public void getMoreDataInadequate() {
        int type = (int) modelMap.get("type");
        // Load-more results are read with getList(2), not the "recommend" key used for the first
        // page, and are appended after the existing rows instead of replacing them.
        ArrayList<MainUIEntity> entities = toUIEntities(type, modelMap.<Object>getList(2));
        adapter.addContentData(type, entities);
        adapter.addFootItem(new MainUIEntity(201));
    }

    public void getMoreDataAdequate() {
        int type = (int) modelMap.get("type");
        ArrayList<MainUIEntity> entities = toUIEntities(type, modelMap.<Object>getList(2));
        adapter.addContentData(type, entities);
        adapter.addFootItem(new MainUIEntity(203));
    }

    /**
     * An empty next page adds footer 201, the same code as a short page, unlike the 204 used when
     * the first page is empty.
     */
    public void getMoreDataEmpty() {
        adapter.addFootItem(new MainUIEntity(201));
    }

    public void getAPPConfigCallBack() {
        // The cast expects modelMap to hold an APPConfigEntity under "appConfig". Its update entry
        // is dereferenced below without a null check, so it must be present.
        appConfig = (APPConfigEntity) modelMap.get("appConfig");
        if (appConfig.getDeal_info() != null) {
            unitPrice = appConfig.getDeal_info().getUnit_price();
            dealNum = appConfig.getDeal_info().getDeal_num();
        } else {
            // Without deal info, both values fall back to the string "0" for the adapter.
            unitPrice = "0";
            dealNum = "0";
        }

        if (appConfig.getCity_list() != null && appConfig.getCity_list().size() > 0) {
            // The loop does not stop at a match, so if several cities have is_current "1" the last
            // one wins; an is_current of null would throw.
            for (int n = 0; n < appConfig.getCity_list().size(); n++) {
                if (appConfig.getCity_list().get(n).getIs_current().equals("1")) {
                    cityName = appConfig.getCity_list().get(n).getName();
                }
            }
            // The rebuild comes after cityName, unitPrice and dealNum are set, so the new adapter
            // gets them, and before setCityList, so the cities reach the new adapter. With an
            // empty or missing city list, the old adapter is kept.
            setupRecyclerView();
            ArrayList<City> cities = new ArrayList<>();
            for (CityListEntity item : appConfig.getCity_list()) {
                City city = new City(item.getName(), item.getId());
                city.setLatitude(item.getLatitude());
                city.setLongitude(item.getLongitude());
                cities.add(city);
            }
            adapter.setCityList(cities);
        }

        // getVersion returns "" when the package lookup fails, and in that case any non-empty
        // server version shows the dialog. The check is plain string inequality, so a server
        // version older than the installed one also prompts.
        if (!appConfig.getUpdate().getVersion().equals(getVersion())) {
            updateDialogBuilder = new AlertDialog.Builder(getActivity());
            updateDialogBuilder.setMessage("检测到新版本，是否升级？");
            updateDialogBuilder.setTitle("版本更新提示");
            updateDialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Hands the server's version and download URL to the application-level update
                    // routine.
                    EallApplication.getInstance().update(appConfig.getUpdate().getVersion(), appConfig.getUpdate().getUrl());
                }
            });
            updateDialogBuilder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // Not cancelable, so the dialog closes only through one of its two buttons.
            updateDialogBuilder.setCancelable(false);
            updateDialogBuilder.create().show();
        }

    }

    /**
     * Returns the installed package's versionName, or "" if the lookup throws; the exception is
     * only printed.
     */
    public String getVersion() {
        String version = "";
        try {
            PackageManager manager = getActivity().getPackageManager();
            PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume after onCreateView skips the request already made there. Each later
        // resume fetches the config again, which rebuilds the list when a non-empty city list
        // arrives.
        if (configRequestedInCreateView) {
            configRequestedInCreateView = false;
        } else {
            control.getAPPConfig();
        }

    }
}
