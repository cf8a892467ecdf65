/*
 * A clickable LinearLayout that acts as a call or message button for an agent on several house
 * screens. setParameters stores the host Activity and the agent, and keeps a typed reference for
 * whichever of six known activity types the host is. onClick reads the view's String tag to choose
 * callAgent or messageAgent, and each of those branches again on the activity type. Messaging
 * needs a non-empty IM id and a valid token. Without a token it opens the host's login pop-up.
 * Otherwise it builds a chat user and opens a chat through NavigateManager, then tells the
 * optional recent listener. setParameters must be called before the first click, because both
 * actions read agent and the typed references.
 */
package com.dalmevio.chow.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalmevio.chow.EallApplication;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.constant.EALLParameters;
import com.dalmevio.chow.entity.HouseBuyAgentEntity;
import com.dalmevio.chow.entity.HouseBuyDetailEntity;
import com.dalmevio.chow.entity.HouseRentDetailEntity;
import com.dalmevio.chow.im.db.ChowDBManager;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.ui.HouseBuyDetailActivity;
import com.dalmevio.chow.ui.HouseBuyListActivity;
import com.dalmevio.chow.ui.HouseRentDetailActivity;
import com.dalmevio.chow.ui.SearchHouseBuyAgentActivity;
import com.dalmevio.chow.ui.VisitHouseRentActivity;
import com.dalmevio.chow.ui.VisitedAgentsActivity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.util.StringUtils;

public class CallAndMsgLinearLayout extends LinearLayout implements View.OnClickListener {

    private Activity activity;

    private HouseBuyAgentEntity agent;

    /**
     * Only the field that matches the host's runtime type is set; the others keep their earlier
     * value or stay null. The action methods test activity with instanceof again, so they only
     * ever use the matching field.
     */
    private HouseBuyDetailActivity houseBuyDetailActivity;
    private VisitedAgentsActivity visitedAgentsActivity;
    private HouseBuyListActivity houseBuyListActivity;
    private SearchHouseBuyAgentActivity searchAgentActivity;
    private HouseRentDetailActivity houseRentDetailActivity;
    private VisitHouseRentActivity visitHouseRentActivity;

    /**
     * Called after messageAgent gets past the IM and token checks. It is skipped when the login
     * pop-up is shown or the IM id is empty.
     */
    public interface OnCheckRecentListener{
        void addRecent();
    }

    private OnCheckRecentListener recentListener;

    public void setOnCheckRecentListener(OnCheckRecentListener recentListener){
        this.recentListener = recentListener;
    }


    public CallAndMsgLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view listens to its own clicks, so the v given to onClick is this layout, and the
        // tag must be set on it.
        setOnClickListener(this);
    }


    public void setParameters(Activity activity,HouseBuyAgentEntity agent) {
        this.activity = activity;
        this.agent = agent;
        if(this.activity instanceof  HouseBuyDetailActivity){
            houseBuyDetailActivity = (HouseBuyDetailActivity) this.activity;
        }else if(this.activity instanceof  VisitedAgentsActivity){
            visitedAgentsActivity = (VisitedAgentsActivity)this.activity;
        }else if(this.activity instanceof  HouseBuyListActivity){
            houseBuyListActivity = (HouseBuyListActivity) this.activity;
        }else if(this.activity instanceof  SearchHouseBuyAgentActivity){
            searchAgentActivity = (SearchHouseBuyAgentActivity)this.activity;
        }else if(this.activity instanceof HouseRentDetailActivity){
            houseRentDetailActivity =(HouseRentDetailActivity)this.activity;
        }else if(this.activity instanceof VisitHouseRentActivity){
            visitHouseRentActivity = (VisitHouseRentActivity)this.activity;
        }
    }

    @Override
    public void onClick(View v) {

        // A non-String tag throws ClassCastException, and a null or empty one throws the
        // RuntimeException below. A tag matching neither case does nothing.
        String tag = (String) v.getTag();
        if(TextUtils.isEmpty(tag)){
            throw new RuntimeException("You need set a tag for the linearLayout!");
        }
        switch (tag){
            case "tag_call_agent":
                callAgent();
                break;
            case "tag_message_agent":
                messageAgent();
                break;
        }

    }


    /**
     * Each host receives the agent's uid through its own hideCall. The list screen and any unknown
     * host type do nothing.
     */
    private void callAgent() {
        if(activity instanceof HouseBuyDetailActivity){
            houseBuyDetailActivity.hideCall(agent.getUid());
        }else if(activity instanceof VisitedAgentsActivity){
            visitedAgentsActivity.hideCall(agent.getUid());
        }else if(activity instanceof HouseBuyListActivity){
            // 列表页无需处理
        }else if(activity instanceof SearchHouseBuyAgentActivity){
        	searchAgentActivity.hideCall(agent.getUid());
        }else if(activity instanceof HouseRentDetailActivity){
            houseRentDetailActivity.hideCall(agent.getUid());
        }else if(activity instanceof VisitHouseRentActivity){
            visitHouseRentActivity.hideCall(agent.getUid());
        }
    }


    /**
     * Builds a rent summary: "[租房]" + community + room/hall string + " " + area + "㎡ " + the
     * formatted monthly price. The area is parsed to a double, so "89" prints as "89.0", and a
     * non-numeric area throws NumberFormatException.
     */
    private String buildRentDescription(HouseRentDetailEntity entity) {
        String price = activity.getString(R.string.price_yuan_every_month,
                FormatUtil.getNoDecimalString(entity.getRent_price()));
        double area = Double.parseDouble(entity.getArea());
        StringBuffer sb = new StringBuffer();
        sb.append("[租房]" + entity.getCommunity());
        sb.append(FormatUtil.getRoomHallString(entity.getRoom(),entity.getLiving_room(),entity.getWashroom()) + " " );
        sb.append(area + "㎡ ");
        sb.append(price);
        return sb.toString();
    }


    /**
     * 生成私信中附带的房源描述
     */
    private String buildBuyDescription(HouseBuyDetailEntity entity) {
        StringBuffer sb = new StringBuffer();
        sb.append("[买房]" + entity.getCommunity());
        sb.append(FormatUtil.getRoomHallString(entity.getRoom(), entity.getLiving_room(), entity.getWashroom()) + " ");
        sb.append(entity.getArea() + "㎡ ");
        sb.append(entity.getSale_price() + "万元");
        return sb.toString();
    }


    private void messageAgent() {
        // TextUtils.isEmpty covers both null and "", so an agent without an IM id makes the whole
        // action do nothing.
        if(!TextUtils.isEmpty(agent.getIm())){

            // The analytics event is logged before the token check, so it also counts taps that
            // end at the login pop-up.
            EallApplication.getInstance().getMobclickAgent().onEvent(activity, "click_buy_house_details_message_agent_im");

            if (activity instanceof HouseBuyDetailActivity) {
                // Without a valid token the host shows its login pop-up, and the early return
                // skips both the chat and recentListener.
                if (!UrlManager.checkToken()) {
                    houseBuyDetailActivity.launchLoginPop();
                    return;
                }

                // The stored user keeps the JID without its host, the domain is set explicitly,
                // and addOrUpdateUser saves it before the chat opens.
                UserEntity mUserEntity = new UserEntity(StringUtils.getJIDWithoutHost(agent
                        .getIm()), agent.getUser_name(),
                        agent.getCompany_name(), agent.getAvatar(), 0, 0);
                mUserEntity.setHost(EALLParameters.xmppDomain);
                ChowDBManager.addOrUpdateUser(mUserEntity);

                HouseBuyDetailEntity entity = houseBuyDetailActivity.getDetailEntity();

                Bundle extra = new Bundle();
                extra.putString("agent_id",agent.getUid());
                extra.putString("house_id",agent.getUid());
                // The buy-detail branches pass the house description and the detail entity's id
                // twice, along with the extra bundle.
                NavigateManager.Chat.gotoChat
                        (activity, mUserEntity, buildBuyDescription(entity), entity.getId(), entity.getId(), extra);

            }else if(activity instanceof VisitedAgentsActivity){

                if (!UrlManager.checkToken()) {
                    visitedAgentsActivity.launchLoginPop();
                    return;
                }

                UserEntity mUserEntity = new UserEntity(StringUtils.getJIDWithoutHost(agent
                        .getIm()), agent.getUser_name(),
                        agent.getCompany_name(), agent.getAvatar(), 0, 0);
                mUserEntity.setHost(EALLParameters.xmppDomain);
                ChowDBManager.addOrUpdateUser(mUserEntity);

                HouseBuyDetailEntity entity = visitedAgentsActivity.getDetailEntity();

                Bundle extra = new Bundle();
                extra.putString("agent_id",agent.getUid());
                extra.putString("house_id",agent.getUid());
                NavigateManager.Chat.gotoChat
                        (activity, mUserEntity, buildBuyDescription(entity), entity.getId(), entity.getId(), extra);
            }else if(activity instanceof  HouseBuyListActivity){
                if (!UrlManager.checkToken()) {
                    houseBuyListActivity.launchLoginPop();
                    return;
                }

                // The list, search and rent-detail branches use the shorter gotoChat overload.
                // They neither set the host nor write the user to ChowDBManager, and they key the
                // uid as "agent_uid".
                UserEntity mUserEntity = new UserEntity(StringUtils.getJIDWithoutHost(agent.getIm()), agent.getUser_name(),
                        agent.getCompany_name(), agent.getAvatar(), 0, 0);
                Bundle bundle = new Bundle();
                bundle.putString("agent_uid",agent.getUid());
                bundle.putString("house_id",agent.getUid());
                NavigateManager.Chat.gotoChat(activity,mUserEntity,bundle);
            }else if(activity instanceof  SearchHouseBuyAgentActivity){

                if (!UrlManager.checkToken()) {
                    searchAgentActivity.launchLoginPop();
                    return;
                }

                UserEntity mUserEntity = new UserEntity(StringUtils.getJIDWithoutHost(agent.getIm()), agent.getUser_name(),
                        agent.getCompany_name(), agent.getAvatar(), 0, 0);
                Bundle bundle = new Bundle();
                bundle.putString("agent_uid",agent.getUid());
                bundle.putString("house_id",agent.getUid());
                NavigateManager.Chat.gotoChat(activity,mUserEntity,bundle);
            }else if(activity instanceof HouseRentDetailActivity){
                if (!UrlManager.checkToken()) {
                    houseRentDetailActivity.launchLoginPop();
                    return;
                }
                UserEntity mUserEntity = new UserEntity(StringUtils.getJIDWithoutHost(agent.getIm()), agent.getUser_name(),
                        agent.getCompany_name(), agent.getAvatar(), 0, 0);
                Bundle bundle = new Bundle();
                bundle.putString("agent_uid",agent.getUid());
                bundle.putString("house_id",agent.getUid());
                NavigateManager.Chat.gotoChat(activity,mUserEntity,bundle);
            }else if(activity instanceof  VisitHouseRentActivity){
                if (!UrlManager.checkToken()) {
                    visitHouseRentActivity.launchLoginPop();
                    return;
                }

                UserEntity mUserEntity = new UserEntity(StringUtils.getJIDWithoutHost(agent.getIm()), agent.getUser_name(),
                        agent.getCompany_name(), agent.getAvatar(), 0, 0);
                mUserEntity.setHost(EALLParameters.xmppDomain);
                ChowDBManager.addOrUpdateUser(mUserEntity);

                HouseRentDetailEntity entity = visitHouseRentActivity.getDetailEntity();

                Bundle extra = new Bundle();
                extra.putString("agent_id",agent.getUid());
                extra.putString("house_id",agent.getUid());
                // The rent branch prefixes the entity id with "r" for the first id argument and
                // passes it unchanged as the second.
                NavigateManager.Chat.gotoChat
                        (activity, mUserEntity, buildRentDescription(entity), "r"+entity.getId(), entity.getId(), extra);

            }

            // Also reached when the host is none of the six types: nothing opens, but the event
            // has been logged and the listener still fires.
            if(recentListener!=null){
                recentListener.addRecent();
            }
        }
    }

}
