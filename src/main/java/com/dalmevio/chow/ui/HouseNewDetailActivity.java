package com.dalmevio.chow.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.entity.HouseNewDetailEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.ui.listener.ShareItemClickListener;
import com.dalmevio.chow.ui.share.ShareManager;
import com.dalmevio.chow.ui.share.detail.ErpHouseDetailShareImpl;
import com.dalmevio.chow.ui.share.view.BottomGirdActionView;
import com.dalmevio.chow.ui.share.view.ShareAdapter;
import com.dalmevio.chow.util.StringUtils;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.util.TipTool;
import com.dalmevio.chow.views.DetailExpandableTextView;
import com.dalmevio.chow.views.DetailInfoItemView;
import com.dalmevio.chow.views.DetailLocationView;
import com.dalmevio.chow.views.DetailPhotoGalleryView;
import com.dalmevio.chow.views.DetailPhotoView;
import com.dalmevio.chow.views.DetailPropertyDevelopView;
import com.dalmevio.chow.views.DetailTitleView;
import com.manuelpeinado.fadingactionbar.view.ObservableScrollView;
import com.manuelpeinado.fadingactionbar.view.OnScrollChangedCallback;

import java.util.List;

/**
 * Detail page for a new house: the detail is loaded asynchronously and the section views are
 * rebuilt on every callback.
 */
public class HouseNewDetailActivity extends BaseActivity<SingleControl> implements View.OnClickListener {
    LinearLayout llContainer;
    TextView tvDail;
    ImageView ivBack;
    ImageView ivAttention;
    ImageView ivShare;
    ImageView ivGotoTop;
    ObservableScrollView wrapScroll;
    private DetailPhotoView photoView;
    private DetailTitleView titleView4;
    private DetailInfoItemView firstInfoItemView;
    private DetailLocationView locationView;
    private DetailPhotoGalleryView photoGalleryView;
    private DetailPropertyDevelopView propertyDevelopView;
    private DetailInfoItemView secondInfoItemView;
    private DetailExpandableTextView sellingPointView;
    private DetailExpandableTextView introduceView;
    private HouseNewDetailEntity detailEntity;
    private BottomGirdActionView bottomShareView;
    private ShareAdapter shareAdapter;

    public void goto_top() {
        wrapScroll.smoothScrollTo(0, 0);
    }

    private void initBlackListManager() {
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivAttention.setOnClickListener(this);
        tvDail.setOnClickListener(this);
        wrapScroll.setOnScrollChangedCallback(new OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t) {
                // The go-to-top button is shown only once the page has scrolled more than 400 px
                // down.
                if (t > 400) {
                    ivGotoTop.setVisibility(View.VISIBLE);
                } else {
                    ivGotoTop.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initShareView() {
        bottomShareView = new BottomGirdActionView(this, false,
                getString(R.string.share), true, null);
        bottomShareView.attachView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_new_detail);
        ButterKnife.inject(this);
        // Loading starts before the listeners are set; getHouseNewDetailCallBack fills the page
        // when the data arrives.
        control.getNewHouseDetailold(getIntent().getStringExtra("id"));
        initShareView();
        initBlackListManager();
    }

    /**
     * Every section adds itself to llContainer in call order, so this order sets the order on
     * screen.
     */
    private void fillDetailViews(HouseNewDetailEntity detailEntity) {
        if (detailEntity != null) {
            photoView.fillView(detailEntity, llContainer);
            titleView4.fillView(detailEntity, llContainer);
            firstInfoItemView.fillView(detailEntity, llContainer);
            locationView.fillView(detailEntity, llContainer);
            photoGalleryView.fillView(detailEntity.getFamilies(), llContainer);
            propertyDevelopView.fillView(detailEntity, llContainer);
            secondInfoItemView.fillView(detailEntity, llContainer);
            sellingPointView.fillView(detailEntity.getSelling_point(), llContainer);
            introduceView.fillView(StringUtils.toDBC(detailEntity.getProject_introduce()), llContainer);
        }
    }

    /**
     * Fresh section views are created and the container is cleared first, so a repeated callback
     * does not stack duplicate sections.
     */
    public void getHouseNewDetailCallBack() {
        detailEntity = (HouseNewDetailEntity) modelMap.get("detail");
        initViews();
        llContainer.removeAllViews();
        fillDetailViews(detailEntity);
        updateFavouriteIcon();
    }

    private void shareDetail() {
        if (bottomShareView != null) {
            if (detailEntity != null) {
                ShareManager manager = new ShareManager(this);
                List mListData = manager.fillData();
                ErpHouseDetailShareImpl shareImpl = new ErpHouseDetailShareImpl(detailEntity.getHouseBuyEntity(), this, 1);
                shareAdapter = new ShareAdapter(this,
                        mListData, shareImpl);
                bottomShareView.show(shareAdapter, new ShareItemClickListener());
            }
        }
    }

    /**
     * The activity's own intent is reused as the result, carrying the latest entity so the list
     * can refresh the row, including a changed favourite state.
     */
    public void setResultToRefreshListView() {
        if (detailEntity != null) {
            Intent resultIntent = getIntent();
            resultIntent.putExtra("entity", detailEntity.createNewHouseEntity());
            setResult(Activity.RESULT_OK, resultIntent);
        }

    }

    @Override
    public void finish() {
        setResultToRefreshListView();
        super.finish();
    }

    private void toggleFavourite() {
        if (detailEntity != null) {
            control.newHouseFavourite(detailEntity.getUid());
        } else {
            TipTool.onCreateToastDialog(this, getString(R.string.house_attention_fail));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 6 comes back from the login screen started for a favourite tap, and the
        // toggle then runs after login.
        if (resultCode == 6) {
            toggleFavourite();
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_report:
                if (bottomShareView != null) {
                    if (detailEntity != null) {
                        bottomShareView.hide();
                        // Request code 5 for the login check; the share panel is hidden first so
                        // it doesn't stay over the next screen.
                        loginFilter(5, null);
                    }

                }
                break;
            case R.id.tv_dail:
                if (detailEntity != null) {
                    TipDialog.onWarningDialog(this, "确认拨打电话么？", "提示", "确认", new TipDialog.SureListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
                                    + detailEntity.getPhone())));
                        }
                    });
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_attention:
                if (detailEntity != null) {
                    onEvent(this, "click_buy_house_details_fav");
                    // Without a token the user logs in first; onActivityResult finishes the toggle
                    // when code 6 comes back.
                    if (UrlManager.checkToken()) {
                        toggleFavourite();
                    } else {
                        NavigateManager.goToLoginActivity(this, "result",
                                6);
                    }
                }
                break;
            case R.id.iv_share:
                shareDetail();
                break;

        }
    }

    public HouseNewDetailEntity getDetailEntity() {
        return detailEntity;
    }

    private void initViews() {
        photoView = new DetailPhotoView(this, getSupportFragmentManager());
        titleView4 = new DetailTitleView(this);
        firstInfoItemView = new DetailInfoItemView(this, 1);
        locationView = new DetailLocationView(this);
        photoGalleryView = new DetailPhotoGalleryView(this, getSupportFragmentManager());
        propertyDevelopView = new DetailPropertyDevelopView(this);
        secondInfoItemView = new DetailInfoItemView(this, 2);
        sellingPointView = new DetailExpandableTextView(this, 1);
        introduceView = new DetailExpandableTextView(this, 2);
    }

    /**
     * focused 0 shows the not-followed icon and 1 the followed one. The second branch also runs
     * when detailEntity is null and then reads getFocused.
     */
    private void updateFavouriteIcon() {
        if (detailEntity != null && detailEntity.getDeleted() == 0) {
            ivAttention.setImageResource(detailEntity.getFocused() == 0 ? R.drawable.icon_menu_un_attention_house : R.drawable.icon_menu_attention_house);
        } else {
            ivAttention.setImageResource(R.drawable.icon_un_share);
            if (detailEntity.getFocused() == 1) {
                ivAttention.setImageResource(R.drawable.icon_menu_attention_house);

            } else {
                ivAttention.setImageResource(R.drawable.icon_menu_un_attention_house);
            }

        }
    }

    /**
     * The icon and message come from the state before the toggle; focused is flipped afterwards.
     * With deleted == 1 the result is always not followed.
     */
    public void favouriteSuccessCallBack() {
        if (detailEntity != null && detailEntity.getDeleted() == 1) {
            ivAttention.setImageResource(R.drawable.icon_menu_un_attention_house);
            TipTool.onCreateTip(this, getString(R.string.house_un_attention_success));
            detailEntity.setFocused(0);
        } else {
            ivAttention.setImageResource(detailEntity.getFocused() == 0 ? R.drawable.icon_menu_attention_house : R.drawable.icon_menu_un_attention_house);
            TipTool.onCreateTip(this, detailEntity.getFocused() == 0 ? getString(R.string.house_attention_success) : getString(R.string.house_un_attention_success));
            detailEntity.setFocused(detailEntity.getFocused() == 0 ? 1 : 0);
        }
    }


}
