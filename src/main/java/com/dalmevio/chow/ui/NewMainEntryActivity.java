/*
 * Hosts the main screen: a three-tab bottom bar of check boxes (home, search, chat) that swaps
 * fragments in one container, plus a right-hand drawer of account and app actions.
 * onCheckedChanged keeps one tab box checked and calls controlShow, which hides the current
 * fragment and shows or adds the target under a tag built from the tab index and the stored
 * account; showFragment instead rebuilds a tab from scratch. The control object's requests are
 * answered through the *CallBack methods, which read their results from modelMap. Two preference
 * counters, the app-use count and the main-page entry count, decide when the rating popup appears.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.entity.AppInfoEntity;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.HaveBuyHouse;
import com.dalmevio.chow.entity.RecentlyTypeEntity;
import com.dalmevio.chow.entity.InitCountEntity;
import com.dalmevio.chow.entity.RecentlyTypeEntity;
import com.dalmevio.chow.event.message.EventCenter;
import com.dalmevio.chow.event.message.EventMessage;
import com.dalmevio.chow.event.message.MessageType;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.im.interfaces.IMInterfaces;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.ui.adapter.EvaluateAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.ui.fragment.MainChatFragment;
import com.dalmevio.chow.ui.fragment.MainHomeFragment;
import com.dalmevio.chow.ui.fragment.MainSearchFragment;
import com.dalmevio.chow.ui.listener.MarketItemClickListener;
import com.dalmevio.chow.ui.listener.ShareItemClickListener;
import com.dalmevio.chow.ui.share.ShareManager;
import com.dalmevio.chow.ui.share.detail.AppShareImpl;
import com.dalmevio.chow.ui.share.view.ShareAdapter;
import com.dalmevio.chow.ui.share.view.BottomGirdActionView;
import com.dalmevio.chow.util.AppInfoUtil;
import com.dalmevio.chow.util.KeyBoardUtil;
import com.dalmevio.chow.util.SpUtil;
import com.dalmevio.chow.util.StringUtils;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.util.TipTool;
import com.dalmevio.chow.widget.CircleImageView;
import com.dalmevio.chow.widget.dialog.BasePopDialog;
import com.dalmevio.chow.widget.dialog.MarketScorePopDialog;
import com.dalmevio.chow.widget.dialog.SucEnterDialog;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import de.devland.esperandro.Esperandro;

import java.util.List;

/**
 * 新布局容器 用于展示 主界面，聊天界面，查询界面
 */
public class NewMainEntryActivity extends BaseActivity<SingleControl>
    implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, EventCenter.EventListener {

  /**
   * Checking any of the three tab boxes runs onCheckedChanged, which swaps the fragment and
   * unchecks the other two boxes.
   */
  public CheckBox homeCheckBox;

  public CheckBox chatCheckBox;

  public CheckBox searchCheckBox;

  ImageView meImage;
  RelativeLayout navBar;
  FrameLayout fragmentContent;
  DrawerLayout drawerLayout;

  CircleImageView profileImage;
	TextView tvNickname;
	TextView tvMyFollow;
	TextView tvBrowseRecord;
	TextView tvMyFavourite;
	TextView tvMyHouse;
	TextView tvMyPurchase;
	TextView tvMyHouseRecord;
	TextView tvSetting;
	TextView tvJudgeApp;
	TextView tvShareApp;
	TextView tvFeedBack;
	TextView tvAbout;
  LinearLayout llLoginOrRegister;
	LinearLayout llDrawerRight;
  ImageView ivChatUnread;
  TextView tvLoginEkeonline;
  TextView tvMyEntrustList;
  TextView tvNoDisturb;

  /**
   * Static, so it outlives this instance. resolveCityCallBack sets it, and createFragment passes
   * it to each new home fragment as the "inputCity" argument; while it is null, no argument is
   * set.
   */
  public static City selectedCity = null;
  /**
   * Index of the visible tab (0 home, 1 search, 2 chat), set by controlShow and showFragment;
   * onKeyDown uses it to choose between leaving the app and going back to home.
   */
  private int currentIndex = 0;
  /**
   * Tag of the visible fragment, used to hide that fragment on the next switch.
   */
  private String currentTag;
  private FragmentManager fragmentManager;
  private int navBarHeight;
  private DisplayImageOptions displayOptions;
  private BottomGirdActionView marketView;
  private BottomGirdActionView shareView;
  private MarketScorePopDialog marketScorePopDialog;
  /**
   * Null until getHaveBuyHouseCallBack runs; goToBuyHouseOperation treats null as false.
   */
  private HaveBuyHouse haveBuyHouse;
  /**
   * Id of the box whose tab is shown. It starts at home to match initDefaultFragment and lets
   * onCheckedChanged refuse an uncheck of the active tab.
   */
  private int checkedTabId = R.id.home;
  private ActionBarDrawerToggle drawerToggle;
  /**
   * Kept between changeCity and the server answer, because changeCityCallback receives no
   * argument.
   */
  private City chosenCity;

  public static void ChangeToSearch() {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    ButterKnife.inject(this);
    // Replaced later in onCreate by initImageOptions, with the same settings plus a 200 ms
    // fade-in.
    displayOptions = new DisplayImageOptions.Builder().
        cacheInMemory(true).
        cacheOnDisc(true).
        showImageOnLoading(R.drawable.default_user_head).
        showImageForEmptyUri(R.drawable.default_user_head).
        showImageOnFail(R.drawable.default_user_head).
        build();
    // Runs after ButterKnife.inject because it checks homeCheckBox, and the listeners are bound
    // later, so this check does not go through onCheckedChanged.
    initDefaultFragment();
    // Counts one use per creation of this activity, not per resume.
    countAppUse();
    // Built here so that marketView and shareView are non-null when tv_judge_app or tv_share_app
    // is clicked.
    initBottomViews();
    bindClickListeners();
    initDrawer();
    initImageOptions();
    control.getActivateIMAccount(this);
    // 筛选配置（排序等）缓存下来，匹配房源等页面直接读取
    control.getSearchConfig(SpUtil.getSelectedCity(this));
    // Also called from onNewIntent, so a push or chat launch is handled both on first start and
    // when the activity is reused.
    handleLaunchIntent(getIntent());
  }

  /**
   * Reads "from": "push" selects the chat tab and opens the notification screen; "chat" selects
   * the chat tab and, only when "goto" is also "chat", opens a conversation with the serialized
   * "user_entity". Any other or missing value leaves the tab as it is.
   */
  private void handleLaunchIntent(Intent intent) {
    String from = intent.getStringExtra("from");
    if ("push".equals(from)) {
      chatCheckBox.setChecked(true);
      NavigateManager.gotoNotificationActivity(this);
    } else if ("chat".equals(from)) {
      chatCheckBox.setChecked(true);
      String type = intent.getStringExtra("goto");
      if ("chat".equals(type)) {
        UserEntity userEntity = (UserEntity) intent.getSerializableExtra("user_entity");
        NavigateManager.Chat.gotoChat(this, userEntity);
      }
    }
  }

  /**
   * 将数量传给首页
   * @param initCountEntity
   */
  private void updateHomeCount(InitCountEntity initCountEntity) {
    if(initCountEntity!=null){
      fragmentManager = getSupportFragmentManager();
      Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag(0));
      // The home fragment is looked up by its tag, so counts reach it even while another tab is on
      // top.
      if(fragment!=null&&fragment instanceof MainHomeFragment){
        MainHomeFragment mainHomeFragment = (MainHomeFragment) fragment;
        mainHomeFragment.updateInitCountEntityData(initCountEntity);
      }
    }

  }

  /**
   * 更新抬头
   *
   * @param flag
   */
  private void updateUserInfo(boolean flag) {
    Log.i("flag登录",flag+"");
    // The login prompt shows only when logged out. The avatar and nickname are refreshed when
    // logged in and cleared after a logout.
    tvLoginEkeonline.setVisibility(flag?View.GONE:View.VISIBLE);
    if (flag) {
      ImageLoader.getInstance()
          .displayImage(getSharePrefence(AccountSharePreference.class).user_avatar(), profileImage, displayOptions);
      tvNickname.setText(getSharePrefence(AccountSharePreference.class).user_name());
    } else {
      ImageLoader.getInstance().cancelDisplayTask(profileImage);
      profileImage.setImageResource(R.drawable.default_user_head);
      tvNickname.setText("");
    }
  }

  /**
   * showFragment.
   *
   * @param index
   */
  private void showFragment(int index) {
    // A tab switch queued just before (checking the home box runs controlShow) is run now, so the
    // lookups below see the fragment it added.
    fragmentManager.executePendingTransactions();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    // Unlike controlShow, this always adds a new fragment, first removing any instance under the
    // same tag, so the container keeps one copy.
    Fragment fragment = fragmentManager.findFragmentByTag(currentTag);
    if (fragment != null) {
      fragmentTransaction.hide(fragment);
    }
    // The target tab's old instance is removed in the same transaction, so the new one replaces
    // it; for example, after a city change, home is rebuilt with the new inputCity argument.
    Fragment oldFragment = fragmentManager.findFragmentByTag(fragmentTag(index));
    if (oldFragment != null) {
      fragmentTransaction.remove(oldFragment);
    }
    currentIndex = index;
    currentTag = fragmentTag(index);
    fragmentTransaction.add(R.id.fragment_content, createFragment(index), currentTag);
    // Unlike commit, commitAllowingStateLoss does not throw when called after the activity state
    // has been saved; the change may then be lost if the activity is restored.
    fragmentTransaction.commitAllowingStateLoss();
  }

  /**
   * Builds the tag from the container id, the tab index and the stored account; for example, index
   * 2 for account "a" gives the container id followed by "2a". Fragments added under one account
   * are therefore not found after the account changes, and the next switch adds fresh ones.
   */
  private String fragmentTag(int index) {
    return R.id.fragment_content + "" + index + Esperandro.getPreferences(AccountSharePreference.class, this).account();
  }

  private int getLayoutId() {
    return R.layout.activity_main_new;
  }

  /**
   * createFragment.
   *
   * @param index
   */
  private Fragment createFragment(int index) {
    // Index 0 gives home, 1 search and 2 chat; any other index returns null.
    Fragment fragment = null;
    switch (index) {
      case 0:
        fragment = new MainHomeFragment();
        // A new home fragment gets the city argument only once resolveCityCallBack has set
        // selectedCity.
        if (selectedCity != null) {
          Bundle bundle = new Bundle();
          bundle.putSerializable("inputCity", selectedCity);
          fragment.setArguments(bundle);
        }
        break;
      case 1:
        fragment = new MainSearchFragment();
        break;
      case 2:
        fragment = new MainChatFragment();
        break;
    }
    return fragment;
  }

  private void initImageOptions() {
    displayOptions = new DisplayImageOptions.Builder().
        displayer(new FadeInBitmapDisplayer(200)).
        cacheInMemory(true).
        cacheOnDisc(true).
        showImageOnLoading(R.drawable.default_user_head).
        showImageForEmptyUri(R.drawable.default_user_head).
        showImageOnFail(R.drawable.default_user_head).
        build();

    // Posted so the height is read after the first layout pass, when top and bottom hold real
    // positions; for example, top 1800 and bottom 1944 give 144.
    navBar.post(new Runnable() {
      @Override
      public void run() {
        navBarHeight = navBar.getBottom() - navBar.getTop();
      }
    });
  }

  private void initDrawer() {

    drawerToggle =
        new ActionBarDrawerToggle(this, drawerLayout, R.drawable.selector_main_me, R.string.drawer_open,
            R.string.drawer_close) {
          @Override
          public void onDrawerClosed(View drawerView) {
            super.onDrawerClosed(drawerView);
          }

          @Override
          public void onDrawerOpened(View drawerView) {
            super.onDrawerOpened(drawerView);
          }
        };

    // DrawerListenerListener, not drawerToggle, is set as the drawer listener, so slide events
    // drive the header animation below.
    drawerLayout.setDrawerListener(new DrawerListenerListener());
  }

  /**
   * 点击事件绑定
   */
  private void bindClickListeners() {
    // The tab boxes use the checked-change listener rather than clicks, so setChecked calls made
    // in code (onKeyDown, onNewIntent, handleLaunchIntent) also switch tabs.
    homeCheckBox.setOnCheckedChangeListener(this);
    chatCheckBox.setOnCheckedChangeListener(this);
    searchCheckBox.setOnCheckedChangeListener(this);
    meImage.setOnClickListener(this);
    tvMyFollow.setOnClickListener(this);
    profileImage.setOnClickListener(this);
    tvBrowseRecord.setOnClickListener(this);
    tvMyFavourite.setOnClickListener(this);
    tvMyHouse.setOnClickListener(this);
    tvMyPurchase.setOnClickListener(this);
    tvMyHouseRecord.setOnClickListener(this);
		tvAbout.setOnClickListener(this);
		llLoginOrRegister.setOnClickListener(this);
    tvJudgeApp.setOnClickListener(this);
    tvShareApp.setOnClickListener(this);
    tvFeedBack.setOnClickListener(this);
    tvSetting.setOnClickListener(this);
    tvLoginEkeonline.setOnClickListener(this);
    tvMyEntrustList.setOnClickListener(this);
    tvNoDisturb.setOnClickListener(this);
    // This view is not injected, so it is looked up here; it must exist in the layout, or the null
    // result fails on setOnClickListener.
    findViewById(R.id.tv_my_trading).setOnClickListener(this);
  }

  /**
   * 初始状态主界面
   */
  private void initDefaultFragment() {
    homeCheckBox.setChecked(true);
    fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    // The first tag uses index 0, matching the fragmentTag(0) that later lookups of home use.
    currentTag = fragmentTag(0);
    fragmentTransaction.add(R.id.fragment_content, new MainHomeFragment(), currentTag);
    fragmentTransaction.commit();
  }

  /**
   * 记录一次使用（评分弹窗在第10次使用时出现；-1、-2 表示已关闭或已评分，不再计数）
   */
  private void countAppUse() {
    // For example, 3 becomes 4 and 9 becomes 10, while 10, -1 and -2 stay as they are.
    int uses = getDefaultSharePrefrence().user_app_count();
    if (uses >= 0 && uses < 10) {
      getDefaultSharePrefrence().user_app_count(uses + 1);
    }
  }

  @Override
  public void onClick(View v) {
    // Most drawer entries open their screen only when UrlManager.checkToken passes and otherwise
    // open login with request 1; settings, no-disturb, about, feedback, rating and sharing open
    // without that check.
    switch (v.getId()) {
      case R.id.profile_image:
        if (UrlManager.checkToken()) {
          NavigateManager.gotoNewProfileActivity(this);
        } else {
          NavigateManager.goToLoginActivity(this, 1);
        }
        break;
      // The keyboard is hidden first so it does not stay over the drawer opening from the end
      // side.
      case R.id.me:
        KeyBoardUtil.hideKeyboard(NewMainEntryActivity.this);
        drawerLayout.openDrawer(Gravity.END);
        break;
      case R.id.tv_my_purchase_house:
        if (UrlManager.checkToken()) {
          NavigateManager.goToMyPurchaseActivity(this);
        } else {
          NavigateManager.goToLoginActivity(this, 1);
        }
        break;
      case R.id.tv_browse_record:
			/*
	 * 点击"浏览记录"
	 */
        onEvent(this, "click_personal_history");
        if (UrlManager.checkToken()) {
          NavigateManager.gotoMyBrowseActivity(this);
        } else {
          NavigateManager.goToLoginActivity(this, 1);
        }
        break;
      case R.id.tv_my_follow:
			/*
	 * 点击"我的关注"
	 */
        onEvent(this, "click_personal_myFollow");
        if (UrlManager.checkToken()) {
          NavigateManager.gotoMyFavoriteActivity(this);
        } else {
          NavigateManager.goToLoginActivity(this, 1);
        }
        break;
      case R.id.tv_my_house:
        if (UrlManager.checkToken()) {
          NavigateManager.gotoMyHouseActivity(this);
        } else {
          NavigateManager.goToLoginActivity(this, 1);
        }
        break;
      case R.id.tv_my_trading:
        if (UrlManager.checkToken()) {
          NavigateManager.gotoMyTradingActivity(this);
        } else {
          NavigateManager.goToLoginActivity(this, 1);
        }
        break;
      case R.id.tv_my_house_record:
        if (UrlManager.checkToken()) {
          NavigateManager.goToMyLookAtHouseActivity(NewMainEntryActivity.this);
        } else {
          NavigateManager.goToLoginActivity(this, 1);
        }
        break;
      case R.id.tv_my_entrust_list:
        if (UrlManager.checkToken()) {
          NavigateManager.goToMyEntrustListActivity(this);
        } else {
          NavigateManager.goToLoginActivity(this, 1);
        }
        break;
      case R.id.tv_myfavourite:
        if (UrlManager.checkToken()) {
          // The favourites list is opened with the entry's current label text and the favourite
          // type.
          NavigateManager.gotoHistoryList(this, new RecentlyTypeEntity(tvMyFavourite.getText().toString(), RecentlyTypeEntity.HOUSE_FAVOURITE_TYPE));
        } else {
          NavigateManager.goToLoginActivity(this, 1);
        }
        break;
      case R.id.tv_setting:
        NavigateManager.goToSetActivity(this);
        break;
      case R.id.tv_no_disturb:
        NavigateManager.gotoNoDisturb(this);
        break;
      case R.id.tv_about_app:
        NavigateManager.goToAboutActivity(this);
        break;
      case R.id.tv_judge_app:
        showMarketList();
        break;
      case R.id.tv_share_app:
        // A new adapter and a new ShareManager list are built on every tap, so the sheet reflects
        // the current share data.
        shareView.show(new ShareAdapter<>(this, new ShareManager(this).fillData(), new AppShareImpl()), new ShareItemClickListener());
        break;
      case R.id.tv_feedback:
        NavigateManager.gotoSuggestionActivity(this);
        break;
      case R.id.tv_login_ekeonline:
        NavigateManager.goToLoginActivity(this, 1);
        break;
      // When logged in this opens the profile; when logged out it opens UnLoginActivity instead of
      // the login screen used by the other entries.
      case R.id.ll_register_or_login:
        if (UrlManager.checkToken()) {
          NavigateManager.gotoNewProfileActivity(this);
        } else {
          startActivity(new Intent(this, UnLoginActivity.class));
        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Unchecking the active tab's box is undone: setChecked(true) runs this method again with
    // isChecked true, which reruns controlShow for the same index. Boxes unchecked below by code
    // are never the active one, because checkedTabId is updated first, so those calls match
    // neither branch and do nothing.
    if (checkedTabId == buttonView.getId() && !isChecked) {
      buttonView.setChecked(isChecked ? false : true);
    } else if (isChecked) {
      checkedTabId = buttonView.getId();
      KeyBoardUtil.hideKeyboard(this);
      switch (buttonView.getId()) {
        case R.id.home:
          controlShow(0);
          searchCheckBox.setChecked(false);
          chatCheckBox.setChecked(false);
          break;
        case R.id.search:
          controlShow(1);
          homeCheckBox.setChecked(false);
          chatCheckBox.setChecked(false);
          break;
        case R.id.chat:
          controlShow(2);
          searchCheckBox.setChecked(false);
          homeCheckBox.setChecked(false);
          break;
      }
    }
  }

  /**
   * 切换fragment
   *
   * @param index
   */
  public void controlShow(int index) {
    // Reuses an existing fragment when its tag is found, so a tab keeps its state across switches;
    // only a missing fragment is created.
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    Fragment fragment = fragmentManager.findFragmentByTag(currentTag);
    if (fragment != null) {
      fragmentTransaction.hide(fragment);
    }
    currentIndex = index;
    currentTag = fragmentTag(index);

    Fragment fragmentTo = fragmentManager.findFragmentByTag(fragmentTag(index));
    if (fragmentTo != null) {
      fragmentTransaction.show(fragmentTo);
    } else {
      fragmentTransaction.add(R.id.fragment_content, createFragment(index), fragmentTag(index));
    }
    fragmentTransaction.commitAllowingStateLoss();
  }

  private class DrawerListenerListener implements DrawerLayout.DrawerListener {

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
      // Any running animation on the avatar is cancelled so it does not override the values set
      // from the slide. slideOffset runs from 0 (closed) to 1 (open): half open gives the avatar
      // half size and half opacity, and the drawer panel half opacity.
      ViewPropertyAnimator.animate(profileImage).cancel();
      ViewHelper.setScaleX(profileImage, slideOffset);
      ViewHelper.setScaleY(profileImage, slideOffset);
      ViewHelper.setAlpha(profileImage, slideOffset);
      ViewHelper.setAlpha(llDrawerRight,slideOffset);
    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Removes the listener added in getIMCurrentAccountCallBack.
    EventCenter.getInstance().unregiestListener(this, MessageType.COMINGMESSAGE);
    // Resets the entry counter, so showMarketPopIfNeeded counts entries from zero again in the
    // next instance.
    getDefaultSharePrefrence().enter_main_page_count(0);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean flag = true;
    final int time = getResources().getInteger(com.dalmevio.chow.msezhonghuan.R.integer.slide_duration_time_normal);
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Back on the home tab first closes an open market sheet; otherwise the activity finishes
      // after the resource delay. On other tabs, back checks home instead of leaving.
      if (currentIndex == 0) {
        if (dismissMarketViewIfShowing()) {
          return true;
        }
        messageProxy.postRunnableDelay(new Runnable() {
          @Override
          public void run() {
            finish();
          }
        }, time);
      } else {
        homeCheckBox.setChecked(true);
        searchCheckBox.setChecked(false);
        chatCheckBox.setChecked(false);
      }
      // The share sheet is hidden on every back press that the market sheet did not consume.
      if(shareView!=null&&shareView.isShow()){
        shareView.hide();
      }
    } else {
      // Other keys keep the default handling; back always returns true, so the system does not
      // also handle it.
      flag = super.onKeyDown(keyCode, event);
    }
    return flag;
  }

  /**
   * 展示评价用户弹窗
   */
  private void showMarketPopIfNeeded() {
    // Acts only at a use count of exactly 10. The entry counter rises by one per resume up to 2,
    // and the popup is launched on the resume that reaches 2 and on later ones, though
    // launchMarketPop builds its dialog only once per instance; for example, counter 0 goes to 1
    // on the first resume with no popup, then to 2 with the popup.
    if (getDefaultSharePrefrence().user_app_count() == 10) {
      int enterMainPageCount = getDefaultSharePrefrence().enter_main_page_count();
      if (enterMainPageCount != 2) {
        getDefaultSharePrefrence().enter_main_page_count(enterMainPageCount + 1);
      }
      if (getDefaultSharePrefrence().enter_main_page_count() == 2) {
        initMarketView();
        launchMarketPop();
      }
    }
  }

  /**
   * -2 in both counters marks the app as rated: countAppUse never raises a negative count and
   * checkSucEnterIntent only revives -1, so the popup does not return.
   */
  private void resetMarketPopCounters() {
    getDefaultSharePrefrence().user_app_count(-2);
    getDefaultSharePrefrence().enter_main_page_count(-2);
  }

  private void initMarketView() {
    marketView = new BottomGirdActionView(this, true, getString(R.string.point_select_market));
    marketView.attachView();
  }

  /**
   * Does nothing until initMarketView has run; an empty list from AppInfoUtil.queryAppInfo shows
   * the no_market toast instead of an empty sheet.
   */
  private void showMarketList() {
    if (marketView != null) {
      List<AppInfoEntity> marketList = AppInfoUtil.queryAppInfo(this);
      if (marketList.isEmpty()) {
        TipTool.onCreateToastDialog(this, getString(R.string.no_market));
      } else {
        EvaluateAdapter evaluateAdapter = new EvaluateAdapter(this, marketList);
        marketView.show(evaluateAdapter, new MarketItemClickListener(this));
      }
    }
  }

  private void checkSucEnterIntent() {
    // Any positive dialogType shows the success dialog; -1 or a missing extra shows nothing.
    int type = getIntent().getIntExtra("dialogType", -1);
    if (type > 0) {
      lunchSucEnter(type, StringUtils.getUserNameFromAccountSharePreference(this));
      // Overwritten with -1 so that a later call on the same intent does not show the dialog
      // again.
      getIntent().putExtra("dialogType", -1);
      // A popup closed earlier (-1) starts counting again from 1 after a success dialog, while the
      // rated state (-2) stays.
      if (getDefaultSharePrefrence().user_app_count() == -1) {
        getDefaultSharePrefrence().user_app_count(1);
      }
    }
  }

  /**
   * Returns true only when it closed the sheet, which lets onKeyDown consume the back press.
   */
  private boolean dismissMarketViewIfShowing() {
    boolean flag = false;
    if (marketView != null && marketView.isShow()) {
      marketView.hide();
      flag = true;
    }
    return flag;
  }

  private void initBottomViews(){
    initMarketView();
    initShareView();
  }

  private void initShareView(){
    shareView = new BottomGirdActionView(this,false,getString(R.string.share),true);
    shareView.attachView();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // setIntent makes getIntent return this intent, which checkSucEnterIntent then reads.
    setIntent(intent);
    String flag = intent.getStringExtra("actionType");
    if (flag != null) {
      switch (flag) {
        // "restart" selects home and rebuilds its fragment, unlike a plain tab switch, which would
        // reuse the old one.
        case "restart":
          homeCheckBox.setChecked(true);
          showFragment(0);
          break;
      }
    }
    checkSucEnterIntent();
    handleLaunchIntent(intent);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Runs on every resume, so the popup check, the header and the unread badge follow changes
    // made in other screens.
    showMarketPopIfNeeded();
    updateUserInfo(UrlManager.checkToken());
    control.getInitUnreadCount();
  }

  /**
   * The city picked in the home's city grid: the server is told, as from the city list, and
   * changeCityCallback then stores it and shows the main screen again.
   */
  public void changeCity(City city) {
    chosenCity = city;
    control.changeCity(city.getId());
  }

  public void changeCityCallback() {
    SpUtil.setSelectCity(this, chosenCity);
    NavigateManager.startMainActivity(this);
  }

  /**
   * Logs in to IM with the stored account and password, then registers this activity for incoming
   * messages, delivered to notifyed; onDestroy removes that registration.
   */
  public void getIMCurrentAccountCallBack() {
    IMInterfaces.login(this, getSharePrefence(AccountSharePreference.class).IMCurrentAccount(),
        getSharePrefence(AccountSharePreference.class).IMCurrentPass());
    EventCenter.getInstance().regiestListener(this, MessageType.COMINGMESSAGE);
  }

  public void getInitUnreadCountCallBack() {
    // Keys 1, 2 and 5 of modelMap hold the chat count, the notification count and the home counts.
    // The two counts are summed into one badge, so 0 chats and 3 notifications still show it.
    int unreadChatCount = (int) modelMap.get(1);
    int unreadNotificationCount = (int) modelMap.get(2);
    InitCountEntity initCountEntity = (InitCountEntity) modelMap.get(5);
    dealWithUnreadChatCount(unreadChatCount + unreadNotificationCount);
    updateHomeCount(initCountEntity);
  }

  public void dealWithUnreadChatCount(int unreadCount) {
    if (unreadCount > 0) {
      ivChatUnread.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE rather than GONE keeps the badge's space in the layout.
      ivChatUnread.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  public void launchLoginPop() {
    NavigateManager.goToLoginActivity(this, 1);
  }

  /**
   * The dialog is built and shown once per activity instance, and later calls do nothing while the
   * field is set. login and register both mark the app as rated (-2), with login also opening the
   * market list; closing stores -1, which checkSucEnterIntent can later reset to 1.
   */
  public void launchMarketPop() {
    if (marketScorePopDialog == null) {
      marketScorePopDialog = new MarketScorePopDialog(this, R.style.dialog);
      marketScorePopDialog.setLaunchListener(new MarketScorePopDialog.LaunchListener() {
        @Override
        public void login() {
          showMarketList();
          resetMarketPopCounters();
        }

        @Override
        public void register() {
          resetMarketPopCounters();
        }
      });
      marketScorePopDialog.setCloseListener(new BasePopDialog.OnPopDialogCloseListener() {
        @Override
        public void closeDialog() {
          getDefaultSharePrefrence().user_app_count(-1);
          getDefaultSharePrefrence().enter_main_page_count(-1);
        }
      });
      marketScorePopDialog.show();
    }
  }

  /**
   * Type 1 uses the login texts and 2 the register texts; any other type shows the dialog with an
   * empty title and content.
   */
  public void lunchSucEnter(int type, String userName) {
    String title = "";
    String content = "";
    switch (type) {
      case 1:
        title = getString(R.string.login_suc);
        content = getString(R.string.login_suc_point);
        break;
      case 2:
        title = getString(R.string.register_suc);
        content = getString(R.string.register_suc_point);
        break;
    }
    BasePopDialog dialog = new SucEnterDialog(this, R.style.dialog, userName, title, content);
    dialog.setCloseListener(new BasePopDialog.OnPopDialogCloseListener() {
      @Override
      public void closeDialog() {
      }
    });
    dialog.show();
  }

  @Override
  public void notifyed(EventMessage message) {
  }

  public void resolveCityCallBack() {
    // The city read from modelMap becomes both the static selectedCity and the saved city, and
    // showFragment(0) then rebuilds home so the new fragment receives it as inputCity.
    selectedCity = (City) modelMap.get("city");
    SpUtil.setSelectCity(this,selectedCity);
    homeCheckBox.setChecked(true);
    showFragment(0);
  }

  public void getSearchConfigCallBack() {
  }

  public void getHaveBuyHouseCallBack() {
    haveBuyHouse = (HaveBuyHouse)modelMap.get("haveBuyHouse");
  }

	public void goToBuyHouseOperation() {
    // Null means the answer has not arrived yet, and it is treated as not bought.
    if(haveBuyHouse==null){
      NavigateManager.goToPurchaseRemandActivity(this,false);
    }else {
    NavigateManager.goToPurchaseRemandActivity(this,haveBuyHouse.isBuy_house());
    }
	}

  public void hideCall(final String uid) {
    // Once the dialog's check box has been ticked, later calls go straight to the anonymous call.
    // The box state is saved whenever it changes, even without confirming, but only the confirm
    // button places the call.
    if (getDefaultSharePrefrence().is_tip_hide_call()) {
      control.anonymousCallUid(uid);
    } else {
      TipDialog.onWarningDialogWithCheckBox(this, getString(R.string.message_dialog_hide_call), getString(R.string.title_dialog_hide_call),
          getString(R.string.dialog_hide_call_btn),com.galmerel.baseui.R.color.font_black_2,  new TipDialog.SureListener(){
            @Override
            public void onClick(View v) {
              control.anonymousCallUid(uid);
            }
          },new CompoundButton.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
              getDefaultSharePrefrence().is_tip_hide_call(isChecked);
            }
          });
    }
  }

  public void blackFilter(int type, UserEntity userEntity) {
    // The user entity travels in the bundle under "user_entity", the key blackCallContinue reads
    // back.
    Bundle b = new Bundle();
    b.putSerializable("user_entity",userEntity);
    blackListFilter(userEntity.getTarget(),userEntity.getNickname(),type,b);
  }

  @Override
  public void blackCallContinue(String fraction, int type, Bundle bundle) {
    // 171 places an anonymous call to the user's target and 170 opens a chat with two empty extra
    // arguments; other types do nothing.
    switch (type){
      case 171:
        hideCall(((UserEntity)bundle.getSerializable("user_entity")).getTarget());
        break;
      case 170:
        NavigateManager.Chat.gotoChat(this, (UserEntity)bundle.getSerializable("user_entity"), "", "");
        break;
    }
  }

  public void anonymousCallFinish() {
    TipDialog.onOKDialog(this, getString(R.string.message_dialog_suc_hid_call));
  }
}
