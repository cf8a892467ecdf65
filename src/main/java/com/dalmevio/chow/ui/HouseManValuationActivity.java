package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.HouseEvaluateDetailR;
import com.dalmevio.chow.entity.HouseEvaluateMan;
import com.dalmevio.chow.im.db.ChowDBManager;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.ui.adapter.EvaluateMainAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.PageControl;
import com.dalmevio.chow.ui.listener.ShareItemClickListener;
import com.dalmevio.chow.ui.share.ShareManager;
import com.dalmevio.chow.ui.share.detail.ValuationHouseShareImpl;
import com.dalmevio.chow.ui.share.view.BottomGirdActionView;
import com.dalmevio.chow.ui.share.view.ShareAdapter;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.views.IDetailValuatePriceAutoEntity;

import java.util.List;

/**
 * Paged list of valuation entries for one uid; rows call back into onClick, and blacklist-checked
 * actions resume in blackCallContinue under codes 140 (chat), 141 (call) and 142 (delegate sale).
 */
public class HouseManValuationActivity extends BasePullToRefreshListActivity<PageControl,HouseEvaluateMan,EvaluateMainAdapter> implements View.OnClickListener{
    private BottomGirdActionView shareView;
    private ShareAdapter shareAdapter;
    private HouseEvaluateDetailR houseDetail;
    private UserEntity currentUser;
    @Override
    public int getPullLayout() {
        return R.layout.activity_house_valuation_detail_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The adapter is assigned before super.onCreate, which can then use it during list setup;
        // it receives this activity as its click listener, so row buttons reach onClick.
        adapter = new EvaluateMainAdapter(this,this);
        super.onCreate(savedInstanceState);
        initActionBar(true,R.string.title_activity_house_valuation_detail_list);
        ButterKnife.inject(this,findViewById(R.id.fl_root));
        listView.setDividerHeight(0);
        // The "uid" extra is read again on each refresh and page load, so it must stay the same
        // for the activity's lifetime.
        control.getValuationList(getIntent().getStringExtra("uid"));
        // houseDetail may be null if the extra is absent; sharing and case 142 use it without a
        // check.
        houseDetail = (HouseEvaluateDetailR) getIntent().getSerializableExtra("houseDetail");
        initShareView();

    }
    private void initShareView() {
        shareView = new BottomGirdActionView(this, true,
                getString(R.string.share), true);
        shareView.attachView();
    }
    /**
     * Returns true only when the share panel was showing and has now been hidden, so the caller
     * knows the back key was consumed.
     */
    private boolean hideShareView() {
        boolean result = false;
        if (shareView != null) {
            if (shareView.isShow()) {
                shareView.hide();
                result = true;
            }
        }
        return result;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to the share adapter only after a share was opened, because the
        // adapter exists only from then on.
        if(shareAdapter!=null){
            shareAdapter.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    int getTitleNoData() {
        return R.string.empty_data;
    }

    @Override
    public void onRefreshStarted(View view) {
        control.getValuationList(getIntent().getStringExtra("uid"));
    }

    @Override
    void onScrollLast() {
        control.getValuationListMore(getIntent().getStringExtra("uid"));
    }
    /**
     * Only HouseEvaluateMan entries can be delegated; any other entity is ignored without notice.
     * The entry travels in the bundle so case 142 can read it back.
     */
    private void delegateSale(IDetailValuatePriceAutoEntity entity){
        if (entity instanceof HouseEvaluateMan) {
            HouseEvaluateMan detail = (HouseEvaluateMan) entity;
            Bundle bundle = new Bundle();
            bundle.putSerializable("entity", detail);
            blackListFilter(detail.getAgent().getUid(), detail.getAgent().getUser_name(), 142, bundle);
        }
    }
    /**
     * A new adapter is built on each share so the shared content matches the tapped entry; the
     * field keeps it so onActivityResult can reach it.
     */
    private void showShareDialog(IDetailValuatePriceAutoEntity entity){
        if(shareView!=null){
            ShareManager manager = new ShareManager(this);
            List mListData = manager.fillData();
            ValuationHouseShareImpl shareImpl = new ValuationHouseShareImpl(houseDetail,entity);
            shareAdapter = new ShareAdapter(this,
                    mListData, shareImpl);
            shareView.show(shareAdapter, new ShareItemClickListener());
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Each button's tag holds its row object: a UserEntity for phone and chat, an
     * IDetailValuatePriceAutoEntity for share and delegation.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone:
                // currentUser is kept in a field so removeFinishWithPhone can call the same user
                // again later.
                currentUser = (UserEntity) v.getTag();
                Bundle phoneBundle = new Bundle();
                phoneBundle.putSerializable("user_entity", currentUser);
                blackListFilter(currentUser.getTarget(), currentUser.getNickname(), 141, phoneBundle);
                break;
            case R.id.tv_chat:
                currentUser = (UserEntity) v.getTag();
                AccountSharePreference accountSharePreference = getSharePrefence(AccountSharePreference.class);
                String mCurrentAccount = accountSharePreference.IMCurrentAccount();
                // An existing conversation opens the chat directly; only a new conversation goes
                // through the blacklist check first.
                if (ChowDBManager.isExistedConversation(currentUser.getTarget(), mCurrentAccount)) {
                    NavigateManager.Chat.gotoChat(this, currentUser);
                } else {
                    Bundle chatBundle = new Bundle();
                    chatBundle.putSerializable("user_entity", currentUser);
                    blackListFilter(currentUser.getTarget(), currentUser.getNickname(), 140, chatBundle);
                }
                break;
            case R.id.tv_share:
                showShareDialog((IDetailValuatePriceAutoEntity) v.getTag());
                break;
            case R.id.tv_delegation_sale_house:
                delegateSale((IDetailValuatePriceAutoEntity) v.getTag());
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open share panel first, and only leaves the screen when no panel is
        // showing.
        if (keyCode == KeyEvent.KEYCODE_BACK && hideShareView()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * After the user has chosen to skip the tip, the anonymous call starts right away; otherwise
     * the dialog starts it, and its checkbox stores that choice.
     */
    private void hideCallPhone(final String target){
        if(getDefaultSharePrefrence().is_tip_hide_call()) {
            control.anonymousCallUid(target);
        }else {
            TipDialog.onWarningDialogWithCheckBox(this, getString(R.string.message_dialog_hide_call),
                    getString(R.string.title_dialog_hide_call), getString(R.string.dialog_hide_call_btn), com.galmerel.baseui.R.color.font_black_2, new TipDialog.SureListener() {
                @Override
                public void onClick(View v) {
                    control.anonymousCallUid(target);
                }
            },new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    getDefaultSharePrefrence().is_tip_hide_call(isChecked);
                }
            });
        }
    }

    @Override
    public void blackCallContinue(String returnStr, int which, Bundle bundle) {
        switch (which){
            case 140:
                UserEntity currentUser = (UserEntity) bundle.getSerializable("user_entity");
                NavigateManager.Chat.gotoChat(this, currentUser);
                break;
            case 141:
                hideCallPhone(returnStr);
                break;
            case 142:
                HouseEvaluateMan houseEvaluateMan = (HouseEvaluateMan) bundle.getSerializable("entity");
                // A house on sale first copies building, unit and room numbers from its sale
                // record, so the confirm screen receives them; otherwise the user is sent to enter
                // them.
                if(houseDetail.isHouseInSaleStatus()){
                    houseDetail.setBuilding_no(houseDetail.getSale_house().getBuilding_no());
                    houseDetail.setUnit_no(houseDetail.getSale_house().getUnit_no());
                    houseDetail.setRoom_no(houseDetail.getSale_house().getRoom_no());
                    NavigateManager.gotoConfirmAuthSale(this, houseDetail, houseEvaluateMan);
                }else{
                    NavigateManager.gotoReplenishHouseNo(this, houseDetail, houseEvaluateMan);
                }
                break;
        }

    }

    public void anonymousCallFinish() {
        TipDialog.onOKDialog(this, getString(R.string.message_dialog_suc_hid_call));
    }
    public void removeFinishWithPhone(){
        // Relies on onClick having set currentUser; it is null if no phone or chat button was
        // tapped first.
        hideCallPhone(currentUser.getTarget());
    }
}
