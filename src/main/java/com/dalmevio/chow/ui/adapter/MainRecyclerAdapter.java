/*
 * Feeds the home RecyclerView from a FormatMainManager that holds head rows, then switchable
 * content rows and a footer, each tagged with an integer view type. getItemViewType asks the
 * manager for the type, onCreateViewHolder maps it to a layout and holder, and onBindViewHolder
 * picks the holder by instanceof and fills it from manager entities or adapter fields such as
 * city, cityList, items and adList. Public setters change that state and call notify methods to
 * rebind. One MainViewPagerView is shared by the pager row and reports tab changes back through
 * updateViewPager.
 */
package com.dalmevio.chow.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.entity.ADEntity;
import com.dalmevio.chow.entity.AgentBase;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.ErpHouseListEntity;
import com.dalmevio.chow.entity.HomeConfigEntity;
import com.dalmevio.chow.entity.HouseBuyAgentEntity;
import com.dalmevio.chow.entity.InitCountEntity;
import com.dalmevio.chow.entity.NewHouseEntity;
import com.dalmevio.chow.entity.SaleHouseListEntity;
import com.dalmevio.chow.entity.TypeName;
import com.dalmevio.chow.entity.filter.type.EFilterList;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.ui.NewMainEntryActivity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.main.entity.MainUIEntity;
import com.dalmevio.chow.ui.main.manager.FormatMainManager;
import com.dalmevio.chow.util.AnimationUtil;
import com.dalmevio.chow.util.DisplayUtil;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.SpUtil;
import com.dalmevio.chow.views.MainViewPagerView;
import com.dalmevio.chow.widget.FlagCircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for the home page list: header items followed by the recommended content.
 */
public class MainRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MainViewPagerView.OnChangedViewPagerListener {
    /**
     * Three image-loader option sets that all cache in memory and on disc and differ only in the
     * drawable shown while loading, for an empty URI and on failure.
     */
    private DisplayImageOptions headImageOptions;
    private DisplayImageOptions emptyImageOptions;
    private DisplayImageOptions bannerImageOptions;
    private ArrayList<MainUIEntity> data;
    private Context context;
    /**
     * Checked by updateViewPager: when the list for a chosen tab is null or empty, the adapter
     * asks dataListChangeListener to load that tab.
     */
    private ArrayList<ErpHouseListEntity> erpHouseList = new ArrayList<>();
    private ArrayList<AgentBase> agentList = new ArrayList<>();
    private ArrayList<SaleHouseListEntity> saleHouseList = new ArrayList<>();
    /**
     * Shortcut entries and pager tab entries from the home config; updateOptional replaces both,
     * and the optional row builds one button per entry of items.
     */
    private ArrayList<TypeName> items = new ArrayList<>();
    private ArrayList<TypeName> lists = new ArrayList<>();
    /**
     * Ads from the home config; the ad area click opens the first one's URL and adPagerAdapter
     * shows one page per ad.
     */
    private ArrayList<ADEntity> adList = new ArrayList<>();
    /**
     * Kept non-null: updateConfig and updateConfigCountEntity swap a null argument for an empty
     * InitCountEntity, so gotoSaleHouse can read its count directly.
     */
    private InitCountEntity initCount = new InitCountEntity();
    /**
     * Selected city read from SpUtil at construction; shown in the header when present and passed
     * to the second-hand and deal house lists.
     */
    private City city;
    /**
     * Source for both the city grid cells and the city picked on a grid click, so both use the
     * same positions.
     */
    private ArrayList<City> cityList = new ArrayList<>();
    private FormatMainManager mainManager;
    /**
     * Only read by adPagerAdapter.setPrimaryItem, which passes it on in place of the position it
     * receives; nothing in this class changes it from 0.
     */
    private int viewPagerPosition = 0;
    /**
     * Set only by the constructor: cityName labels the ad row, and the other two fill the news
     * row, so that row keeps the values given at construction.
     */
    private String cityName, averagePriceText, numsText;
    /**
     * One pager view for the whole adapter, created in the constructor with this adapter as its
     * change listener; onBindViewHolder moves it into whichever pager row is bound.
     */
    private MainViewPagerView viewPagerView;
    /**
     * updateViewPager calls this when a chosen tab has no data, so it needs to be set before the
     * pager can change tabs.
     */
    private OnDataListChangeListener dataListChangeListener;

    /**
     * The activity becomes the context for inflating, image loading and navigation; several clicks
     * cast it to NewMainEntryActivity, so passing another Activity type makes those clicks throw
     * ClassCastException.
     */
    public MainRecyclerAdapter(Activity activity, String cityName, String averagePriceText, String numsText) {
        this.context = activity;
        this.cityName = cityName;
        this.averagePriceText = averagePriceText;
        this.numsText = numsText;
        this.city = SpUtil.getSelectedCity(activity);
        data = new ArrayList<>();
        // Must run before anything reads mainManager, since it is what creates the manager.
        initHeadItems();
        headImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_head)
                .showImageForEmptyUri(R.drawable.default_head)
                .showImageOnFail(R.drawable.default_head)
                .build();
        emptyImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_img_null)
                .showImageForEmptyUri(R.drawable.default_img_null)
                .showImageOnFail(R.drawable.default_img_null)
                .build();
        bannerImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .showImageOnLoading(R.drawable.banner)
                .showImageForEmptyUri(R.drawable.banner)
                .showImageOnFail(R.drawable.banner)
                .build();
        // Registering this adapter makes tab changes in the shared pager call updateViewPager.
        viewPagerView = new MainViewPagerView(context);
        viewPagerView.setOnChangedViewPagerListener(this);
    }

    /**
     * Each number is a view type from onCreateViewHolder: 0 is the city and calculator header, 1
     * is ads, 2 the shortcut row, 8 a loading row, 10 the price news row.
     */
    private void initHeadItems() {
        // A fresh manager, then the head rows in display order: header, ads, shortcuts, a loading
        // row and news. updateOptional later removes the loading row and adds the optional and
        // pager rows.
        mainManager = new FormatMainManager();
        mainManager.addHeadItem(new MainUIEntity(0));
        mainManager.addHeadItem(new MainUIEntity(1));
        mainManager.addHeadItem(new MainUIEntity(2));
        mainManager.addHeadItem(new MainUIEntity(8));
        mainManager.addHeadItem(new MainUIEntity(10));
    }


    /**
     * Maps each view type to a layout and holder class. The three status footers share
     * main_load_status and differ only in holder class, which onBindViewHolder uses to choose the
     * message; types 8 and 203 both inflate main_loading, and any unlisted type falls back to a
     * DefaultViewHolder over main_home_header.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.main_home_always, viewGroup, false);
                holder = new AlwaysViewHolder(view);
                break;
            case 10:
                view = LayoutInflater.from(context).inflate(R.layout.main_home_news, viewGroup, false);
                holder = new NewsViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.main_home_ads, viewGroup, false);
                holder = new AdsViewHolder(view);
                break;
            // Type 4 rows are added by updateOptional and host the shared pager view.
            case 4:
                view = LayoutInflater.from(context).inflate(R.layout.main_viewpager_layout, viewGroup, false);
                holder = new ViewPagerViewHolder(view);
                break;
            case 7:
                holder = new SecondHouseViewHolder(LayoutInflater.from(context).inflate(R.layout.house_item_layout, viewGroup, false));
                break;
            case 5:
                holder = new NewHouseViewHolder(LayoutInflater.from(context).inflate(R.layout.recommended_new_item, viewGroup, false));
                break;
            case 6:
                holder = new AgentViewHolder(LayoutInflater.from(context).inflate(R.layout.recommended_agent_item, viewGroup, false));
                break;
            case 8:
                holder = new DefaultViewHolder(LayoutInflater.from(context).inflate(R.layout.main_loading, viewGroup, false));
                break;
            // Footer types, added by changeTab and addFootItem: 203 loading, 204 no data, 201 no
            // more, 202 failed.
            case 203:
                holder = new FootLoadingViewHolder(LayoutInflater.from(context).inflate(R.layout.main_loading, viewGroup, false));
                break;
            case 204:
                holder = new FootNoDataViewHolder(LayoutInflater.from(context).inflate(R.layout.main_load_status, viewGroup, false));
                break;
            case 201:
                holder = new FootNoMoreViewHolder(LayoutInflater.from(context).inflate(R.layout.main_load_status, viewGroup, false));
                break;
            case 202:
                holder = new FootFailedViewHolder(LayoutInflater.from(context).inflate(R.layout.main_load_status, viewGroup, false));
                break;
            case 0:
                holder = new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.main_home_city_header, viewGroup, false));
                break;
            case 3:
                holder = new OptionalViewHolder(LayoutInflater.from(context).inflate(R.layout.main_home_optional, viewGroup, false));
                break;
            default:
                holder = new DefaultViewHolder(LayoutInflater.from(context).inflate(R.layout.main_home_header, viewGroup, false));

        }
        return holder;
    }

    /**
     * A chain of separate instanceof checks rather than a switch on the type, so each block fills
     * only its own holder kind. The entity casts assume the manager stores the matching class for
     * each content type, for example a SaleHouseListEntity behind every type 7 row. Optional views
     * are set in both branches because holders are reused and would otherwise keep the previous
     * row's state.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SecondHouseViewHolder) {
            final SecondHouseViewHolder secondHouseViewHolder = (SecondHouseViewHolder) holder;
            final SaleHouseListEntity house = (SaleHouseListEntity) mainManager.getItem(position).getEntity();
            // An empty cover URL hides the image instead of showing a placeholder; VISIBLE is
            // restored for the next house that has one.
            if (IsNullOrEmpty.isEmpty(house.getCover_image_url())) {
                secondHouseViewHolder.mIvCoverPhoto.setVisibility(View.GONE);
            } else {
                secondHouseViewHolder.mIvCoverPhoto.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(house.getCover_image_url(), secondHouseViewHolder.mIvCoverPhoto, emptyImageOptions);
            }
            secondHouseViewHolder.mTvTitle.setText(house.getTitle());
            secondHouseViewHolder.mTvHouseCommunity.setText(house.getCommunity());
            secondHouseViewHolder.mTvHouseSalePrice.setText(house.getPrice(context));
            secondHouseViewHolder.mTvUnit.setText(house.getUnit());
            secondHouseViewHolder.mTvAvgPrice.setText(house.getAvg_price());
            // These two views are always hidden on home-page rows.
            secondHouseViewHolder.mIvUpdown.setVisibility(View.GONE);
            secondHouseViewHolder.mTvType.setVisibility(View.GONE);
            // With room counts this reads like "3室2厅  89㎡  南"; otherwise it shows only area and
            // direction, and only if both are present; else it is empty.
            if (house.getRoom() != null && house.getLiving_room() != null) {
                secondHouseViewHolder.mTvHouseSpec.setText(house.getRoom() + "室" + house.getLiving_room() + "厅  " + house.getArea() + "㎡  " + house.getDirection());
            } else if (house.getArea() != null && house.getDirection() != null) {
                secondHouseViewHolder.mTvHouseSpec.setText(house.getArea() + "㎡  " + house.getDirection());
            } else {
                secondHouseViewHolder.mTvHouseSpec.setText("");
            }
            // All five tag slots start hidden so a reused holder drops the previous house's tags.
            // Each tag then shows the slot whose string resource equals its desc, for example a
            // desc equal to R.string.subway lights tagC in that tag's color. Descs matching none
            // are skipped, and Color.parseColor throws IllegalArgumentException on a color string
            // it cannot parse.
            secondHouseViewHolder.tagA.setVisibility(View.GONE);
            secondHouseViewHolder.tagB.setVisibility(View.GONE);
            secondHouseViewHolder.tagC.setVisibility(View.GONE);
            secondHouseViewHolder.tagD.setVisibility(View.GONE);
            secondHouseViewHolder.tagE.setVisibility(View.GONE);
            if (house.getTag() != null) {
                for (int i = 0; i < house.getTag().size(); i++) {
                    if (house.getTag().get(i).getDesc().equals(context.getString(R.string.manerweiyi))) {
                        secondHouseViewHolder.tagA.setVisibility(View.VISIBLE);
                        secondHouseViewHolder.tagA.setText(house.getTag().get(i).getDesc());
                        secondHouseViewHolder.tagA.setTextColor(Color.parseColor(house.getTag().get(i).getColor()));
                    } else if (house.getTag().get(i).getDesc().equals(context.getString(R.string.schoolDistrict))) {
                        secondHouseViewHolder.tagB.setVisibility(View.VISIBLE);
                        secondHouseViewHolder.tagB.setText(house.getTag().get(i).getDesc());
                        secondHouseViewHolder.tagB.setTextColor(Color.parseColor(house.getTag().get(i).getColor()));
                    } else if (house.getTag().get(i).getDesc().equals(context.getString(R.string.subway))) {
                        secondHouseViewHolder.tagC.setVisibility(View.VISIBLE);
                        secondHouseViewHolder.tagC.setText(house.getTag().get(i).getDesc());
                        secondHouseViewHolder.tagC.setTextColor(Color.parseColor(house.getTag().get(i).getColor()));
                    } else if (house.getTag().get(i).getDesc().equals(context.getString(R.string.exclusive))) {
                        secondHouseViewHolder.tagD.setVisibility(View.VISIBLE);
                        secondHouseViewHolder.tagD.setText(house.getTag().get(i).getDesc());
                        secondHouseViewHolder.tagD.setTextColor(Color.parseColor(house.getTag().get(i).getColor()));
                    } else if (house.getTag().get(i).getDesc().equals(context.getString(R.string.key))) {
                        secondHouseViewHolder.tagE.setVisibility(View.VISIBLE);
                        secondHouseViewHolder.tagE.setText(house.getTag().get(i).getDesc());
                        secondHouseViewHolder.tagE.setTextColor(Color.parseColor(house.getTag().get(i).getColor()));
                    }
                }
            }
            // The listener is replaced on each bind and captures this row's house, so a reused
            // holder always opens the house it currently shows.
            secondHouseViewHolder.mContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigateManager.gotoSecondHouseDetailActivity(context, house.getId(), "sale");
                }
            });
        }

        if (holder instanceof NewHouseViewHolder) {
            final NewHouseViewHolder newHouseViewHolder = (NewHouseViewHolder) holder;
            final NewHouseEntity house = (NewHouseEntity) mainManager.getItem(position).getEntity();
            // Loads even for an empty URL; emptyImageOptions then shows default_img_null.
            ImageLoader.getInstance().displayImage(house.getCover_image_url(), newHouseViewHolder.mIvCoverPhoto, emptyImageOptions);
            newHouseViewHolder.mTvTitle.setText(house.getName());
            // The whole price block is hidden when isEmptyZero accepts the unit pay value;
            // otherwise it is shown with that value.
            if (IsNullOrEmpty.isEmptyZero(house.getUnit_pay())) {
                newHouseViewHolder.mLSalePrice.setVisibility(View.GONE);
            } else {
                newHouseViewHolder.mLSalePrice.setVisibility(View.VISIBLE);
                newHouseViewHolder.mTvHouseSalePrice.setText(house.getUnit_pay());
            }
            // Decoration, purpose and address each hide their view when empty, so rows with
            // missing fields drop those views instead of showing blank tags.
            if (IsNullOrEmpty.isEmpty(house.getDecoration())) {
                newHouseViewHolder.mTagDecoration.setVisibility(View.GONE);
            } else {
                newHouseViewHolder.mTagDecoration.setVisibility(View.VISIBLE);
                newHouseViewHolder.mTagDecoration.setText(house.getDecoration());
            }
            if (IsNullOrEmpty.isEmpty(house.getPurpose())) {
                newHouseViewHolder.mTagPurpose.setVisibility(View.GONE);
            } else {
                newHouseViewHolder.mTagPurpose.setVisibility(View.VISIBLE);
                newHouseViewHolder.mTagPurpose.setText(house.getPurpose());
            }
            if (IsNullOrEmpty.isEmpty(house.getAddress())) {
                newHouseViewHolder.mTvHouseAddress.setVisibility(View.GONE);
            } else {
                newHouseViewHolder.mTvHouseAddress.setVisibility(View.VISIBLE);
                newHouseViewHolder.mTvHouseAddress.setText(house.getAddress());
            }
            newHouseViewHolder.mWrapLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigateManager.gotoNewHouseDetailActivity(context, house.getId());
                }
            });
        }

        if (holder instanceof AgentViewHolder) {
            AgentViewHolder agentViewHolder = (AgentViewHolder) holder;
            // Agent rows show company, name and the flag avatar, and build one UserEntity per bind
            // that both contact buttons share.
            final HouseBuyAgentEntity entity = (HouseBuyAgentEntity) mainManager.getItem(position).getEntity();
            agentViewHolder.mAgentCompany.setText(entity.getCompany_name());
            agentViewHolder.mAgentName.setText(entity.getUser_name());
            agentViewHolder.flagCircleImageView.fillCircleHeadView(entity.getAgentBase(), context, true);
            //用于聊天实体，开聊填充值
            final UserEntity user = new UserEntity(
                    entity.getIm(),
                    entity.getUser_name(),
                    entity.getCompany_name(),
                    entity.getAvatar(),
                    0, 0);
            // Phone and chat use the same gate: with a valid token they pass the user to the
            // activity's blackFilter, phone with 171 and chat with 170; without one they open the
            // activity's login popup.
            agentViewHolder.mPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UrlManager.checkToken()) {
                        ((NewMainEntryActivity) context).blackFilter(171, user);
                    } else {
                        ((NewMainEntryActivity) context).launchLoginPop();
                    }
                }
            });
            agentViewHolder.mChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UrlManager.checkToken()) {
                        ((NewMainEntryActivity) context).blackFilter(170, user);
                    } else {
                        ((NewMainEntryActivity) context).launchLoginPop();
                    }
                }
            });
        }
        if (holder instanceof ViewPagerViewHolder) {
            ViewPagerViewHolder viewPagerViewHolder = (ViewPagerViewHolder) holder;
            // The type 4 row entity is the tab list set by updateOptional or updateViewPager.
            viewPagerView.updateEntity((ArrayList<TypeName>) mainManager.getItem(position).getEntity());
            // Clearing first drops whatever the container held from an earlier bind.
            viewPagerViewHolder.mViewPagerContainer.removeAllViews();
            View pagerView = viewPagerView.getView();
            // The shared view may still sit in another row's container, and Android's addView
            // throws IllegalStateException for a child that already has a parent, so it is
            // detached first.
            if (pagerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) pagerView.getParent()).removeView(pagerView);
            }
            viewPagerViewHolder.mViewPagerContainer.addView(pagerView);
        }
        if (holder instanceof NewsViewHolder) {
            NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
            // Shows the constructor's count and price strings; tapping the row opens
            // gotoHangQingActivity.
            newsViewHolder.tvNums.setText(numsText);
            newsViewHolder.tvAveragePrice.setText(averagePriceText);
            newsViewHolder.rlHangqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigateManager.gotoHangQingActivity(context);
                }
            });

        }
        if (holder instanceof AlwaysViewHolder) {

            AlwaysViewHolder alwaysViewHolder = (AlwaysViewHolder) holder;
            // Each shortcut opens its screen through NavigateManager; the second-hand and deal
            // lists receive the stored city, while the new and rent lists do not.
            alwaysViewHolder.llSecondHouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openErpHouseList();
                }
            });
            alwaysViewHolder.llNewHouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigateManager.gotoHouseContainer(context, EFilterList.TYPE_HOUSE_NEW);
                }
            });
            alwaysViewHolder.llRentHouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigateManager.gotoHouseContainer(context, EFilterList.TYPE_HOUSE_RENT);
                }
            });
            alwaysViewHolder.llSaleHouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only selling a house needs a login; without a valid token the user is sent
                    // to the login screen instead.
                    if (UrlManager.checkToken()) {
                        NavigateManager.gotoEntrustActivity(context, "house_sale", context.getResources().getString(R.string.main_housesaled));
                    } else {
                        NavigateManager.goToLoginActivity(context, 1);
                    }
                }
            });
            alwaysViewHolder.llMapHouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigateManager.MapView.gotoMapHouseActivity(context);
                }
            });
            alwaysViewHolder.llCalculator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigateManager.gotoWebViewActivity(context);
                }
            });
            alwaysViewHolder.llQueryTaxation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigateManager.gotoQueryTaxationActivity(context);
                }
            });
            alwaysViewHolder.llQueryDeal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigateManager.gotoHouseContainer(context, EFilterList.TYPE_HOUSE_DEAL, city);
                }
            });
        }

        if (holder instanceof OptionalViewHolder) {
            LinearLayout container = ((OptionalViewHolder) holder).mOptionalContainer;
            // The row is rebuilt from items on every bind: old buttons go, then each entry gets a
            // centered TextView.
            container.removeAllViews();
            for (final TypeName item : items) {
                TextView itemView = new TextView(context);
                itemView.setText(item.getName());
                itemView.setGravity(android.view.Gravity.CENTER);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Known types open their screens; any other type string leaves the button
                        // doing nothing.
                        switch (item.getType()) {
                            case "second_house":
                                openErpHouseList();
                                break;
                            case "gold_agent":
                                NavigateManager.gotoGoldAgent(context);
                                break;
                            case "new_house":
                                NavigateManager.gotoHouseContainer(context, EFilterList.TYPE_HOUSE_NEW);
                                break;
                            case "rent_house":
                                NavigateManager.gotoHouseContainer(context, EFilterList.TYPE_HOUSE_RENT);
                                break;
                        }
                    }
                });
                // Width 0 with weight 1 splits the row evenly, so four items take a quarter of the
                // width each.
                container.addView(itemView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }

        // The three status footers share one layout and differ only in the string set here.
        if (holder instanceof FootNoMoreViewHolder) {
            FootNoMoreViewHolder noMoreViewHolder = (FootNoMoreViewHolder) holder;
            noMoreViewHolder.statusText.setText(R.string.no_more_message);
        }
        if (holder instanceof FootFailedViewHolder) {
            FootFailedViewHolder footFailedViewHolder = (FootFailedViewHolder) holder;
            footFailedViewHolder.statusText.setText(R.string.loading_failed);
        }
        if (holder instanceof FootNoDataViewHolder) {
            FootNoDataViewHolder footNoDataViewHolder = (FootNoDataViewHolder) holder;
            footNoDataViewHolder.statusText.setText(R.string.no_data);
        }

        if (holder instanceof HeaderViewHolder) {
            final HeaderViewHolder header = (HeaderViewHolder) holder;
            // Both grids are rebuilt on every bind, which is how setCityList's
            // notifyItemChanged(0) brings new cities into view.
            setupCityGrid(header.mCityGridView);
            setupCalculatorGrid(header.mCalculateGridView);
            // The grid position indexes cityList directly; this holds because setupCityGrid built
            // the cells from that same list in order.
            header.mCityGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a city hides the grid and changes the city through the main screen.
                    header.mCityGridView.setVisibility(View.GONE);
                    ((NewMainEntryActivity) context).changeCity(cityList.get(position));
                }
            });
            // Tapping the current city toggles the city strip; opening it hides the calculator
            // grid so only one panel shows. The grid starts INVISIBLE, which keeps it in layout
            // unlike GONE, and after 100 ms turns visible and runs a 500 ms scale and alpha
            // animation from 0 to 1 on each child present at that moment.
            header.mCurrentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (header.mWrapCity.getVisibility() == View.VISIBLE) {
                        header.mWrapCity.setVisibility(View.GONE);
                    } else {
                        header.mCalculateGridView.setVisibility(View.GONE);
                        header.mWrapCity.setVisibility(View.VISIBLE);
                        header.mCityGridView.setVisibility(View.INVISIBLE);
                        header.mCityGridView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                header.mCityGridView.setVisibility(View.VISIBLE);
                                int childCount = header.mCityGridView.getChildCount();
                                for (int i = 0; i < childCount; i++) {
                                    View child = header.mCityGridView.getChildAt(i);
                                    AnimationUtil.animateScaleAlpha(child, 500, 0f, 1f, 0f, 1f);
                                }
                            }
                        }, 100);

                    }
                }
            });
            // Positions follow setupCalculatorGrid's order: 0 opens gotoCalculator with an amount
            // of 0, 1 the tax calculator; any tap then closes the grid.
            header.mCalculateGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            NavigateManager.gotoCalculator(context, 0d);
                            break;
                        case 1:
                            NavigateManager.gotoTaxCalculatorActivity(context);
                            break;
                    }
                    header.mCalculateGridView.setVisibility(View.GONE);
                }
            });
            // A visible grid is simply closed. Otherwise the grid opens only when the displayed
            // city name contains 北京, closing the city strip and using the same delayed reveal as
            // the city grid; any other city skips the grid and opens the calculator directly.
            header.mCalculateLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (header.mCalculateGridView.getVisibility() == View.VISIBLE) {
                        header.mCalculateGridView.setVisibility(View.GONE);
                    } else {
                        if (header.mCurrentCityView.getText().toString().contains("北京"))
                        {
                            header.mWrapCity.setVisibility(View.GONE);
                            header.mCalculateGridView.setVisibility(View.INVISIBLE);
                            header.mCalculateGridView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    header.mCalculateGridView.setVisibility(View.VISIBLE);
                                    int childCount = header.mCalculateGridView.getChildCount();
                                    for (int i = 0; i < childCount; i++) {
                                        View child = header.mCalculateGridView.getChildAt(i);
                                        AnimationUtil.animateScaleAlpha(child, 500, 0f, 1f, 0f, 1f);
                                    }
                                }
                            }, 100);
                        } else {
                            NavigateManager.gotoCalculator(context, 0d);
                        }

                    }
                }
            });
            // With no saved city the label keeps whatever text it already had, including text from
            // a previous bind.
            if (city != null) {
                header.mCurrentCityView.setText(city.getName());
            }
        }
        if (holder instanceof AdsViewHolder) {
            final AdsViewHolder adsViewHolder = (AdsViewHolder) holder;
            // Shows cityName from the constructor; tapping it opens the city list.
            adsViewHolder.cityText.setText(cityName);
            adsViewHolder.cityText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigateManager.gotoCityListActivity(context);
                }
            });
            adsViewHolder.adSearchLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the URL of the first entry in adList, so that list must hold at least
                    // one ad when this is tapped.
                    NavigateManager.goToAdvertDetail((Activity) context, adList.get(0).getUrl());
                }
            });
            // Switches the main activity's check boxes to the search one and then calls
            // controlShow(1).
            adsViewHolder.homeSearchLayout.
                    setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((NewMainEntryActivity) context).chatCheckBox.setChecked(false);
                            ((NewMainEntryActivity) context).homeCheckBox.setChecked(false);
                            ((NewMainEntryActivity) context).searchCheckBox.setChecked(true);
                            ((NewMainEntryActivity) context).controlShow(1);
                        }
                    });
        }
    }

    /**
     * Builds one map per city under the keys CityImage, CityName and CityId, passed to IconAdapter
     * with the ids of city_item's three views. The grid gets one column per city and a width of
     * 100 dp per column, scaled by DisplayUtil.dip2px, so the cells lie in a single row; five
     * cities give a 500 dp wide grid, and an empty list gives zero width and zero columns.
     */
    private void setupCityGrid(GridView gridView) {
        ArrayList<Map<String, Object>> listCityIcons = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < cityList.size(); i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("CityImage", cityList.get(i).getImage());
            map.put("CityName", cityList.get(i).getName());
            map.put("CityId", cityList.get(i).getId());
            listCityIcons.add(map);
        }
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        int columns = listCityIcons.size();
        // one 100dp column per city
        params.width = DisplayUtil.dip2px(context, 100) * columns;
        gridView.setLayoutParams(params);
        gridView.setNumColumns(columns);
        IconAdapter cityAdapter = new IconAdapter(context, listCityIcons, R.layout.city_item,
                new String[]{"CityImage", "CityName", "CityId"},
                new int[]{R.id.city_icon, R.id.city_name, R.id.city_id});
        gridView.setAdapter(cityAdapter);
    }

    private void setupCalculatorGrid(GridView gridView) {
        int[] imageId = new int[]{R.drawable.cash_calculator_icon,
                R.drawable.tax_calculator_icon};
        String[] iconName = new String[]{context.getString(R.string.calculator_title), context.getString(R.string.title_activity_tax_calculator)};

        ArrayList<Map<String, Object>> listCalculatorIcons = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < imageId.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("CityImage", "drawable://" + imageId[i]);
            map.put("CityName", iconName[i]);
            listCalculatorIcons.add(map);
        }
        IconAdapter calculatorAdapter = new IconAdapter(context, listCalculatorIcons, R.layout.city_item,
                new String[]{"CityImage", "CityName"},
                new int[]{R.id.city_icon, R.id.city_name});
        gridView.setAdapter(calculatorAdapter);
    }


    /**
     * Zero before the manager exists; otherwise whatever count the manager reports.
     */
    @Override
    public int getItemCount() {
        return mainManager != null ? mainManager.getCount() : 0;
    }

    /**
     * Position 0 is the city header, the first head item added by initHeadItems; rebinding it
     * rebuilds the city grid from the new list.
     */
    public void setCityList(ArrayList<City> cityList) {
        this.cityList = cityList;
        notifyItemChanged(0);
    }

    public void setOnDataListChangeListener(OnDataListChangeListener listener) {
        this.dataListChangeListener = listener;
    }

    /**
     * Lets the manager switch its content for judge, then rebinds the list.
     */
    public void change(int judge, FormatMainManager.OnCallNetworkDataListener listener) {
        mainManager.change(judge, listener);
        notifyDataSetChanged();
    }

    public boolean isLoadingMore(){
        return mainManager.isLoadingMore();
    }

    /**
     * Replaces the content rows of the given type through the manager, then rebinds every row.
     */
    public void initContentData(int type, ArrayList<MainUIEntity> datas) {
        mainManager.initContentData(type, datas);
        notifyDataSetChanged();
    }

    /**
     * Clears the content for the new tab and appends a 203 footer, so the tab shows a loading row
     * until initContentData or addFootItem changes the content.
     */
    public void changeTab(int judge) {
        mainManager.initContentData(judge, new ArrayList<MainUIEntity>());
        mainManager.addContentFootItem(new MainUIEntity(203));
        notifyDataSetChanged();
    }

    /**
     * The entity's type picks the footer holder: 201 no more, 202 failed, 203 loading, 204 no
     * data.
     */
    public void addFootItem(MainUIEntity entity) {
        mainManager.addContentFootItem(entity);
        notifyDataSetChanged();
    }

    /**
     * Hands appended rows to the manager; notifyDataSetChanged then rebinds every row, head rows
     * included.
     */
    public void addContentData(int type, ArrayList<MainUIEntity> data) {
        mainManager.addContentData(type, data);
        notifyDataSetChanged();
    }

    /**
     * Swaps null for an empty entity and rebinds the header; updateConfigCountEntity stores the
     * same way without rebinding anything.
     */
    public void updateConfig(InitCountEntity initCount) {
        this.initCount = initCount == null ? new InitCountEntity() : initCount;
        notifyItemChanged(0);
    }

    public void updateConfigCountEntity(InitCountEntity initCount) {
        this.initCount = initCount == null ? new InitCountEntity() : initCount;
    }

    /**
     * Stores the shortcut, tab and ad lists, removes the head loading row of type 8, and adds the
     * optional row of type 3 holding items and the pager row of type 4 holding lists.
     */
    public void updateOptional(HomeConfigEntity homeConfigEntity) {
        items = homeConfigEntity.getItem();
        lists = homeConfigEntity.getList();
        adList = homeConfigEntity.getAd();
        mainManager.removeHeadLoading(8);
        mainManager.addHeadItem(new MainUIEntity(3, items));
        mainManager.addHeadItem(new MainUIEntity(4, lists));
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mainManager.getType(position);
    }

    /**
     * Called by the shared pager on a tab change; a null typeName does nothing. Otherwise head row
     * 4 takes the pager's current entities, and the listener is asked to load when the list
     * checked for that tab is null or empty: agent checks agentList, new_house checks
     * erpHouseList, sale_house checks saleHouseList, and any other type only redraws.
     */
    @Override
    public void updateViewPager(TypeName typeName) {
        if (typeName != null) {
            mainManager.updateHead(4, viewPagerView.getViewEntities());
            switch (typeName.getType()) {
                case "agent":
                    if (agentList == null || agentList.size() == 0) {
                        dataListChangeListener.changeTo(typeName);
                    }
                    break;
                case "new_house":
                    if (erpHouseList == null || erpHouseList.size() == 0) {
                        dataListChangeListener.changeTo(typeName);
                    }
                    break;
                case "sale_house":
                    if (saleHouseList == null || saleHouseList.size() == 0) {
                        dataListChangeListener.changeTo(typeName);
                    }
                    break;
            }
            notifyDataSetChanged();
        }
    }

    public View getViewPagerView() {
        return viewPagerView.getView();
    }

    /**
     * Tells the add screen whether any sale listings exist: a count of 2 passes true, 0 passes
     * false.
     */
    public void gotoSaleHouse() {
        NavigateManager.gotoAddSaleHouse((NewMainEntryActivity) context, initCount.getSale_house_count() > 0);
    }

    public void gotoValuationHouse() {
    }

    public ArrayList<MainUIEntity> getData() {
        return data;
    }

    /**
     * Shared by the second-hand shortcut and the optional row's second_house button.
     */
    private void openErpHouseList() {
        NavigateManager.gotoHouseContainer(context, EFilterList.TYPE_HOUSE_ERP, city);
    }

    /**
     * Receives the tab that needs content when updateViewPager finds that tab's list empty.
     */
    public interface OnDataListChangeListener {
        void changeTo(TypeName typeName);
    }

    /**
     * Pager adapter showing one ImageView per ad; it reads adList on each call, so getCount
     * follows updateOptional and is 0 while the list is null.
     */
    private PagerAdapter adPagerAdapter = new PagerAdapter() {
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, viewPagerPosition, object);
        }

        @Override
        public int getCount() {
            return adList != null ? adList.size() : 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ADEntity entity = adList.get(position);
            String entityUrl = entity.getImage();

            // Only image values starting with http, https included, are loaded as given; any other
            // value is replaced by an empty URI.
            if (entityUrl.startsWith("http")) {
                ImageLoader.getInstance().displayImage(entityUrl, imageView, bannerImageOptions);
            } else {
                ImageLoader.getInstance().displayImage("", imageView, bannerImageOptions);
            }
            // The ImageView is both the page view and its key, which isViewFromObject's identity
            // check and destroyItem rely on.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    /**
     * Holds the city header views; the fields are package-private so the injector in the same
     * package can assign them when the constructor calls ButterKnife.inject.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mCurrentLayout;
        LinearLayout mChooseCity;
        TextView mCurrentCityView;
        GridView mCityGridView;
        GridView mCalculateGridView;
        ImageView mCalculate;
        LinearLayout mCalculateLayout;
        HorizontalScrollView mWrapCity;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    static class AdsViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout adSearchLayout;
        LinearLayout homeSearchLayout;
        TextView cityText;

        public AdsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Only tvNums, tvAveragePrice and rlHangqing are touched by onBindViewHolder.
     */
    static class NewsViewHolder extends RecyclerView.ViewHolder {
        TextView tvNewsTitle;
        ImageView ivNewsArrow;
        TextView tvCityAverage;
        TextView tvAveragePrice;
        TextView tvPriceUnits;
        TextView tvNumTitle;
        TextView tvNums;
        TextView tvNumUnits;
        RelativeLayout rlHangqing;

        public NewsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    static class AlwaysViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout llSecondHouse;
        LinearLayout llNewHouse;
        LinearLayout llRentHouse;
        LinearLayout llSaleHouse;
        LinearLayout llMapHouse;
        LinearLayout llCalculator;
        LinearLayout llQueryTaxation;
        LinearLayout llQueryDeal;

        public AlwaysViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    static class OptionalViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mOptionalContainer;

        public OptionalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    static class ViewPagerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mViewPagerContainer;

        public ViewPagerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Views of a second-hand house row, including five tag slots that onBindViewHolder shows by
     * tag text.
     */
    static class SecondHouseViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvCoverPhoto;
        TextView mTvTitle;
        TextView mTvHouseCommunity;
        TextView mTvHouseSalePrice;
        TextView mTvUnit;
        TextView tagA;
        TextView tagB;
        TextView tagC;
        TextView tagD;
        TextView tagE;
        TextView mTvHouseSpec;
        ImageView mIvUpdown;
        TextView mTvType;
        TextView mTvAvgPrice;
        RelativeLayout mContainer;
        TextView mTvFlagSale;
        TextView mTvFlagValid;

        public SecondHouseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    static class NewHouseViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvCoverPhoto;
        TextView mTvTitle;
        TextView mTvHouseAddress;
        TextView mTvHouseSalePrice;
        TextView mTagPurpose;
        TextView mTagDecoration;
        LinearLayout mWrapLayout;
        LinearLayout mLSalePrice;

        NewHouseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    static class AgentViewHolder extends RecyclerView.ViewHolder {
        FlagCircleImageView flagCircleImageView;
        TextView mAgentName;
        TextView mAgentCompany;
        TextView mPhone;
        TextView mChat;
        LinearLayout mWrapLayout;

        AgentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Holder with no bound views, used for the head loading row and for unlisted view types; it
     * only keeps the inflated view.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder {
        public DefaultViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Loading footer of type 203, with nothing to bind.
     */
    static class FootLoadingViewHolder extends RecyclerView.ViewHolder {

        public FootLoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The status footers differ only in class, which onBindViewHolder uses to pick the message.
     */
    static class FootNoDataViewHolder extends RecyclerView.ViewHolder {
        TextView statusText;

        public FootNoDataViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    static class FootFailedViewHolder extends RecyclerView.ViewHolder {
        TextView statusText;

        public FootFailedViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    static class FootNoMoreViewHolder extends RecyclerView.ViewHolder {

        TextView statusText;

        public FootNoMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

        }
    }

}
