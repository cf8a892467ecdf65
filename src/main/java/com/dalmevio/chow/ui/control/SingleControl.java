/*
 * Connects the UI layer to the remote api object and to local stores. Most public methods make one
 * api request, put the result into the inherited modelMap under integer or string keys, and then
 * call sendNoticeMessage with the callback name that the listening screen reacts to; failures go
 * to handleException. Several methods also write SharedPreference wrappers, the local chat
 * database and the IM settings, so session, city, district and host state last beyond a single
 * call. The sale-house chat methods build a message with MakeUpSaleHouseBody, send it only while
 * XmppBuddies reports a connection, and record the chat, user and conversation locally. The page
 * field is shared by the community list and favourite list loaders, so their paging calls must
 * stay in sequence.
 */
package com.dalmevio.chow.ui.control;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.model.LatLng;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.constant.EALLParameters;
import com.dalmevio.chow.constant.Hosts;
import com.dalmevio.chow.entity.APPConfigEntity;
import com.dalmevio.chow.entity.AboutAppEntity;
import com.dalmevio.chow.entity.AccountEntity;
import com.dalmevio.chow.entity.AccountInfoEntity;
import com.dalmevio.chow.entity.AccountVerifyCode;
import com.dalmevio.chow.entity.AgentBase;
import com.dalmevio.chow.entity.AgentDetail;
import com.dalmevio.chow.entity.AgentEvaluationEntity;
import com.dalmevio.chow.entity.AreaAverageListEntity;
import com.dalmevio.chow.entity.BizArea;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.CommentInfoEntity;
import com.dalmevio.chow.entity.Community;
import com.dalmevio.chow.entity.CommunityDetailEntity;
import com.dalmevio.chow.entity.DealHouseDetailEntity;
import com.dalmevio.chow.entity.DemandHouseDetailEntity;
import com.dalmevio.chow.entity.District;
import com.dalmevio.chow.entity.EallLocation;
import com.dalmevio.chow.entity.EditEntrustEntity;
import com.dalmevio.chow.entity.EntrustEntity;
import com.dalmevio.chow.entity.HangqingEntity;
import com.dalmevio.chow.entity.HaveBuyHouse;
import com.dalmevio.chow.entity.HouseBuyDetailEntity;
import com.dalmevio.chow.entity.HouseContractInfo;
import com.dalmevio.chow.entity.HouseEvaluateAddDetail;
import com.dalmevio.chow.entity.HouseEvaluateDetailR;
import com.dalmevio.chow.entity.HouseEvaluateMan;
import com.dalmevio.chow.entity.HouseNewDetailEntity;
import com.dalmevio.chow.entity.HouseRentDetailEntity;
import com.dalmevio.chow.entity.HouseSaleDetailEntity;
import com.dalmevio.chow.entity.HouseSaleEntity;
import com.dalmevio.chow.entity.MapSearchEntity;
import com.dalmevio.chow.entity.MyClientEntity;
import com.dalmevio.chow.entity.MyCompletedHouseEntity;
import com.dalmevio.chow.entity.MyEntrustEntity;
import com.dalmevio.chow.entity.MyRentHouseDetailEntity;
import com.dalmevio.chow.entity.NewDemandHouseDetailEntity;
import com.dalmevio.chow.entity.NewHouseDetailEntity;
import com.dalmevio.chow.entity.PurchaseDemandConfigEntity;
import com.dalmevio.chow.entity.PurchaseDemandSubmitEntity;
import com.dalmevio.chow.entity.ReportHouseEntity;
import com.dalmevio.chow.entity.SaleHouseDetailEntity;
import com.dalmevio.chow.entity.SaleHouseListEntity;
import com.dalmevio.chow.entity.TaxationEntity;
import com.dalmevio.chow.entity.UploadImageBackEntity;
import com.dalmevio.chow.entity.VisitBonusEntity;
import com.dalmevio.chow.entity.VistInfoEntity;
import com.dalmevio.chow.entity.WarpVisitTime;
import com.dalmevio.chow.entity.Weibo;
import com.dalmevio.chow.entity.filter.FilterConditionEntity;
import com.dalmevio.chow.entity.filter.FilterConfigEntity;
import com.dalmevio.chow.entity.filter.SelectionEntity;
import com.dalmevio.chow.entity.map.MapOverlayEntity;
import com.dalmevio.chow.entity.response.AddValuationHouseFromSaleHouseResponse;
import com.dalmevio.chow.im.db.ChowDBManager;
import com.dalmevio.chow.im.db.EALLChatEntity;
import com.dalmevio.chow.im.db.EALLConversationEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.im.service.IMSettingsManager;
import com.dalmevio.chow.im.utils.EALLMessageMaker;
import com.dalmevio.chow.im.utils.IMTools;
import com.dalmevio.chow.im.xmpp.XmppBuddies;
import com.dalmevio.chow.proxy.AsyncMethod;
import com.dalmevio.chow.proxy.MessageProxy;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.chow.shareprefrence.DistrictsListSharePreference;
import com.dalmevio.chow.shareprefrence.FilterConfigSharePreference;
import com.dalmevio.chow.shareprefrence.LocationSharedPreference;
import com.dalmevio.chow.shareprefrence.UrlSharePreference;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.SpUtil;
import com.dalmevio.chow.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 接口调用及缓存SharedPreference数据
 */
public class SingleControl extends BaseControl {
    /**
     * Read once from SpUtil when the control is built. resolveCityByList uses a local variable of
     * the same name, filled fresh on each call, so it never reads this field.
     */
    City defaultCity = SpUtil.getDefaultCity();

    /**
     * Passes the message proxy up to BaseControl. The api, modelMap, sendNoticeMessage,
     * handleException and getSharePreference members used below are inherited, not declared here.
     */
    public SingleControl(MessageProxy messageProxy) {
        super(messageProxy);
    }

    /**
     * Saves a login result. It returns without writing anything when the entity or its
     * account_info is null, so newLogin can report success while nothing has been stored.
     */
    private void saveAccount(AccountEntity accountEntity) {
        if (accountEntity == null) {
            return;
        }
        AccountInfoEntity accountInfo = accountEntity.getAccount_info();
        if (accountInfo == null) {
            return;
        }
        // Clears the token through UrlManager before the new account string is written. The name,
        // gender and avatar follow, each through a fresh AccountSharePreference lookup.
        UrlManager.cleanUpToken();
        saveTokenAndAccount(accountInfo.getAccount());
        getSharePreference(AccountSharePreference.class).user_name(accountInfo.getUser_name());
        getSharePreference(AccountSharePreference.class).user_gender(accountInfo.getUser_gender());
        getSharePreference(AccountSharePreference.class).user_avatar(accountInfo.getUser_avatar());
    }

    /**
     * Puts the about-app entity in key 1 and then sends AboutAppCallback. If the request throws,
     * only handleException runs and no callback is sent.
     */
    @AsyncMethod(withDialog = true)
    public void AboutApp() {
        try {
            AboutAppEntity entity = this.api.AboutApp();
            this.modelMap.put(1, entity);
            sendNoticeMessage("AboutAppCallback");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    /**
     * Nothing is written to modelMap. The callback alone tells the screen that the request
     * returned without an exception.
     */
    @AsyncMethod(withDialog = true)
    public void AddFavorite(String uid, String type) {
        try {

            api.AddFavorite(uid, type);
            sendNoticeMessage("AddFavoriteCallBack");
        } catch (Exception ex) {
            handleException(ex);
        }

    }


    /**
     * The three float scores and the text go to the server unchanged; no range is checked at this
     * level.
     */
    @AsyncMethod
    public void addAgentEvaluation(String consultantUid, float rating,
                                   float serviceAttitude, float houseType, String content) {
        try {
            api.addAgentEvaluation(consultantUid, rating, serviceAttitude,
                    houseType, content);
            sendNoticeMessage("addAgentEvaluationCallback");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Sends a sale-house chat message for uid to the given user and mirrors it into the local chat
     * store. An empty uid skips everything except the callback, and a disconnected client skips
     * sending and all local writes. No try block surrounds this, so exceptions are not caught
     * here.
     */
    @AsyncMethod
    public void addChatInfo(Context context, com.dalmevio.chow.im.db.UserEntity user, String uid, String village_name) {
        if(!IsNullOrEmpty.isEmpty(uid)){
            String me = getSharePreference(AccountSharePreference.class).IMCurrentAccount();
            // Millisecond timestamp as a string. The chat row and the conversation share it, so
            // both carry the same time.
            String time = System.currentTimeMillis() + "";
            // Only uid and village_name fill the body; every other slot gets an empty string.
            String body = com.dalmevio.chow.im.utils.EALLMessageMaker.MakeUpSaleHouseBody("\u6211\u6253\u7b97\u9080\u8bf7\u60a8\u6765\u5356\u8fd9\u5957\u623f\u3002", uid, "", village_name, "", "", "");
            // Sending and all three local writes sit inside this check, so an offline client
            // leaves the chat store untouched.
            if (XmppBuddies.isConnected()) {
                IMTools.send(body, user.getTarget(), "chat",context,"");
                // The numeric arguments match those in the other sale-house paths. The current IM
                // account is read again here rather than reusing the variable me.
                com.dalmevio.chow.im.db.EALLChatEntity chat = new com.dalmevio.chow.im.db.EALLChatEntity(user.getTarget(),getSharePreference(AccountSharePreference.class).IMCurrentAccount(), time, body, 1, 1, 11, 0);
                chat.save();
                //插入用户
                ChowDBManager.addOrUpdateUser(user);
                //插入会话
                com.dalmevio.chow.im.db.EALLConversationEntity con = new com.dalmevio.chow.im.db.EALLConversationEntity(user.getTarget(), me, time, "\u6211\u6253\u7b97\u9080\u8bf7\u60a8\u6765\u5356\u8fd9\u5957\u623f\u3002" + village_name, 1, 0);
                // The preview text is the fixed escaped text plus village_name. setUser links the
                // user row written just above before addOrUpdateConversation stores the
                // conversation with the true flag.
                con.setUser(user);
                ChowDBManager.addOrUpdateConversation(con, true);
            }
        }

        // Sent whenever nothing threw, including when uid was empty or the client was offline, so
        // this notice does not show whether a message went out.
        sendNoticeMessage("addChatInfoCallBack");
    }
    /**
     * Same flow as the four-argument version. Here the house label appends
     * FormatUtil.getHouseHallString of building, unit and room to village_name, in both the
     * message body and the conversation preview.
     */
    @AsyncMethod
    public void addChatInfo(Context context, com.dalmevio.chow.im.db.UserEntity user, String uid, String village_name,String building_no,String unit_no,String room_no) {
        if(!IsNullOrEmpty.isEmpty(uid)){
            String me = getSharePreference(AccountSharePreference.class).IMCurrentAccount();
            String time = System.currentTimeMillis() + "";
            // The label is computed twice from the same inputs, once for the body and once for the
            // preview at the conversation step.
            String body = EALLMessageMaker.MakeUpSaleHouseBody("\u6211\u6253\u7b97\u9080\u8bf7\u60a8\u6765\u5356\u8fd9\u5957\u623f\u3002", uid, "", village_name + FormatUtil.getHouseHallString(building_no,unit_no,room_no), "", "", "");
            if (XmppBuddies.isConnected()) {
                IMTools.send(body, user.getTarget(), "chat",context,"");
                com.dalmevio.chow.im.db.EALLChatEntity chat = new com.dalmevio.chow.im.db.EALLChatEntity(user.getTarget(),getSharePreference(AccountSharePreference.class).IMCurrentAccount(), time, body, 1, 1, 11, 0);
                chat.save();
                //插入用户
                ChowDBManager.addOrUpdateUser(user);
                //插入会话
                com.dalmevio.chow.im.db.EALLConversationEntity con = new com.dalmevio.chow.im.db.EALLConversationEntity(user.getTarget(), me, time, "\u6211\u6253\u7b97\u9080\u8bf7\u60a8\u6765\u5356\u8fd9\u5957\u623f\u3002" + village_name + FormatUtil.getHouseHallString(building_no,unit_no,room_no), 1, 0);
                con.setUser(user);
                ChowDBManager.addOrUpdateConversation(con, true);
            }
        }

        // Sent unconditionally, as in the other overload.
        sendNoticeMessage("addChatInfoCallBack");
    }
    /**
     * After the request succeeds, the requested status is echoed under the string key "focus", so
     * the screen can read back the value the server accepted.
     */
    @AsyncMethod(withDialog = true)
    public void addFavoriteForHouseRent(String houseId,String status) {
        try {
            this.api.addFavoriteForHouseRent(houseId,status);
            modelMap.put("focus",status);
            sendNoticeMessage("addFavoriteForHouseRentCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Adds the favourite through api.getNewHouseFavourite. Nothing is stored and only the callback
     * is sent.
     */
    @AsyncMethod(withDialog = true)
    public void addFavoriteForNewHouse(String houseId) {
        try {
            this.api.getNewHouseFavourite(houseId);
            sendNoticeMessage("addFavoriteForNewHouseCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    //租房
    @AsyncMethod
    public void addHouseRentContact(String id) {
        // Registers contact with a rental listing by its id. The notice carries no data.
        try {
            this.api.addHouseRentContact(id);
            sendNoticeMessage("addHouseRentContactCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Success is reported as orderSuccessCallBack. cancelReservationSeeHouse reports its
     * counterpart as cancelOrderSuccessCallBack.
     */
    @AsyncMethod(withDialog = true)
    public void addReservationSeeHouse(String uid) {
        try {
            this.api.AddReservationSeeHouse(uid);
            sendNoticeMessage("orderSuccessCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Turns a valuation record into a sale listing on the server and publishes the uid, the
     * already_added flag and any parsed detail. When a uid came back, it messages the valuation's
     * agent over IM and records the chat locally. Any exception, including a null agent, skips the
     * finish notice and goes to handleException.
     */
    @AsyncMethod(withDialog = true)
    public void addSaleHouseFromValuationHouse(Context context,HouseEvaluateDetailR houseEvaluateDetailR,HouseEvaluateMan houseEvaluateMan) {
        try {
            // The request body comes from the valuation's replenish form entity, not from separate
            // fields.
            JSONObject object = api.addSaleHouseFromValuationHouse(houseEvaluateDetailR.getFormReplenishEntity());
            // optString returns an empty string when uid is absent, so the IM branch below is
            // skipped instead of throwing.
            String uid = object.optString("uid");
            // optInt falls back to 0 when already_added is missing.
            int already_added = object.optInt("already_added");
            HouseSaleEntity saleDetail = null;
            // Key 3 is written only when the response contains detail.
            if(object.has("detail")){
                 // The detail field is taken as a string and parsed by fastjson into a
                 // HouseSaleEntity.
                 saleDetail = JSON.parseObject(object.optString("detail"),HouseSaleEntity.class);
                 modelMap.put(3,saleDetail);
            }
            modelMap.put(1, uid);
            modelMap.put(2, already_added);
            if(!IsNullOrEmpty.isEmpty(uid)){
                String me = getSharePreference(AccountSharePreference.class).IMCurrentAccount();
                String time = System.currentTimeMillis() + "";
                String body = com.dalmevio.chow.im.utils.EALLMessageMaker.MakeUpSaleHouseBody("\u6211\u6253\u7b97\u9080\u8bf7\u60a8\u6765\u5356\u8fd9\u5957\u623f\u3002", uid, "", houseEvaluateDetailR.getCommunity()+ FormatUtil.getHouseHallString(houseEvaluateDetailR.getBuilding_no(),houseEvaluateDetailR.getUnit_no(),houseEvaluateDetailR.getRoom_no()), "", "", "");
                // The send and all local writes run only while XmppBuddies reports a live
                // connection.
                if (XmppBuddies.isConnected()) {
                    // The message goes to the agent uid directly, whereas addChatInfo addresses
                    // user.getTarget().
                    IMTools.send(body,houseEvaluateMan.getAgent().getUid(), "chat",context,"");
                    EALLChatEntity chat = new EALLChatEntity(houseEvaluateMan.getAgent().getUid(),getSharePreference(AccountSharePreference.class).IMCurrentAccount(), time, body, 1, 1, 11, 0);
                    chat.save();
                    // The agent's UserEntity is written through addOrUpdateUser and then also
                    // saved directly, before the conversation links to it.
                    UserEntity userEntity = houseEvaluateMan.getAgent().getUserEntity();
                    //插入用户
                    ChowDBManager.addOrUpdateUser(userEntity);
                    userEntity.save();
                    //插入会话
                    EALLConversationEntity con = new EALLConversationEntity(userEntity.getTarget(), me, time, "\u6211\u6253\u7b97\u9080\u8bf7\u60a8\u6765\u5356\u8fd9\u5957\u623f\u3002" + houseEvaluateDetailR.getCommunity()+houseEvaluateDetailR.getBuilding_no()+"号楼", 1, 0);
                    // The preview built just above has only the community, the building number and
                    // a fixed suffix. The message body carries the full building, unit and room
                    // label.
                    con.setUser(userEntity);
                    ChowDBManager.addOrUpdateConversation(con, true);
                }
            }
            // Sent whether or not a message went out. delegationSaleHouse uses the same name, so
            // one handler serves both.
            sendNoticeMessage("addSaleHouseFromValuationHouseFinish");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * getString throws JSONException when uid is absent. Such a response ends in handleException
     * and addValuationHouseFinish is not sent.
     */
    @AsyncMethod(withDialog = true)
    public void addValuationHouse(HouseEvaluateAddDetail houseEvaluateAddDetail) {
        try {
            JSONObject object = this.api
                    .addValuationHouse(houseEvaluateAddDetail);
            String uid = object.getString("uid");
            modelMap.put(1, uid);
            sendNoticeMessage("addValuationHouseFinish");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * The whole typed response goes under the string key "addResponse" rather than an integer key.
     */
    @AsyncMethod(withDialog = true)
    public void addValuationHouseFromSaleHouse(String uid) {
        try {
            AddValuationHouseFromSaleHouseResponse addValuationHouseFromSaleHouseResponse = this.api
                    .addValuationHouseFromSaleHouse(uid);

            modelMap.put("addResponse", addValuationHouseFromSaleHouseResponse);
            sendNoticeMessage("addValuationHouseFromSaleHouseCallBack");

        } catch (Exception ex) {
            handleException(ex);
        }
    }

    //对经纪人打开地址
    @AsyncMethod
    public void addressOpenToAgent(String uid, String agentUid, int whichItem) {
        // Keys 1 and 2 return the server's visible flag together with the caller's whichItem, so
        // the receiver can tell which row the answer belongs to. getInt throws if visible is
        // missing.
        try {
            JSONObject object = this.api.addressOpenToAgent(uid, agentUid);
            int visisble = object.getInt("visible");
            this.modelMap.put(1, visisble);
            this.modelMap.put(2, whichItem);
            sendNoticeMessage("addressOpenToAgentCallBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod
    public void agentDetail(String uid) {
        // The detail goes under "agent_detail", and the notice name ends in Finish rather than
        // CallBack.
        try {
            AgentDetail agent = this.api.agentDetail(uid);
            modelMap.put("agent_detail", agent);
            sendNoticeMessage("getAgentDetailFinish");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    //回访
    @AsyncMethod
    public void anonymousCallId(String id) {
        // anonymousCallId and anonymousCallUid send the same anonymousCallFinish notice, so the
        // name alone does not show which one completed.
        try {
            this.api.anonymousCallId(id);
            sendNoticeMessage("anonymousCallFinish");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    //对经纪人回访
    @AsyncMethod
    public void anonymousCallUid(String uid) {
        try {
            // Same as anonymousCallId, except the server receives an agent uid rather than a
            // record id.
            this.api.anonymousCallUid(uid);
            sendNoticeMessage("anonymousCallFinish");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void applyVisitBonusArbitration(String houseId, String agent_uid, int position) {
        // After success, the list position is echoed under a ModelMap.GInteger key so the receiver
        // can update the row that started the call.
        try {
            api.applyVisitBonusArbitration(houseId, agent_uid);
            modelMap.put(new ModelMap.GInteger(1), position);
            sendNoticeMessage("launchArbitrationCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void areaAverageList(String month,String zone_name) {
        // month and zone_name are passed to api.getAreaAverageList as given, and the entity goes
        // to key 1.
        try {
            AreaAverageListEntity entity = api.getAreaAverageList(month,zone_name);
            modelMap.put(1, entity);
            sendNoticeMessage("areaAverageListCallback");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void cancelFavorite(String uid, String type) {
        // Counterpart of AddFavorite, with the same uid and type arguments and its own callback
        // name.
        try {
            api.cancelFavorite(uid, type);
            sendNoticeMessage("cancelFavoriteCallBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }


    @AsyncMethod(withDialog = true)
    public void cancelReservationSeeHouse(String uid) {
        try {
            // Cancels by the same uid used for the reservation and sends
            // cancelOrderSuccessCallBack.
            this.api.cancelReservationSeeHouse(uid);
            sendNoticeMessage("cancelOrderSuccessCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void changeCity(String city_id) {
        try {
            // The raw response string is parsed here. getString throws when info is missing, which
            // ends in handleException without changeCityCallback.
            String response = api.changeCity(city_id);
            JSONObject jo = new JSONObject(response);
            String info = jo.getString("info");
            modelMap.put(1, info);
            sendNoticeMessage("changeCityCallback");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void createBonusMission(String uid, String visitor, String bonus,
                                   String duration, String visit_demand, String channel) {
        try {
            // The returned info is stored under a GString key before the channel check. A channel
            // other than alipay, lianlian or union_pay stores info but sends no notice.
            String info = api.createBonusMission(uid, visitor, bonus, duration,
                    visit_demand, channel);
            modelMap.put(new ModelMap.GString("info"), info);
            // Putting the constant first keeps a null channel from throwing; null simply matches
            // none of the three branches. The comparisons are case-sensitive.
            if ("alipay".equals(channel)) {
                sendNoticeMessage("createBonusMissionAlipayCallBack");
            } else if ("lianlian".equals(channel)) {
                sendNoticeMessage("createBonusMissionLianLianCallBack");
            }else if ("union_pay".equals(channel)) {
                sendNoticeMessage("createBonusMissionUnipayCallBack");
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void delegationSaleHouse(Context context,HouseEvaluateDetailR houseEvaluateDetailR, HouseEvaluateMan houseEvaluateMan) {
        // Unlike addSaleHouseFromValuationHouse, this makes no server request. It reuses the sale
        // house already attached to the valuation detail and then runs the same IM message flow. A
        // null sale house throws at getUid and goes to handleException.
        try {
            HouseSaleEntity saleHouse = houseEvaluateDetailR.getSale_house();
            String uid = saleHouse.getUid();

            modelMap.put(1, uid);
            modelMap.put(3, saleHouse);
            // Key 2 matches the already_added value of the server path but is always 1 here, and
            // key 3 always holds the attached sale house.
            modelMap.put(2,1);

            if(!IsNullOrEmpty.isEmpty(uid)){
                String me = getSharePreference(AccountSharePreference.class).IMCurrentAccount();
                String time = System.currentTimeMillis() + "";
                String body = com.dalmevio.chow.im.utils.EALLMessageMaker.MakeUpSaleHouseBody("\u6211\u6253\u7b97\u9080\u8bf7\u60a8\u6765\u5356\u8fd9\u5957\u623f\u3002", uid, "", houseEvaluateDetailR.getCommunity()+ FormatUtil.getHouseHallString(houseEvaluateDetailR.getBuilding_no(),houseEvaluateDetailR.getUnit_no(),houseEvaluateDetailR.getRoom_no()), "", "", "");
                // The send and the local chat, user and conversation writes run only while
                // XmppBuddies reports a connection.
                if (XmppBuddies.isConnected()) {
                    IMTools.send(body,houseEvaluateMan.getAgent().getUid(), "chat",context,"");
                    EALLChatEntity chat = new EALLChatEntity(houseEvaluateMan.getAgent().getUid(),getSharePreference(AccountSharePreference.class).IMCurrentAccount(), time, body, 1, 1, 11, 0);
                    chat.save();
                    UserEntity userEntity = houseEvaluateMan.getAgent().getUserEntity();
                    //插入用户
                    ChowDBManager.addOrUpdateUser(userEntity);
                    userEntity.save();
                    //插入会话
                    EALLConversationEntity con = new EALLConversationEntity(userEntity.getTarget(), me, time, "\u6211\u6253\u7b97\u9080\u8bf7\u60a8\u6765\u5356\u8fd9\u5957\u623f\u3002" + houseEvaluateDetailR.getCommunity()+houseEvaluateDetailR.getBuilding_no()+"号楼", 1, 0);
                    con.setUser(userEntity);
                    ChowDBManager.addOrUpdateConversation(con, true);
                }
            }

            // Same notice as addSaleHouseFromValuationHouse, sent whether or not a message went
            // out.
            sendNoticeMessage("addSaleHouseFromValuationHouseFinish");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void deleteBuyHouseDemand(String id) {
        try {
            // The id identifies one buy-house demand. deleteDemandHouse below takes no argument.
            this.api.deleteBuyHouseDemand(id);
            sendNoticeMessage("deleteHouseDemandCallBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void deleteDemandHouse() {
        try {
            // The request carries no identifier; which demand is removed is decided by the api
            // call.
            this.api.deleteDemandHouse();
            sendNoticeMessage("deleteDemandHouseCallBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void deleteSaleHouse(String uid) {
        try {
            // Sends the same deleteSuccess notice as deleteValuationHouse, so the handler cannot
            // tell from the name which kind was deleted.
            api.deleteSaleHouse(uid);
            sendNoticeMessage("deleteSuccess");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void deleteValuationHouse(String id) {
        try {
            api.deleteValuation(id);
            // The cached valuation_count drops by one only after the delete returns without an
            // exception. For example, a stored 3 becomes 2.
            getDefaultSharePrefrence().valuation_count(getDefaultSharePrefrence().valuation_count() - 1);
            sendNoticeMessage("deleteSuccess");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void editEntrustList(String entrustId) {
        try {
            // The entity loaded for editing one entrust item goes to key 1.
            EditEntrustEntity entity = api.editMyEntrustList(entrustId);
            modelMap.put(1, entity);
            sendNoticeMessage("editEntrustListCallback");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void editPurchaseHouseInfo(String houseId, String bizareaId, String plate_id, String price, String room_note) {
        try {
            // Calls api.editBuyHouseDemand with no city or district id, unlike
            // submitPurchaseHouseInfo.
            this.api.editBuyHouseDemand(houseId, bizareaId, plate_id, price, room_note);
            sendNoticeMessage("editHouseSuccessCallBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod
    public void getAPPConfig() {
        try {
            // The app configuration goes to key 1 and getAPPConfigCallBack follows.
            APPConfigEntity appConfigEntity = this.api.getAppConfig();
            modelMap.put(1, appConfigEntity);
            sendNoticeMessage("getAPPConfigCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }


    @AsyncMethod
    public void getActivateIMAccount(Context context) {

        // Becomes true only when credentials were placed in the current IM slots. It controls both
        // the IMSettingsManager update and the callback.
        boolean needLoad = false;
        //首次运行时创建客服用户
        if(getSharePreference(DefaultSharePrefrence.class).fangshixiong_im() == -1){
            // A stored value of -1 means the support user row does not exist yet. The row is saved
            // with id 0 and its id written back, so later calls skip this while the preference
            // keeps that id.
            com.dalmevio.chow.im.db.UserEntity userEntity = new com.dalmevio.chow.im.db.UserEntity("support_user", "\u5ba2\u670d\u4e2d\u5fc3","","",0,0);
            userEntity.setId(0L);
            userEntity.save();
            //保存客服用户ID
            getSharePreference(DefaultSharePrefrence.class).fangshixiong_im( userEntity.getId());
        }
        try {
            // A logged-in account takes priority, and its IM credentials become current. A null or
            // empty account string both count as not logged in.
            if (getSharePreference(AccountSharePreference.class).account() != null && !"".equals(getSharePreference(AccountSharePreference.class).account())) {
                getSharePreference(AccountSharePreference.class).IMCurrentAccount(getSharePreference(AccountSharePreference.class).IMAccount());
                getSharePreference(AccountSharePreference.class).IMCurrentPass(getSharePreference(AccountSharePreference.class).IMPass());
                com.dalmevio.chow.im.db.ChowDBManager.saveLoginedUser(getSharePreference(AccountSharePreference.class).IMCurrentAccount());
                needLoad = true;
            } else if (getSharePreference(AccountSharePreference.class).IMAnonymousAccount() != null && !"".equals(getSharePreference(AccountSharePreference.class).IMAnonymousAccount())) {
                // Otherwise a previously issued anonymous IM account is reused, with no network
                // request.
                getSharePreference(AccountSharePreference.class).IMCurrentAccount(getSharePreference(AccountSharePreference.class).IMAnonymousAccount());
                getSharePreference(AccountSharePreference.class).IMCurrentPass(getSharePreference(AccountSharePreference.class).IMAnonymousPass());
                com.dalmevio.chow.im.db.ChowDBManager.saveLoginedUser(getSharePreference(AccountSharePreference.class).IMCurrentAccount());
                //在这种情况下登陆不需要再去访问网络获取token
                needLoad = true;
            } else {
                //从网络获取IM账号
                int i = 0;
                // With neither kind of account stored, a new anonymous IM account is requested
                // from the server.
                JSONObject object = api.getActivateAccount();
                //获取失败时重试，最多5次
                while (object.getBoolean("fail") && i < 5) {
                    // Retries while the response has fail set and fewer than five retries have
                    // run, stopping early on a response without fail and otherwise waiting 3000
                    // ms. The worst case is six requests and five waits, about 15 seconds of
                    // sleep.
                    object = api.getActivateAccount();
                    // success holds the response's fail flag, so the break runs when that flag is
                    // false.
                    boolean success = object.getBoolean("fail");
                    if (!success) {
                        break;
                    }
                    i++;
                    Thread.sleep(3000);
                }
                // Credentials are stored only if the last response did not fail. The jid has its
                // host removed by StringUtils and is saved as both the anonymous and the current
                // account.
                if (!object.getBoolean("fail")) {
                    String account = object.getString("jid");
                    String password = object.getString("password");
                    account = StringUtils.getJIDWithoutHost(account);
                    getSharePreference(AccountSharePreference.class).IMAnonymousAccount(account);
                    getSharePreference(AccountSharePreference.class).IMAnonymousPass(password);
                    getSharePreference(AccountSharePreference.class).IMCurrentAccount(account);
                    getSharePreference(AccountSharePreference.class).IMCurrentPass(password);
                    needLoad = true;
                }
                // Runs even after every attempt failed, recording whatever current IM account was
                // already stored. In that case needLoad stays false and no callback is sent.
                com.dalmevio.chow.im.db.ChowDBManager.saveLoginedUser(getSharePreference(AccountSharePreference.class).IMCurrentAccount());

            }

            // The username and password are copied into IMSettingsManager before the callback is
            // sent, so the settings already hold them when the callback is handled.
            if (needLoad) {
                //为连接im准备好账号信息
                IMSettingsManager.getSettingsManager(context).setUsername(getSharePreference(AccountSharePreference.class).IMCurrentAccount());
                IMSettingsManager.getSettingsManager(context).setPassword(getSharePreference(AccountSharePreference.class).IMCurrentPass());
                sendNoticeMessage("getIMCurrentAccountCallBack");
            }

        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod
    public void getAgentEvaluationDetail(String uid) {
        try {
            // The evaluation detail for one agent uid goes to key 1.
            AgentEvaluationEntity entity = api.getAgentEvaluationDetail(uid);
            modelMap.put(1, entity);
            sendNoticeMessage("getAgentEvaluationDetailCallback");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod
    public void getAgents(String username) {
        try {
            // The response is discarded and no notice is sent. Only a failure has a visible
            // effect, through handleException.
            api.getAgents(username);
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod
    public void getAutoCompleteCommunity( String cityId,String communityName) {
        try {
            // The list goes to key 1 in both cases, and only the notice name marks an empty
            // result. A null list throws at isEmpty and goes to handleException.
            List<Community> communities = api.getAutoCompleteCommunity(cityId, communityName);
            this.modelMap.put(1, communities);
            if (communities.isEmpty()) {
                sendNoticeMessage("getAutoCompleteCommunityEmpty");
            } else {
                sendNoticeMessage("getAutoCompleteCommunityFinish");
            }

        } catch (Exception ex) {
            handleException(ex);
        }
    }

    //获取可用的城市列表
    @AsyncMethod(withDialog = false)
    public void getAvailableCityList(String cityName) {
        // Finds the located city in the server list and moves it to the front. Matching tests
        // whether cityName contains each city's name, and the first match in list order wins; for
        // example, a located name "North City East" matches a listed "North City".
        try {
            List<City> cities = api.getCityAvailable();
            City locationCity = null;
            //循环判断定位所在的城市
            for (City city : cities) {
                if (cityName.contains(city.getName())) {
                    locationCity = city;
                    break;
                }
            }
            //将定位到的城市放到第一个
            if (locationCity != null) {
                // remove followed by add at index 0 reorders the list in place. modelMap receives
                // a fresh ArrayList copy of that order.
                cities.remove(locationCity);
                cities.add(0, locationCity);
                this.modelMap.put("cityList", new ArrayList<City>(cities));
                this.modelMap.put("currentCity", locationCity);
                sendNoticeMessage("navigateToBuy");
            } else {
                // With no match, only cityList is stored and currentCityNotSupport is sent;
                // currentCity is not written.
                this.modelMap.put("cityList", new ArrayList<City>(cities));
                sendNoticeMessage("currentCityNotSupport");
            }
        } catch (Exception ex) {
            handleException(ex);
            // Any failure, including a null cityName, also sends networkException after
            // handleException.
            sendNoticeMessage("networkException");
        }
    }

    @AsyncMethod(withDialog = true)
    public void getBlacklist() {
        try {
            ArrayList<AgentBase> blacks = api.getBlacklist();
            // Sorts in place by the first character of each agent's letter. For an empty list
            // highIndex is -1, so the sort does nothing.
            sortAgentList(blacks, 0, blacks.size() - 1);
            this.modelMap.put(new ModelMap.GString("blacklist"), blacks);
            sendNoticeMessage("getBlacklistCallBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    //经纪人端--获取是否有悬赏记录
    @AsyncMethod
    public void getBonusHistoryList(String agentUid) {
        try {
            // Requests only the first page of 20. Key 1 is true when that page has at least one
            // entry and false when it is null or empty.
            List<VisitBonusEntity> bonuslist = api.visitBonusHistory(agentUid, 1, 20);
            if (bonuslist == null || bonuslist.size() == 0) {
                this.modelMap.put(1, false);
            } else {
                this.modelMap.put(1, true);
            }
            sendNoticeMessage("bonusHistoryCallBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void getBuyHouseDemand(String buyerId) {
        try {
            // Requests page 0 with size 10 and keeps only the first demand. With no result key 1
            // is not written, but getEntityCallBack is still sent.
            List<NewDemandHouseDetailEntity> demandHouseDetailEntitys = api.getNewBuyHouseDemand(buyerId, 0, 10);
            if (demandHouseDetailEntitys != null && demandHouseDetailEntitys.size() > 0) {
                this.modelMap.put(1, demandHouseDetailEntitys.get(0));
            }
            sendNoticeMessage("getEntityCallBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    //买房信息详情
    @AsyncMethod(withDialog = true)
    public void getBuyHouseDetail(String house_id){
        try {
            HouseBuyDetailEntity entity = api.getBuyDetail(house_id);
            // A null entity and a thrown exception both end with the finish notice. Only a
            // non-null entity is published under "detail".
            if(entity == null){
                sendNoticeMessage("finish");
            }else {
                modelMap.put("detail",entity);
                sendNoticeMessage("getHouseBuyDetailCallBack");
            }

        } catch (Exception ex) {
            handleException(ex);
            sendNoticeMessage("finish");
        }
    }

    @AsyncMethod(withDialog = true)
    public void getCityAvailable() {

        try {
            // An empty server list sends getCityEmpty and nothing else. Otherwise, if a location
            // city is stored, it is searched for by substring match.
            List<City> citys = api.getCityAvailable();
            if (citys.isEmpty()) {
                sendNoticeMessage("getCityEmpty");
            } else {
                String cityName = getSharePreference(LocationSharedPreference.class).city();
                if (!IsNullOrEmpty.isEmpty(cityName)) {
                    City city = null;
                    for (int i = 0; i < citys.size(); i++) {
                        City lendCity = citys.get(i);
                        // Null entries are skipped. A match is flagged with setCurrentCity before
                        // it is moved to index 0.
                        if (lendCity != null && cityName.contains(lendCity.getName())) {
                            lendCity.setCurrentCity(true);
                            city = lendCity;
                            break;
                        }
                    }
                    if (city != null) {
                        citys.remove(city);
                        citys.add(0, city);
                    } else {
                        // A miss publishes the located name in key 2 and sends cuentCityIsNotOpen.
                        // getCityAvailableFinish still follows, so a miss produces two notices.
                        modelMap.put(2, cityName);
                        sendNoticeMessage("cuentCityIsNotOpen");
                    }
                }
                modelMap.put(1, citys);
                sendNoticeMessage("getCityAvailableFinish");
            }

        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void getCommentInfo(String uid) {
        try {
            CommentInfoEntity entity = api.getCommentInfo(uid);
            modelMap.put(1, entity);
            sendNoticeMessage("getCommentInfoCallback");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void getCommunityDetail(Context context, String communityId, String parameter) {
        try {
            // The city id comes from the city SpUtil holds as selected for this context, not from
            // the caller.
            CommunityDetailEntity detailEntity = api.getCommunityDetailEntity(communityId, parameter, SpUtil.getSelectedCity(context).getId());
            modelMap.put(1, detailEntity);
            sendNoticeMessage("getCommunityDetailCallBack");
        } catch (Exception e) {
            handleException(e);
        }

    }

    /**
     * Next page number to request. getCommunityList, getCommunityListMore and
     * getFavouriteSecondHouseList all share it; each request sends the current value and advances
     * it.
     */
    private int page = 1;
    /**
     * Page size for the community list loaders. A page of exactly this size is read as a sign that
     * more may follow.
     */
    private int pageSize = 20;

    @AsyncMethod(withDialog = true)
    public void getCommunityList(String cityId, String communityId) {
        try {
            // A fresh load resets paging: page++ sends 1 and leaves 2 for the next
            // getCommunityListMore. getDataComplete is sent from the finally block after both
            // success and failure.
            page = 1;
            FilterConditionEntity filterCondtionEntity = new FilterConditionEntity();
            // The filter narrows sale houses to one community in one city, by city_id and
            // community_id.
            filterCondtionEntity.addFilterCondition(new SelectionEntity("city", "city_id", cityId));
            filterCondtionEntity.addFilterCondition(new SelectionEntity("community", "community_id", communityId));
            List<SaleHouseListEntity> list = api.searchSaleHouseList(filterCondtionEntity, page++, pageSize);
            modelMap.put(1, list);
            // Exactly 20 items gives getDataAdequate, 0 gives getDataEmpty, and 1 to 19 gives
            // getDataInadequate.
            if (list.size() == pageSize) {
                sendNoticeMessage("getDataAdequate");
            } else {
                if (list.size() == 0) {
                    sendNoticeMessage("getDataEmpty");
                } else {
                    sendNoticeMessage("getDataInadequate");
                }
            }
        } catch (Exception e) {
            // Undoes the increment so a retry asks for the same page; after a failed first load,
            // page is back to 1.
            page--;
            handleException(e);
            sendNoticeMessage("getDataFail");
        } finally {
            //发送请求结束事件
            sendNoticeMessage("getDataComplete");
        }
    }

    @AsyncMethod(withDialog = true)
    public void getCommunityListMore(String cityId, String communityId) {
        try {
            // Continues from page, so getCommunityList must run first with the same filter. A
            // getFavouriteSecondHouseList call in between resets page for this list too. For
            // example, after a first load page is 2, this requests page 2 and leaves 3.
            FilterConditionEntity filterCondtionEntity = new FilterConditionEntity();
            filterCondtionEntity.addFilterCondition(new SelectionEntity("city", "city_id", cityId));
            filterCondtionEntity.addFilterCondition(new SelectionEntity("community", "community_id", communityId));
            List<SaleHouseListEntity> list = api.searchSaleHouseList(filterCondtionEntity, page++, pageSize);
            // Later pages go to key 2, separate from the first page in key 1.
            modelMap.put(2, list);
            // Empty is checked before full size, so the order differs from getCommunityList, but
            // each size gives the matching outcome.
            if (list.size() == 0) {
                sendNoticeMessage("getMoreDataEmpty");
            } else if (list.size() == pageSize) {
                sendNoticeMessage("getMoreDataAdequate");
            } else {
                sendNoticeMessage("getMoreDataInadequate");
            }
        } catch (Exception e) {
            // Rolls page back as the first loader does. No completion notice is sent on this path.
            page--;
            handleException(e);
            sendNoticeMessage("getMoreDataFail");
        }
    }

    @AsyncMethod
    public void getCommunityMap(String cityId, LatLng ll, String filter, boolean moveCamera, boolean showDetail) {
        try {
            // Coordinates are sent as "longitude,latitude", longitude first. For example, latitude
            // 30.5 and longitude 120.25 give "120.25,30.5".
            List<MapOverlayEntity> list = api.getCommunityMap(cityId, ll.longitude + "," + ll.latitude, filter);
            modelMap.put(1, list);
            // moveCamera, the query point and showDetail are echoed in keys 2 to 4, next to the
            // overlays in key 1.
            modelMap.put(2, moveCamera);
            modelMap.put(3, ll);
            modelMap.put(4, showDetail);
            sendNoticeMessage("getCommunityMapCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void getDealDetail(String uid) {
        try {
            // The deal detail for the uid goes to key 1.
            DealHouseDetailEntity dealHouseDetailEntity = api.getDealDetail(uid);
            modelMap.put(1, dealHouseDetailEntity);
            sendNoticeMessage("getDealDetailCallback");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void getDemandHouseDetail() {
        try {
            // The notice is sent from finally, so it also fires after a failure; in that case key
            // 1 is not written.
            DemandHouseDetailEntity entity = this.api.getDemandHouseDetail();
            modelMap.put(1, entity);
        } catch (Exception ex) {
            handleException(ex);
        } finally {
            sendNoticeMessage("getDemandHouseDetailCallBack");
        }
    }

    @AsyncMethod(withDialog = false)
    public void getDynamicUrl() {
        try {
            // The host configuration is fetched and applied before successCallBack. On any
            // failure, failCallBack is sent before handleException runs.
            String dynamicUrl = api.getDynamicUrl();
            applyDynamicUrl(dynamicUrl);
            sendNoticeMessage("successCallBack");
        } catch (Exception e) {
            sendNoticeMessage("failCallBack");
            handleException(e);

        }
    }

    @AsyncMethod(withDialog = true)
    public void getEntrustAddItem(String city_id) {
        try {
            // The entrust items for the city go to key 1.
            List<EntrustEntity> list = api.getEntrustAddItem(city_id);
            modelMap.put(1, list);
            sendNoticeMessage("getEntrustAddItemBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void getEntrustList() {
        try {
            // The current entrust list goes to key 1.
            List<MyEntrustEntity> list = api.getEntrustList();
            modelMap.put(1, list);
            sendNoticeMessage("getEntrustListCallback");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void getFavouriteSecondHouseList(String buyerId) {
        try {
            // Resets the shared page to 1 and leaves it at 2, which also moves the point
            // getCommunityListMore continues from. The size is a literal 20, there is no rollback
            // on failure, and the callback is sent from finally.
            page = 1;
            List<SaleHouseListEntity> demandHouseItemEntityList = api.getConformDemandHouseList(buyerId, page++, 20);
            modelMap.put(1, demandHouseItemEntityList);
        } catch (Exception e) {
            handleException(e);
        } finally {
            sendNoticeMessage("getFavouriteSecondHouseListCallBack");
        }
    }

    @AsyncMethod(withDialog = true)
    public void getHangQing(String city_id) {
        try {
            // The market entity for the city goes to key 1.
            HangqingEntity hangqingEntity = api.getHangQing(city_id);
            modelMap.put(1, hangqingEntity);
            sendNoticeMessage("getHangQingCallback");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod
    public void getHaveBuyHouse() {
        try {
            // Stored under "haveBuyHouse". The callback is sent from finally, whatever the
            // outcome.
            HaveBuyHouse haveBuyHouse = this.api.getHaveBuyHouse();
            this.modelMap.put("haveBuyHouse", haveBuyHouse);
        } catch (Exception e) {
            handleException(e);
        } finally {
            sendNoticeMessage("getHaveBuyHouseCallBack");
        }
    }

    @AsyncMethod(withDialog = false)
    public void getHouseContractInfo(String uid) {
        try {
            // The contract info goes to key 1; this call has no dialog flag.
            HouseContractInfo info = api.getHouseContractInfo(uid);
            modelMap.put(1, info);
            sendNoticeMessage("getHouseContractInfoCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void getHouseDetail(String uid, String city_id) {
        try {
            // The public house detail for uid and city. getMyHouseDetail below loads the owner's
            // view into the same key with a different notice.
            SaleHouseDetailEntity detailEntity = api.getHouseDetail(uid, city_id);
            modelMap.put(1, detailEntity);
            sendNoticeMessage("getHouseDetailCallBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod
    public void getInitUnreadCount() {
        // Declared outside try so finally can always publish it. A failure partway through
        // publishes the partial sum.
        int unreadCount = 0;
        try {
            // Selects the current IM account's conversations whose count is not zero and adds
            // their counts; for example, counts 3 and 2 give 5.
            List<EALLConversationEntity> unreadConversations = EALLConversationEntity.find(EALLConversationEntity.class, "me=? and count<> 0", getSharePreference(AccountSharePreference.class).IMCurrentAccount());
            for (int i = 0; i < unreadConversations.size(); i++) {
                com.dalmevio.chow.im.db.EALLConversationEntity conversationEntity = unreadConversations.get(i);
                unreadCount += conversationEntity.getCount();
            }
            // The token check runs after counting, so if it fails the count is still published.
            UrlManager.checkToken();
        } catch (Exception ex) {
            handleException(ex);
        } finally {
            // Keys 2 to 4 are always 0 and key 5 is always null here. The callback fires on both
            // success and failure.
            this.modelMap.put(1, unreadCount);
            this.modelMap.put(2, 0);
            this.modelMap.put(3, 0);
            this.modelMap.put(4, 0);
            this.modelMap.put(5, null);
            sendNoticeMessage("getInitUnreadCountCallBack");
        }
    }

    @AsyncMethod
    public void getMapSearchHouseList(String bounds, String filter) {
        // Reads the default city from SpUtil on every call instead of using the defaultCity field.
        City city = SpUtil.getDefaultCity();
        try {
            List<MapSearchEntity> entities = api.getMapSearchHouse(city.getId(), bounds, filter);
            modelMap.put(1, entities);
            sendNoticeMessage("getMapSearchHouseListCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void getMyClient() {
        try {
            List<MyClientEntity> list = api.getMyClient();
            modelMap.put(1, list);
            // An empty list sends getMyClientNodata, but key 1 still receives the empty list.
            if (list.size() == 0) {
                sendNoticeMessage("getMyClientNodata");
            } else {
                sendNoticeMessage("getMyClientCallBack");
            }
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void getMyCompletedHouse(String uid) {
        try {
            // The completed-house entity for uid goes to key 1.
            MyCompletedHouseEntity entity = api.getMyCompletedHouse(uid);
            modelMap.put(1, entity);
            sendNoticeMessage("getMyCompletedHouseCallback");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void getMyHouseDetail(String uid, String city_id) {
        try {
            // The owner's view of a sale house goes to key 1, with its own callback name.
            SaleHouseDetailEntity detailEntity = api.getMyHouseDetail(uid, city_id);
            modelMap.put(1, detailEntity);
            sendNoticeMessage("getMyHouseDetailCallBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void getMyRentHouse(String uid) {
        try {
            // The rent house detail for uid goes to key 1.
            MyRentHouseDetailEntity entity = api.getMyRentHouseDetail(uid);
            modelMap.put(1, entity);
            sendNoticeMessage("getMyRentHouseCallback");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void getNewHouseDetail(String houseId) {
        try {
            // The new-house detail goes to key 1. getNewHouseDetailold below loads a different
            // entity type under "detail".
            NewHouseDetailEntity detailEntity = api.getNewHouseDetail(houseId);
            modelMap.put(1, detailEntity);
            sendNoticeMessage("getNewHouseDetailCallBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }


    @AsyncMethod(withDialog = true)
    public void getNewHouseDetailold(String houseId) {
        try {
            HouseNewDetailEntity detailEntity = api.getNewHouseDetailold(houseId);
            // A null entity and a failure both end with finish. Only a non-null entity is stored
            // and reported.
            if(detailEntity == null){
                sendNoticeMessage("finish");
            }else {
                modelMap.put("detail",detailEntity);
                sendNoticeMessage("getHouseNewDetailCallBack");
            }

        } catch (Exception ex) {
            handleException(ex);
            sendNoticeMessage("finish");
        }
    }

    @AsyncMethod
    public void getPurChaseDemandCommunity(String cityId,String districtId, String bizAreaId, String queryText) {
        try {
            // Sends the same empty and non-empty notices as getAutoCompleteCommunity, so one
            // handler can serve both. The query is narrowed by district and biz area.
            List<Community> communities = api.getPurchaseDemandCommunity(cityId,districtId,bizAreaId,queryText);
            this.modelMap.put(1, communities);
            if (communities.isEmpty()) {
                sendNoticeMessage("getAutoCompleteCommunityEmpty");
            } else {
                sendNoticeMessage("getAutoCompleteCommunityFinish");
            }

        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void getPurchaseDemandConfigCityInfo() {
        try {
            // Repeats the location matching of getCityAvailable and sends the same notice names,
            // including both notices when the located city is missing.
            List<City> cities = api.getCityAvailable();
            if (cities.isEmpty()) {
                sendNoticeMessage("getCityEmpty");
            } else {
                String cityName = getSharePreference(LocationSharedPreference.class).city();
                if (!IsNullOrEmpty.isEmpty(cityName)) {
                    //循环判断定位所在的城市
                    City city = null;
                    for (int i = 0; i < cities.size(); i++) {
                        City lendCity = cities.get(i);
                        if (lendCity != null && cityName.contains(lendCity.getName())) {
                            lendCity.setCurrentCity(true);
                            city = lendCity;
                            break;
                        }
                    }
                    if (city != null) {
                        cities.remove(city);
                        cities.add(0, city);
                    } else {
                        //定位城市未开通
                        modelMap.put(2, cityName);
                        // This notice comes before getCityAvailableFinish, which is still sent
                        // below with the full list.
                        sendNoticeMessage("cuentCityIsNotOpen");
                    }
                }
                modelMap.put(1, cities);
                sendNoticeMessage("getCityAvailableFinish");
            }

        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void getPurchaseDemandConfigInfo(String city_id) {
        try {
            PurchaseDemandConfigEntity entity = api.getPurchaseDemandConfig(city_id);
            // A null config is reported by its own failure notice. A thrown exception only reaches
            // handleException, with neither notice.
            if (entity != null) {
                modelMap.put("entity", entity);
                sendNoticeMessage("getPurchaseDemanConfigInfoFinish");
            } else {
                sendNoticeMessage("getPurchaseDemandConfigInfoFail");
            }
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    //租房信息详情
    @AsyncMethod(withDialog = true)
    public void getRentHouseDetail(String house_id){
        try {
            // As in the buy detail loader, a null entity and a failure both end with finish.
            HouseRentDetailEntity entity = api.getRentDetail(house_id);
            if(entity == null){
                sendNoticeMessage("finish");
            }else {
                modelMap.put("detail",entity);
                sendNoticeMessage("getHouseRentDetailCallBack");
            }

        } catch (Exception ex) {
            handleException(ex);
            sendNoticeMessage("finish");
        }
    }

    @AsyncMethod(withDialog = true)
    public void getSaleHouseDetail(String house_id, int position) {
        try {
            HouseSaleDetailEntity entity = api.getSaleDetail(house_id);
            // Unlike the buy and rent detail loaders, a null entity is still published with the
            // success notice. position is echoed in key 1.
            modelMap.put("detail", entity);
            modelMap.put(1, position);
            sendNoticeMessage("getHouseSaleDetailBack");
        } catch (Exception ex) {
            handleException(ex);
            sendNoticeMessage("finish");
        }
    }



    @AsyncMethod
    public void getSearchCitys(List<City> filterList, String queryText) {
        try {
            // An empty query returns the given list itself, unfiltered.
            if (IsNullOrEmpty.isEmpty(queryText)) {
                this.modelMap.put("searchResultList", filterList);
                sendNoticeMessage("getSearchCitysCallBack");
                return;
            }
            // With a query but a null or empty list, no notice is sent.
            if (filterList != null && filterList.size() > 0) {
                List<City> searchResultList = new ArrayList<City>();
                for (int i = 0; i < filterList.size(); i++) {
                    City tempCity = filterList.get(i);
                    // Case-sensitive substring match on the city name; for example, the query "an"
                    // keeps "Lanton" but not "Anton".
                    if (tempCity.getName().contains(queryText)) {
                        searchResultList.add(tempCity);
                    }
                }
                this.modelMap.put("searchResultList", searchResultList);
                sendNoticeMessage("getSearchCitysCallBack");
            }
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = false)
    public void getSearchConfig(City city) {
        try {
            // Splits the config in two: the districts go to their own preference and are then
            // removed from the entity, so the stored filter config never holds them. The returned
            // entity is changed in place. A null entity sends no notice.
            FilterConfigEntity entity = api.getSearchConfig(city.getId());
            // 这里处理在网络请求线程做
            if (entity != null) {
                ArrayList<District> districts = entity.getDistricts();
                // When the districts are null, the district preference is not written.
                if (districts != null) {
                    getSharePreference(DistrictsListSharePreference.class).containerValueAsync(districts);
                }
                entity.setDistricts(null);
                getSharePreference(FilterConfigSharePreference.class).containerValueAsync(entity);
                sendNoticeMessage("getSearchConfigCallBack");
            }
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod
    public void getSearchContacts(List<AgentBase> contacts, String queryText) {
        try {
            if (contacts != null && contacts.size() > 0) {
                List<AgentBase> searchResultList = new ArrayList<AgentBase>();
                for (int i = 0; i < contacts.size(); i++) {
                    AgentBase tempAgent = contacts.get(i);
                    // Matching is left to AgentBase.containQueryKeyText. A null or empty contact
                    // list sends no notice.
                    if (tempAgent.containQueryKeyText(queryText)) {
                        searchResultList.add(tempAgent);
                    }
                }
                this.modelMap.put("searchResultList", searchResultList);
                sendNoticeMessage("getSearchContactsCallBack");
            }
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod
    public void getUnreadCount() {
        // Same sum as getInitUnreadCount but with no try block and no token check, so a failure
        // here is not routed to handleException. Only key 2 is reset.
        List<EALLConversationEntity> unreadConversations = EALLConversationEntity.find(EALLConversationEntity.class, "me=? and count<> 0", getSharePreference(AccountSharePreference.class).IMCurrentAccount());
        int unreadCount = 0;
        for (int i = 0; i < unreadConversations.size(); i++) {
            com.dalmevio.chow.im.db.EALLConversationEntity conversationEntity = unreadConversations.get(i);
            unreadCount += conversationEntity.getCount();
        }
        this.modelMap.put(1, unreadCount);
        this.modelMap.put(2, 0);
        sendNoticeMessage("getUnreadCountCallBack");
    }

    /**
     * Description: 获取带看详情
     */
    @AsyncMethod
    public void getVisitDetail(String uid) {
        try {
            // The visit info entity for uid goes to key 1.
            VistInfoEntity infoEntity = api.getVisitDetail(uid);
            modelMap.put(1, infoEntity);
            sendNoticeMessage("getVisitDetailCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    // 获取带看时间信息
    @AsyncMethod(withDialog = true)
    public void getVisitTime(String uid) {
        try {
            // Stored under "warpVisitTime", and the notice name ends in Finish.
            WarpVisitTime warpVisitTime = api.getVisitTime(uid);
            modelMap.put("warpVisitTime", warpVisitTime);
            sendNoticeMessage("getVisitTimeFinish");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void houseIsAttention(String uid, String isAttention) {
        try {
            api.purchaseHouseDetailAttention(uid, isAttention);
            // Only "0" and "1" are echoed under attentionHouse. Any other value is still sent to
            // the server and the callback still fires, but the key is not written; a null value
            // throws here, after the request.
            if (isAttention.equals("0")) {
                this.modelMap.put("attentionHouse", "0");
            } else if (isAttention.equals("1")) {
                this.modelMap.put("attentionHouse", "1");
            }
            sendNoticeMessage("attentionHouseResultCallBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void launchDiscuss(Context context,VistInfoEntity entity, String type) {
        // Sends a bonus message built by MakeUpBonusBody to the visit's agent and records it.
        // Unlike the sale-house paths, it has no connection check and does not write the user row
        // or call setUser.
        try {
            com.dalmevio.chow.im.db.UserEntity agent = entity.getAgent().getUserEntity();
            String me = getSharePreference(AccountSharePreference.class).IMCurrentAccount();
            String time = System.currentTimeMillis() + "";
            // The escaped text is followed by a line break and type. The visit id is the
            // reference, and the house label is the community plus getHouseHallString of building,
            // unit and room.
            String body = com.dalmevio.chow.im.utils.EALLMessageMaker.MakeUpBonusBody("\u534f\u5546\u4e0d\u53d1\u7ea2\u5305\n" + type, entity.getId(), "\u7ecf\u7eaa\u4eba" + agent.getNickname() + "的带看", entity.getSale_house().getCommunity() + FormatUtil.getHouseHallString(entity.getSale_house().getBuilding_no(), entity.getSale_house().getUnit_no(), entity.getSale_house().getRoom_no()), "", "", "");
            IMTools.send(body, agent.getTarget(), "chat",context,"");
            // Passes 10 where the sale-house paths pass 11 in the same argument position.
            com.dalmevio.chow.im.db.EALLChatEntity chat = new com.dalmevio.chow.im.db.EALLChatEntity(agent.getTarget(),getSharePreference(AccountSharePreference.class).IMCurrentAccount(), time, body, 1, 1, 10, 0);
            chat.save();

            com.dalmevio.chow.im.db.EALLConversationEntity con = new com.dalmevio.chow.im.db.EALLConversationEntity(agent.getTarget(), me, time, "\u7ecf\u7eaa\u4eba" + agent.getNickname() + "的带看" + entity.getSale_house().getCommunity() + FormatUtil.getHouseHallString(entity.getSale_house().getBuilding_no(), entity.getSale_house().getUnit_no(), entity.getSale_house().getRoom_no()), 1, 0);
            ChowDBManager.addOrUpdateConversation(con,true);
            // The agent's UserEntity is published in key 1 along with the callback.
            this.modelMap.put(1, agent);
            sendNoticeMessage("launchDiscussCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = false)
    public void loadDistrict(City city) {
        // Serves districts from the cache when present. On a miss it calls getSearchConfig
        // directly, which sends getSearchConfigCallBack instead and stores the districts rather
        // than publishing them.
        ArrayList<District> districts = getSharePreference(DistrictsListSharePreference.class).containerValueAsync();
        if (districts == null) {
            getSearchConfig(city);
        } else {
            modelMap.put("districts", districts);
            sendNoticeMessage("getDistrictsFromLocalCallBack");
        }
    }

    @AsyncMethod(withDialog = false)
    public void localMultiDistrict(City city) {
        try {
            // On a cache miss, fetches the config, saves it through saveFilterConfig, then reads
            // the cache back.
            ArrayList<District> districts = getSharePreference(DistrictsListSharePreference.class).containerValueAsync();
            if (districts == null) {
                try {
                    FilterConfigEntity entity = api.getSearchConfig(city.getId());
                    saveFilterConfig(entity);
                    districts = getSharePreference(DistrictsListSharePreference.class).containerValueAsync();
                } catch (Exception e) {
                    // A fetch failure is handled but does not stop the method, so districts may
                    // still be null below.
                    handleException(e);
                }
            }
            // manageDistrict accepts null, so the callback is sent even when nothing loaded, with
            // null under "districts".
            districts = manageDistrict(districts);
            modelMap.put("districts", districts);
            sendNoticeMessage("getDistrictsFromLocalCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    /**
     * Copies each district's name and id into each of its biz areas, in place, so a biz area taken
     * out of the list still names its district. Null or empty input is returned as it is, and a
     * district with a null biz area list throws.
     */
    public ArrayList<District> manageDistrict(ArrayList<District> districts){
        if(districts != null && !districts.isEmpty()){
            for (int i = 0; i < districts.size(); i++) {
                int bizSize = districts.get(i).getBiz_area().size();
                String district_id = districts.get(i).getDistrict_id();
                String district = districts.get(i).getDistrict();
                for (int j = 0; j < bizSize; j++) {
                    districts.get(i).getBiz_area().get(j).setDistrict(district);
                    districts.get(i).getBiz_area().get(j).setDistrict_id(district_id);
                }
            }
        }
        return districts;
    }

    @AsyncMethod(withDialog = true)
    public void myHouseCancel(String uid) {
        try {
            // Cancels the owner's house by uid, and the notice shares the method's name.
            api.myHouseCancel(uid);
            sendNoticeMessage("myHouseCancel");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void myHouseModifyImage(String uid, String images) {
        try {
            // images is passed as one string; how it is split is left to the api.
            api.myHouseModifyImage(uid, images);
            sendNoticeMessage("myHouseModifyImageCallBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void newHouseFavourite(String houseId) {
        try {
            // Sends the same favouriteSuccessCallBack as rentHouseFavourite and
            // secondHouseFavourite.
            this.api.AddNewHouseFavorite(houseId);
            sendNoticeMessage("favouriteSuccessCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void newLogin(String userNameOrPhone, String passWord) {
        try {
            AccountEntity accountEntity = api.newLogin(userNameOrPhone,
                    passWord);
            // A null account entity sends nothing. A non-null one is reported as success even when
            // saveAccount stored nothing because account_info was missing.
            if (accountEntity != null) {
                saveAccount(accountEntity);
                sendNoticeMessage("newLoginSuccessCallBack");
            }
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(methodType = AsyncMethod.ArgType.atom, withDialog = true)
    public void offerVisitBonus(String house_id, int position) {
        try {
            this.api.offerVisitBonus(house_id);
            // position is echoed under a ModelMap.GInteger key after success, as in
            // applyVisitBonusArbitration.
            modelMap.put(new ModelMap.GInteger(1), position);
            sendNoticeMessage("offerVisitBonusCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void purchaseDemandSubmitInfo(PurchaseDemandSubmitEntity entity) {
        try {
            // Success sends submitSuccess; updatePurchaseDemandSubmitInfo uses updateSuccess.
            api.purchaseDemandSubmitInfo(entity);
            sendNoticeMessage("submitSuccess");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void queryTaxation(String price, String areaSize, String purpose, String period) {
        try {
            // All four inputs go to the server as strings, and the tax result goes to key 1.
            TaxationEntity taxationEntity = api.queryTaxation(price, areaSize, purpose, period);
            modelMap.put(1, taxationEntity);
            sendNoticeMessage("queryTaxationCallback");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    // 添加最近联系或浏览记录
    @AsyncMethod
    public void recentContactOrWatch(String uid) {

        try {
            // Records a recent contact or view for uid and then sends addRecentCallBack.
            api.recentContactOrWatch(uid);
            sendNoticeMessage("addRecentCallBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void rentHouseFavourite(String houseId) {
        try {
            // Sends the same notice as the new and second-hand favourite methods.
            this.api.AddRentHouseFavorite(houseId);
            sendNoticeMessage("favouriteSuccessCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    //举报经纪人
    @AsyncMethod
    public void reportAgent(String uid, String type) {
        try {
            // Reports an agent by uid with a type code, and sends reportAgentFinish.
            this.api.reportAgent(uid, type);
            sendNoticeMessage("reportAgentFinish");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void reportHouse(ReportHouseEntity entity) {
        try {
            // reportHouse, reportHouseRent and reportVisit all send reportSucceedCallBack.
            api.reportHouse(entity);
            sendNoticeMessage("reportSucceedCallBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void reportHouseRent(String uid, String type,String note) {
        try {
            // Rental reports carry a free-text note next to the type.
            this.api.reportHouseRent(uid, type, note);
            sendNoticeMessage("reportSucceedCallBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void reportVisit(ReportHouseEntity reportHouseEntity) {
        try {
            // Reuses ReportHouseEntity for reporting a visit.
            this.api.reportVisit(reportHouseEntity);
            sendNoticeMessage("reportSucceedCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod
    public void resolveCityByList(String cityName) {
        // Starts from the default city. The first listed city whose name appears in cityName
        // replaces it and is also sent to api.setCity; with no match the default is published and
        // setCity is not called.
        City defaultCity = SpUtil.getDefaultCity();
        City city = defaultCity;
        try {
            List<City> cities = api.getCityAvailable();
            for (City listItem : cities) {
                if (cityName.contains(listItem.getName())) {
                    city = listItem;
                    api.setCity(city.getId());
                    break;
                }
            }
            this.modelMap.put("city", city);
            sendNoticeMessage("resolveCityCallBack");

        } catch (Exception ex) {
            // On failure no resolveCityCallBack is sent.
            handleException(ex);
        }

    }

    @AsyncMethod(withDialog = true)
    public void saveEntrust(String id, String value) {
        try {
            // Saves an entrust value by id; updateEntrust below changes an existing one.
            api.saveEntrust(id, value);
            sendNoticeMessage("saveEntrustBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    /**
     * Description: 保存账号
     */
    public void saveTokenAndAccount(String account) {
        // Writes only the account string. saveAccount clears the token through UrlManager before
        // calling this.
        getSharePreference(AccountSharePreference.class).account(account);
    }

    @AsyncMethod(withDialog = true)
    public void secondHouseFavourite(String houseId) {
        try {
            // Adds a second-hand house favourite and sends the shared favouriteSuccessCallBack.
            this.api.AddSecondHouseFavorite(houseId);
            sendNoticeMessage("favouriteSuccessCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = false)
    public void sendImageVerify() {
        try {
            // The string returned by the server goes to key 1 unchanged.
            String verifyNumber = this.api.sendImageVerify();
            this.modelMap.put(1, verifyNumber);
            sendNoticeMessage("sendImageVerifyCallBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    // 获取验证码
    @AsyncMethod
    public void sendVerifyCode(String phone, String type) {
        try {
            // The verify-code entity goes to key 1 so the screen can read it back.
            AccountVerifyCode verify = this.api.sendVerifyCode(phone, type);
            modelMap.put(1, verify);
            this.sendNoticeMessage("getVerifyCodeCallBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    //经纪人屏蔽
    @AsyncMethod
    public void setBlocked(String uid, int blocked) {
        try {
            // The requested blocked value is echoed under "blocked" once the server accepts it.
            api.setBlocked(uid, blocked);
            modelMap.put("blocked", blocked);
            sendNoticeMessage("setBlockCallBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod
    public void setCustomerLocation(EallLocation location) {
        try {
            // No notice is sent on success; only a failure is visible, through handleException.
            this.api.setCustomerLocation(location);
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void shareWeibo(Weibo weibo) {
        try {
            // Shares the given Weibo object through the api and sends shareWeiboFinish.
            this.api.shareWeibo(weibo);
            sendNoticeMessage("shareWeiboFinish");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void stopVisitBonus(String uid) {
        try {
            JSONObject jo = this.api.stopVisitBonus(uid);
            // getInt throws if balance, reserved or refund is missing, and then the local house
            // entry is not updated.
            int balance = jo.getInt("balance");
            int reserved = jo.getInt("reserved");
            int refund = jo.getInt("refund");

            this.modelMap.put(1, balance);
            this.modelMap.put(2, reserved);
            this.modelMap.put(3, refund);
            // After the server stops the bonus, marks the local house entry for uid as not shown.
            ChowDBManager.updateHouseEntityShow(uid,false);
            sendNoticeMessage("stopVisitBonusCallBack");

        } catch (Exception ex) {
            handleException(ex);
        }
    }

    //提交经纪人评价
    @AsyncMethod(withDialog = true)
    public void submitMyComment(String type, String consultantUid, String content, String knowledge, String speed, String attitude) {
        try {
            // The three ratings are passed as strings with no range check here.
            api.submitMyComment(type, consultantUid, content, knowledge, speed, attitude);
            sendNoticeMessage("submitMyCommentCallBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void submitOnePhoto(List<String> base64List) {
        try {
            List<UploadImageBackEntity> list = new ArrayList<UploadImageBackEntity>();
            List<String> response = api.submitPhoto(base64List);
            for (int i = 0; i < response.size(); i++) {
                // Each response string is parsed as its own JSON object with required value and
                // url fields. One malformed entry aborts the batch, and only handleException runs.
                JSONObject jo = new JSONObject(response.get(i));
                UploadImageBackEntity urlItem = new UploadImageBackEntity();
                urlItem.setValue(jo.getString("value"));
                urlItem.setUrl(jo.getString("url"));
                list.add(urlItem);
            }
            modelMap.put(1, list);
            // The list is never null at this point, so the outcome depends on size alone; no
            // returned uploads means submitPhotoFailed.
            if (list != null && list.size() > 0) {
                sendNoticeMessage("submitPhotoCallBack");
            } else {
                sendNoticeMessage("submitPhotoFailed");
            }
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void submitPurchaseHouseInfo(String city_id, String district_id, String bizareaId, String plate_id, String price, String room_note) {
        try {
            // Sends the full location (city, district, biz area and plate) with price and room
            // note through api.buyHouseByCustomer.
            this.api.buyHouseByCustomer(city_id, district_id, bizareaId, plate_id, price, room_note);
            sendNoticeMessage("submitHouseSuccessCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod
    public void updateAppointment(String uid, int state, int position) {
        try {
            // States 0 and 1 send different notices, updateAppont2 and updateAppont, but both echo
            // position. Any other state makes no request and sends nothing.
            if (state == 0) {
                this.api.updateAppointment(uid, 0);
                this.modelMap.put("position", position);
                sendNoticeMessage("updateAppont2");

            } else if (state == 1) {
                this.api.updateAppointment(uid, 1);
                this.modelMap.put("position", position);
                sendNoticeMessage("updateAppont");
            }
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void updateEntrust(String id, String value) {
        try {
            // Changes an existing entrust value by id.
            this.api.updateEntrust(id, value);
            sendNoticeMessage("updateEntrustCallBack");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void updateHouseNote(String uid, String note) {
        try {
            // Replaces the note of the house uid.
            this.api.updateHouseNote(uid, note);
            sendNoticeMessage("updateNoteCallBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void updateMyDesc(String uid, String note) {
        try {
            // Replaces the user's description for uid.
            api.updateMyDesc(uid, note);
            sendNoticeMessage("updateMyDescCallBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    //修改求购详情
    @AsyncMethod(withDialog = true)
    public void updateMyPurchase(String uid, String city_id,String district_id,String biz_id, String plate_id, String price, String room_note,String note) {
        try {
            // Passes everything to api.updateMyPurcahse, including the extra note that
            // editPurchaseHouseInfo does not send.
            this.api.updateMyPurcahse(uid, city_id,district_id, biz_id, plate_id, price, room_note,note);
            sendNoticeMessage("updateMyPurchaseCallBack");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    @AsyncMethod(withDialog = true)
    public void updatePurchaseDemandSubmitInfo(PurchaseDemandSubmitEntity entity) {
        try {
            // Uses the same entity type as purchaseDemandSubmitInfo but a separate update call.
            api.purchaseUpdateDemandSubmitInfo(entity);
            sendNoticeMessage("updateSuccess");
        } catch (Exception e) {
            handleException(e);
        }
    }

    @AsyncMethod(withDialog = true)
    public void updateVisitTime(String uid, String visit_time) {
        try {
            // visit_time is passed as given, with no parsing here.
            this.api.updateVisitTime(uid, visit_time);
            sendNoticeMessage("updateVisitTimeFinish");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    // 估价房源详情
    @AsyncMethod(withDialog = true)
    public void valuationHouseDetail(String uid) {
        try {
            // The detail goes under "detail". A failure also sends finish, as the other detail
            // loaders do.
            HouseEvaluateDetailR houseEvaluateDetailR = api.valuationHouseDetail(uid);
            modelMap.put("detail", houseEvaluateDetailR);
            sendNoticeMessage("valuationHouseDetailFinish");
        } catch (Exception e) {
            handleException(e);
            sendNoticeMessage("finish");
        }
    }

    @AsyncMethod
    public void valuationList(String city_id) {
        try {
            // The returned list is not kept; the notice only reports completion.
            api.valuationList(city_id);
            sendNoticeMessage("valuationListFinish");
        } catch (Exception ex) {
            handleException(ex);
        }
    }

    /**
     * Same split as getSearchConfig but with no notice; localMultiDistrict uses it. A null entity
     * is ignored.
     */
    private void saveFilterConfig(FilterConfigEntity entity) {
        if (entity != null) {
            ArrayList<District> districts = entity.getDistricts();
            if (districts != null) {
                getSharePreference(DistrictsListSharePreference.class).containerValueAsync(districts);
            }
            entity.setDistricts(null);
            getSharePreference(FilterConfigSharePreference.class).containerValueAsync(entity);
        }
    }

    /**
     * In-place quicksort over the inclusive range lowIndex to highIndex. The first element is the
     * pivot, the first character of getLetter is the key, and the open slot is filled from
     * alternating ends. For example, C, A, B gives B, A, C after one pass and then A, B, C; an
     * empty letter throws StringIndexOutOfBoundsException.
     */
    private void sortAgentList(ArrayList<AgentBase> list, int lowIndex, int highIndex) {
        if (lowIndex < highIndex) {
            int i = lowIndex, j = highIndex;// 标记位置
            AgentBase baseModule = list.get(i);// 基准数据
            while (i < j) {
                // Re-read on each pass, though the pivot does not change.
                char sourceChar = baseModule.getLetter().charAt(0);
                // Equal keys stop neither scan, so equal letters may end up on either side and
                // their original order is not kept.
                while (i < j && list.get(j).getLetter().charAt(0) >= sourceChar) {
                    j--;
                }
                list.set(i, list.get(j));
                while (i < j
                        && list.get(i).getLetter().charAt(0) <= sourceChar) {
                    i++;
                }
                list.set(j, list.get(i));
            }
            // Here i equals j, and the pivot drops into the last open slot, which is its final
            // position.
            list.set(i, baseModule);
            sortAgentList(list, lowIndex, i - 1); // 递归调用
            sortAgentList(list, i + 1, highIndex);
        }
    }

    /**
     * Reads five string fields, updates the static Hosts values, the XMPP domain and
     * UrlManager.baseUrl, and saves the same values in UrlSharePreference. A missing field or a
     * non-numeric port throws partway through, after the earlier statics have already changed.
     */
    private void applyDynamicUrl(String dynamicUrl) throws JSONException {
        JSONObject jo = new JSONObject(dynamicUrl);

        Hosts.apiUrl = jo.getString("api_url");
        Hosts.shareUrl = jo.getString("share_url");
        Hosts.xmppHost = jo.getString("xmpp_url");
        // xmpp_port arrives as a string; for example, "1234" becomes 1234 and is stored back as
        // "1234".
        Hosts.xmppPort = Integer.parseInt(jo.getString("xmpp_port"));
        String wapUrl = jo.getString("wap_url");
        // The domain is the host with "@" in front, so a host h gives "@h".
        EALLParameters.xmppDomain = "@" + Hosts.xmppHost;
        UrlSharePreference dsp = getSharePreference(UrlSharePreference.class);
        dsp.api_url(Hosts.apiUrl);
        dsp.share_url(Hosts.shareUrl);
        dsp.xmpp_url(Hosts.xmppHost);
        dsp.xmpp_port("" + Hosts.xmppPort);
        dsp.wap_url(wapUrl);
        // UrlManager.baseUrl is set last, after all preferences are written.
        UrlManager.baseUrl = Hosts.apiUrl;

    }

    // 快速排序小区列表
    public static void quickSortCommunityList(List<Community> list,int lowIndex,int highIndex){
        // Same algorithm as sortAgentList applied to communities. It is public and static, so no
        // control instance is needed, and since the bounds are inclusive a full sort passes 0 and
        // size minus 1.
        if(lowIndex < highIndex){
            int i = lowIndex, j = highIndex;//标记位置
            Community baseModule = list.get(i);//基准数据
            while(i < j){
                char sourceChar = baseModule.getLetter().charAt(0);
                while (i < j && list.get(j).getLetter().charAt(0) >= sourceChar){
                    j--;
                }
                list.set(i,list.get(j));
                while (i < j && list.get(i).getLetter().charAt(0) <= sourceChar){
                    i++;
                }
                list.set(j,list.get(i));
            }
            // The pivot lands where i and j met, and each side is then sorted recursively.
            list.set(i,baseModule);
            quickSortCommunityList(list,lowIndex,i - 1);//递归调用
            quickSortCommunityList(list,i+1,highIndex);
        }
    }
}
