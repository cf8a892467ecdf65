/*
 * Wraps the app's server endpoints with one method per call. Each method asks UrlManager for an
 * endpoint URL and turns its arguments into BasicNameValuePair parameters. It then builds an
 * HttpGet or HttpPost through the shared HttpApi, runs it with one of HttpApi's doHttpRequest
 * helpers, and returns what that helper returns. Results come back in one of four forms: entities
 * or lists read by TitleObjectParser, a single string field picked by TitleStringParser, a raw
 * JSONObject, or nothing for void methods. Both collaborators are created once in the constructor
 * from the session string and Context and are shared by every call. A few upload flows chain two
 * requests: they first fetch an upload URI, then post a local file to it.
 */
package com.dalmevio.chow.api;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dalmevio.chow.api.network.AbstractHttpApi;
import com.dalmevio.chow.api.network.HttpApi;
import com.dalmevio.chow.api.network.HttpApiWithSession;
import com.dalmevio.chow.api.parser.TitleObjectParser;
import com.dalmevio.chow.api.parser.TitleStringParser;
import com.dalmevio.chow.entity.APPConfigEntity;
import com.dalmevio.chow.entity.AboutAppEntity;
import com.dalmevio.chow.entity.AccountEntity;
import com.dalmevio.chow.entity.AccountVerifyCode;
import com.dalmevio.chow.entity.AgentBase;
import com.dalmevio.chow.entity.AgentComment;
import com.dalmevio.chow.entity.AgentDetail;
import com.dalmevio.chow.entity.AgentDetailEntity;
import com.dalmevio.chow.entity.AgentEvaluationEntity;
import com.dalmevio.chow.entity.AgentJudgeListEntity;
import com.dalmevio.chow.entity.AlreadyLookHouseEntity;
import com.dalmevio.chow.entity.AppointmentsEntity;
import com.dalmevio.chow.entity.AreaAverageListEntity;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.CommentInfoEntity;
import com.dalmevio.chow.entity.Community;
import com.dalmevio.chow.entity.CommunityDetailEntity;
import com.dalmevio.chow.entity.DealHouseDetailEntity;
import com.dalmevio.chow.entity.DealHouseListEntity;
import com.dalmevio.chow.entity.DemandHouseDetailEntity;
import com.dalmevio.chow.entity.DemandHouseDetailListEntity;
import com.dalmevio.chow.entity.EallLocation;
import com.dalmevio.chow.entity.EditEntrustEntity;
import com.dalmevio.chow.entity.EntrustEntity;
import com.dalmevio.chow.entity.ErpHouseListEntity;
import com.dalmevio.chow.entity.FollowVisitEntity;
import com.dalmevio.chow.entity.FormReplenishEntity;
import com.dalmevio.chow.entity.GoldAgentListEntity;
import com.dalmevio.chow.entity.HangqingEntity;
import com.dalmevio.chow.entity.HaveBuyHouse;
import com.dalmevio.chow.entity.HouseBuyAgentEntity;
import com.dalmevio.chow.entity.HouseBuyDetailEntity;
import com.dalmevio.chow.entity.HouseContractInfo;
import com.dalmevio.chow.entity.HouseEvaluateAddDetail;
import com.dalmevio.chow.entity.HouseEvaluateDetailR;
import com.dalmevio.chow.entity.HouseEvaluateMan;
import com.dalmevio.chow.entity.HouseNewDetailEntity;
import com.dalmevio.chow.entity.HouseRentDetailEntity;
import com.dalmevio.chow.entity.HouseSaleAddDetail;
import com.dalmevio.chow.entity.HouseSaleDetailEntity;
import com.dalmevio.chow.entity.ImageInfoEntity;
import com.dalmevio.chow.entity.MapSearchEntity;
import com.dalmevio.chow.entity.MyClientEntity;
import com.dalmevio.chow.entity.MyCompletedHouseEntity;
import com.dalmevio.chow.entity.MyEntrustEntity;
import com.dalmevio.chow.entity.MyRentHouseDetailEntity;
import com.dalmevio.chow.entity.MyVisitEntity;
import com.dalmevio.chow.entity.NewDemandHouseDetailEntity;
import com.dalmevio.chow.entity.NewHouseDetailEntity;
import com.dalmevio.chow.entity.NewHouseEntity;
import com.dalmevio.chow.entity.NewMapOverlayEntity;
import com.dalmevio.chow.entity.NotificationEntity;
import com.dalmevio.chow.entity.PriceListEntity;
import com.dalmevio.chow.entity.PurchaseDemandConfigEntity;
import com.dalmevio.chow.entity.PurchaseDemandSubmitEntity;
import com.dalmevio.chow.entity.RentHouseListEntity;
import com.dalmevio.chow.entity.RentRecommendHouseEntity;
import com.dalmevio.chow.entity.ReportHouseEntity;
import com.dalmevio.chow.entity.SaleHouseDetailEntity;
import com.dalmevio.chow.entity.SaleHouseEntityV27;
import com.dalmevio.chow.entity.SaleHouseListEntity;
import com.dalmevio.chow.entity.TaxationEntity;
import com.dalmevio.chow.entity.TradingEntity;
import com.dalmevio.chow.entity.UpdateEntity;
import com.dalmevio.chow.entity.UserInfoEntity;
import com.dalmevio.chow.entity.VisitBonusEntity;
import com.dalmevio.chow.entity.VisitDemandHouseEntity;
import com.dalmevio.chow.entity.VistInfoEntity;
import com.dalmevio.chow.entity.WarpVisitTime;
import com.dalmevio.chow.entity.Weibo;
import com.dalmevio.chow.entity.WithLookHouseEntity;
import com.dalmevio.chow.entity.WrapAppointmentEntity;
import com.dalmevio.chow.entity.WrapMoneyUsageEntity;
import com.dalmevio.chow.entity.WrapValuationHouseListEntity;
import com.dalmevio.chow.entity.WrapVisitInfoEntity;
import com.dalmevio.chow.entity.WrapWorkingBonusEntity;
import com.dalmevio.chow.entity.filter.FilterAgentConditionEntity;
import com.dalmevio.chow.entity.filter.FilterConditionEntity;
import com.dalmevio.chow.entity.filter.FilterConfigEntity;
import com.dalmevio.chow.entity.map.MapOverlayEntity;
import com.dalmevio.chow.entity.response.AddValuationHouseFromSaleHouseResponse;
import com.dalmevio.chow.event.analyse.UserOperateEntity;
import com.dalmevio.chow.im.db.EventEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Neither field is reassigned after construction, so an instance keeps the session it was built
 * with for its whole life. Callers that need a different session must create a new EallApi.
 */
public class EallApi {

    /**
     * Source of every endpoint URL. In uploadLog it also supplies the app key, channel, device
     * name, device id, OS version and app version. It is built from the same Context as the HTTP
     * layer.
     */
    private UrlManager urlManager;

    /**
     * Builds each request and then executes it, so every method here goes through this one client
     * and its session wrapper.
     */
    private HttpApi httpApi;

    public EallApi(String session, Context context) {

        // Each instance gets a fresh client from AbstractHttpApi.createHttpClient, wrapped
        // together with the session and Context. The two assignments do not depend on each other,
        // so their order is free.
        httpApi = new HttpApiWithSession(AbstractHttpApi.createHttpClient(), session, context);
        urlManager = new UrlManager(context);

    }

    /**
     * Takes no parameters. A null key is passed to the parser, as in the other single-object calls
     * here, while the list calls mostly pass "data".
     */
    public AboutAppEntity AboutApp() {
        HttpGet httpGet = httpApi.createHttpGet(urlManager.AboutApp());
        return httpApi.doHttpRequestObject(httpGet, new TitleObjectParser<AboutAppEntity>(null, AboutAppEntity.class));
    }

    /**
     * The ids string is sent as one "id" value exactly as given, next to the type. The response
     * text is read and ignored, so a failure can only show up as an exception from the helper.
     */
    public void AddFavorite(String ids, String type) {
        HttpGet httpGet = httpApi.createHttpGet(urlManager.AddFavorite(), new BasicNameValuePair("id", ids),
                new BasicNameValuePair("type", type));
        httpApi.doHttpRequestWrapString(httpGet);
    }

    /**
     * The new-house favourite uses its own endpoint with a "uid" parameter. The response is
     * discarded.
     */
    public void AddNewHouseFavorite(String uid) {
        HttpGet httpGet = httpApi.createHttpGet(urlManager.getAddNewHouseFavorite(),
                new BasicNameValuePair("uid", uid));
        httpApi.doHttpRequestWrapString(httpGet);
    }

    /**
     * Same shape as AddNewHouseFavorite but aimed at the rental favourite endpoint.
     */
    public void AddRentHouseFavorite(String uid) {
        HttpGet httpGet = httpApi.createHttpGet(urlManager.getAddRentHouseFavorite(),
                new BasicNameValuePair("uid", uid));
        httpApi.doHttpRequestWrapString(httpGet);
    }

    /**
     * Books a viewing by uid. cancelReservationSeeHouse undoes it with the same "uid" parameter on
     * a separate endpoint.
     */
    public void AddReservationSeeHouse(String uid) {
        HttpGet httpGet = httpApi.createHttpGet(urlManager.getAddReservationSeeHouse(),
                new BasicNameValuePair("uid", uid));
        httpApi.doHttpRequestWrapString(httpGet);
    }

    /**
     * Same shape as the other favourite calls, for second-hand listings.
     */
    public void AddSecondHouseFavorite(String uid) {
        HttpGet httpGet = httpApi.createHttpGet(urlManager.getAddSecondHouseFavorite(),
                new BasicNameValuePair("uid", uid));
        httpApi.doHttpRequestWrapString(httpGet);
    }

    /**
     * The float grades are turned into text by string concatenation, which uses Float.toString:
     * 4.5f becomes "4.5" and 5f becomes "5.0". Unlike most write calls here, this one returns the
     * response string.
     */
    public String addAgentEvaluation(String id, float serviceGrade, float professionalGrade, float honestGrade,
                                     String content) {

        HttpGet get = httpApi.createHttpGet(urlManager.addAgentEvaluation(), new BasicNameValuePair("id", id),
                new BasicNameValuePair("service_grade", serviceGrade + ""), new BasicNameValuePair(
                        "professional_grade", professionalGrade + ""), new BasicNameValuePair("honest_grade",
                honestGrade + ""), new BasicNameValuePair("content", content));

        return httpApi.doHttpRequestWrapString(get);
    }

    /**
     * The cancel string is forwarded verbatim and is not checked here, so adding and cancelling
     * both go through this one call.
     */
    public void addFavoriteForHouseRent(String iid, String cancel) {
        HttpGet get = httpApi.createHttpGet(urlManager.addFavoriteForHouseRent(), new BasicNameValuePair("iid", iid),
                new BasicNameValuePair("cancel", cancel));

        httpApi.doHttpRequestWrapString(get);
    }

    /**
     * Records a contact on a rental listing identified by iid. Nothing is returned to the caller.
     */
    public void addHouseRentContact(String iid) {
        HttpGet get = httpApi.createHttpGet(urlManager.addHouseRentContact(), new BasicNameValuePair("iid", iid));

        httpApi.doHttpRequestWrapString(get);
    }

    /**
     * Every field of the detail goes out as query parameters of a GET through trans2NameValue. A
     * null detail throws NullPointerException before any request is built.
     */
    public JSONObject addSaleHouse(HouseSaleAddDetail detail) {
        HttpGet get = httpApi.createHttpGet(urlManager.addSaleHouse(), detail.trans2NameValue());
        return httpApi.doHttpRequestWrapJson(get);
    }

    /**
     * Posts the same trans2NameValue pairs that checkSaleHouseFromValuationHouse sends, but to the
     * endpoint that adds the sale listing. The raw JSON reply is returned to the caller.
     */
    public JSONObject addSaleHouseFromValuationHouse(FormReplenishEntity entity) {
        HttpPost post = httpApi.createHttpPost(urlManager.getAddSaleHouseFromValuationHouse(), entity.trans2NameValue());
        return httpApi.doHttpRequestWrapJson(post);
    }

    /**
     * A POST rather than a GET, carrying the valuation form from trans2NameValue. It returns the
     * reply as a JSONObject.
     */
    public JSONObject addValuationHouse(HouseEvaluateAddDetail detail) {
        HttpPost post = httpApi.createHttpPost(urlManager.addValuationHouse(), detail.trans2NameValue());
        return httpApi.doHttpRequestWrapJson(post);
    }

    /**
     * The diamond operator infers TitleObjectParser<AddValuationHouseFromSaleHouseResponse> from
     * the class argument, so the helper returns that typed response.
     */
    public AddValuationHouseFromSaleHouseResponse addValuationHouseFromSaleHouse(String uid) {
        HttpGet get = httpApi.createHttpGet(urlManager.getAddValuationHouseFromSaleHouse(),
                new BasicNameValuePair("uid", uid));
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, AddValuationHouseFromSaleHouseResponse.class));
    }

    /**
     * Sends both ids under snake_case names and hands the raw JSON reply back for the caller to
     * inspect.
     */
    public JSONObject addressOpenToAgent(String agent_uid, String house_uid) {
        HttpGet get = httpApi.createHttpGet(urlManager.addressOpenToAgentUrl(), new BasicNameValuePair("agent_uid",
                agent_uid), new BasicNameValuePair("house_uid", house_uid));

        return httpApi.doHttpRequestWrapJson(get);
    }

    /**
     * Same agent_uid parameter as agentReview and agentReviewList, but parsed into an AgentDetail.
     */
    public AgentDetail agentDetail(String agent_uid) {
        HttpGet get = httpApi.createHttpGet(urlManager.getAgentDetail(), new BasicNameValuePair("agent_uid", agent_uid));
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, AgentDetail.class));
    }

    /**
     * Returns the unparsed JSON, whereas agentReviewList reads the "data" array into AgentComment
     * objects.
     */
    public JSONObject agentReview(String agent_uid) {
        HttpGet get = httpApi.createHttpGet(urlManager.getAgentReview(), new BasicNameValuePair("agent_uid", agent_uid));
        return httpApi.doHttpRequestWrapJson(get);
    }

    /**
     * Paging values are turned into strings by concatenation: page 3 with page_size 20 sends "3"
     * and "20".
     */
    public List<AgentComment> agentReviewList(String agent_uid, int page, int page_size) {
        HttpGet get = httpApi.createHttpGet(urlManager.getAgentReviewList(),
                new BasicNameValuePair("agent_uid", agent_uid), new BasicNameValuePair("page", "" + page),
                new BasicNameValuePair("page_size", "" + page_size));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", AgentComment.class));
    }

    /**
     * Sends the id with the fixed type "customer_agent". For the same string, anonymousCallUid
     * builds an identical request.
     */
    public void anonymousCallId(String id) {
        HttpGet get = httpApi.createHttpGet(urlManager.getAnonymousCall(), new BasicNameValuePair("id", id),
                new BasicNameValuePair("type", "customer_agent"));
        httpApi.doHttpRequestWrapString(get);
    }

    /**
     * Puts the uid under the "id" key with the same fixed type as anonymousCallId.
     */
    public void anonymousCallUid(String uid) {

        HttpGet get = httpApi.createHttpGet(urlManager.getAnonymousCall(), new BasicNameValuePair("id", uid),
                new BasicNameValuePair("type", "customer_agent"));

        httpApi.doHttpRequestWrapString(get);

    }

    /**
     * A form POST pairing the visit with the customer's reason text. The response is discarded.
     */
    public void applyVisitBonusArbitration(String visit_id, String customer_reason) {

        HttpPost post = httpApi.createHttpPost(urlManager.getApplyVisitBonusArbitrationUrl(), new BasicNameValuePair(
                "visit_id", visit_id), new BasicNameValuePair("customer_reason", customer_reason));

        httpApi.doHttpRequestWrapString(post);
    }

    /**
     * All six strings are forwarded as-is. editBuyHouseDemand shares the district, area, price and
     * favourites names, but only this call adds account and city_id.
     */
    public void buyHouseByCustomer(String district_id, String biz_area_id, String expect_price, String favorites,
                                   String account, String city_id) {

        HttpGet get = httpApi.createHttpGet(urlManager.getbuyHouseByCustomer(), new BasicNameValuePair("district_id",
                        district_id), new BasicNameValuePair("biz_area_id", biz_area_id), new BasicNameValuePair("expect_price", expect_price),
                new BasicNameValuePair("favorites", favorites), new BasicNameValuePair("account", account),
                new BasicNameValuePair("city_id", city_id));

        httpApi.doHttpRequestWrapString(get);
    }

    /**
     * The counterpart of AddFavorite, using the same "id" and "type" parameter names.
     */
    public void cancelFavorite(String id, String type) {
        HttpGet get = httpApi.createHttpGet(urlManager.cancelFavorite(), new BasicNameValuePair("id", id),
                new BasicNameValuePair("type", type));
        httpApi.doHttpRequestWrapString(get);
    }

    /**
     * Undoes AddReservationSeeHouse for the same uid.
     */
    public void cancelReservationSeeHouse(String uid) {
        HttpGet httpGet = httpApi.createHttpGet(urlManager.getCancelReservationSeeHouse(),
                new BasicNameValuePair("uid", uid));
        httpApi.doHttpRequestWrapString(httpGet);
    }

    /**
     * Concatenating with "" leaves a String unchanged except for null, which becomes the text
     * "null". A null seed therefore sends verify_key=null rather than omitting the parameter.
     */
    public AccountEntity changeAccountVerify(String seed, String code) {
        HttpGet get = httpApi.createHttpGet(urlManager.getChangeAccountVerifyUrl(), new BasicNameValuePair(
                "verify_key", seed + ""), new BasicNameValuePair("code", code + ""));
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, AccountEntity.class));
    }

    /**
     * 切换城市
     *
     * @param citiName 城市名称
     */
    public String changeCity(String citiName) {

        // Identifies the city by its name rather than its id, unlike setCity, and returns the raw
        // response text.
        HttpGet get = httpApi.createHttpGet(urlManager.changeCity(), new BasicNameValuePair("city_name", citiName));

        return httpApi.doHttpRequestWrapString(get);
    }

    /**
     * The old password goes under "password" and the new one under "new_password". On success the
     * reply is parsed into an AccountEntity.
     */
    public AccountEntity changePassword(String old_password, String new_password) {
        HttpPost post = httpApi.createHttpPost(urlManager.getChangePasswordUrl(), new BasicNameValuePair("password",
                old_password + ""), new BasicNameValuePair("new_password", new_password + ""));
        return httpApi.doHttpRequestObject(post, new TitleObjectParser<>(null, AccountEntity.class));
    }

    /**
     * Posts the same entity pairs as addSaleHouseFromValuationHouse, but to a separate check
     * endpoint. The JSON reply is returned.
     */
    public JSONObject checkSaleHouseFromValuationHouse(FormReplenishEntity entity) {
        HttpPost post = httpApi.createHttpPost(urlManager.getCheckSaleHouseFromValuationHouse(), entity.trans2NameValue());
        return httpApi.doHttpRequestWrapJson(post);
    }

    public JSONObject continueChange(String seed, String account) {
        // Anything thrown inside, including a JSONException when the reply is not a JSON object,
        // is rethrown unchanged without a throws clause.
        try {
            HttpGet get = httpApi.createHttpGet(urlManager.getContinueChangeUrl(), new BasicNameValuePair(
                    "verify_key", seed + ""), new BasicNameValuePair("account", account + ""));

            // The reply text must be a complete JSON object. A bare value such as "null" is
            // rejected by the JSONObject constructor.
            return new JSONObject(httpApi.doHttpRequestWrapString(get));

        } catch (Throwable e) {
            // Written as a throw so the compiler sees that the method ends here. rethrowUnchecked
            // itself never returns.
            throw rethrowUnchecked(e);
        }
    }

    /**
     * All six arguments are sent as strings. Only the "pay_args" field of the reply is returned,
     * picked by TitleStringParser.
     */
    public String createBonusMission(String uid, String plan_count, String bonus, String start_time, String end_time,
                                     String pay_way) {

        HttpGet get = httpApi.createHttpGet(urlManager.getCreateBonusMissionUrl(), new BasicNameValuePair("uid", uid),
                new BasicNameValuePair("plan_count", plan_count), new BasicNameValuePair("bonus", bonus),
                new BasicNameValuePair("start_time", start_time), new BasicNameValuePair("end_time", end_time),
                new BasicNameValuePair("pay_way", pay_way));

        return httpApi.doHttpRequestObject(get, new TitleStringParser("pay_args"));
    }

    /**
     * The city-only overload. The two-argument version adds an "id" to the same endpoint.
     */
    public void deleteBuyHouseDemand(String cityId) {
        HttpGet httpGet = httpApi.createHttpGet(urlManager.getDeleteBuyHouseDemand(),
                new BasicNameValuePair("city_id", cityId));
        httpApi.doHttpRequestWrapString(httpGet);
    }

    /**
     * Same endpoint as the one-argument overload, but also names a specific demand by id.
     */
    public void deleteBuyHouseDemand(String city_id, String id) {
        HttpGet httpGet = httpApi.createHttpGet(urlManager.getDeleteBuyHouseDemand(),
                new BasicNameValuePair("city_id", city_id), new BasicNameValuePair("id", id));
        httpApi.doHttpRequestWrapString(httpGet);

    }

    /**
     * Takes no parameters and ignores the response.
     */
    public void deleteDemandHouse() {
        HttpGet httpGet = httpApi.createHttpGet(urlManager.deleteDemandHouseUrl());
        httpApi.doHttpRequestWrapString(httpGet);
    }

    /**
     * Deletes a sale listing by id and ignores the response.
     */
    public void deleteSaleHouse(String id) {
        HttpGet httpGet = httpApi.createHttpGet(urlManager.getDeleteSaleHouse(), new BasicNameValuePair("id", id));
        httpApi.doHttpRequestWrapString(httpGet);
    }

    /**
     * Deletes a valuation by uid and ignores the response.
     */
    public void deleteValuation(String uid) {
        HttpGet httpGet = httpApi.createHttpGet(urlManager.getDeleteValuationHouse(), new BasicNameValuePair("uid", uid));
        httpApi.doHttpRequestWrapString(httpGet);
    }

    /**
     * The URL is used as given instead of coming from urlManager. The helper writes to filePath
     * and reports progress through the listener, and its string result is returned unchanged.
     */
    public String downloadFile(String url, String filePath, HttpApi.HttpProgressListener listener) {

        HttpGet get = httpApi.createHttpGet(url);

        return httpApi.doHttpRequestDownloadFile(get, filePath, listener);
    }

    /**
     * Sends the same fields as buyHouseByCustomer minus account and city_id, with the demand's id
     * added last.
     */
    public void editBuyHouseDemand(String id, String district_id, String biz_area_id, String expect_price,
                                   String favorites) {

        HttpGet get = httpApi.createHttpGet(urlManager.getEditBuyHouseDemand(), new BasicNameValuePair("district_id",
                        district_id), new BasicNameValuePair("biz_area_id", biz_area_id), new BasicNameValuePair("expect_price", expect_price),
                new BasicNameValuePair("favorites", favorites), new BasicNameValuePair("id", id));

        httpApi.doHttpRequestWrapString(get);
    }

    /**
     * Loads one entrust record by id, parsed into an EditEntrustEntity.
     */
    public EditEntrustEntity editMyEntrustList(String id) {
        HttpGet get = httpApi.createHttpGet(urlManager.editEntrustList(), new BasicNameValuePair("id", id));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, EditEntrustEntity.class));
    }

    /**
     * Unlike the other JSON-building calls, this one declares JSONException, so callers must
     * handle it themselves.
     */
    public JSONObject getActivateAccount() throws JSONException {
        HttpGet get = httpApi.createHttpGet(urlManager.getActivateUrl());
        return new JSONObject(httpApi.doHttpRequestWrapString(get));
    }

    /**
     * Single evaluation by id. getAgentEvaluationList returns pages of the same entity type.
     */
    public AgentEvaluationEntity getAgentEvaluationDetail(String id) {

        HttpGet get = httpApi.createHttpGet(urlManager.getAgentEvaluationDetail(), new BasicNameValuePair("id", id));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, AgentEvaluationEntity.class));
    }

    /**
     * Paged list read from the reply's "data" key.
     */
    public List<AgentEvaluationEntity> getAgentEvaluationList(String id, int page, int page_size) {

        HttpGet get = httpApi.createHttpGet(urlManager.getAgentEvaluationList(), new BasicNameValuePair("id", id),
                new BasicNameValuePair("page", "" + page), new BasicNameValuePair("page_size", "" + page_size));

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", AgentEvaluationEntity.class));
    }

    /**
     * Agent info by id, parsed into an AgentDetailEntity.
     */
    public AgentDetailEntity getAgentInfo(String id) {
        HttpGet get = httpApi.createHttpGet(urlManager.getAgentInfo(), new BasicNameValuePair("id", id));
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, AgentDetailEntity.class));
    }

    /**
     * Judge entries by id, read from the "data" key.
     */
    public List<AgentJudgeListEntity> getAgentJudgeList(String id) {
        HttpGet get = httpApi.createHttpGet(urlManager.getAgentJudgeList(), new BasicNameValuePair("id", id));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", AgentJudgeListEntity.class));
    }

    /**
     * All uids go out as one form field in a POST. The list is read from the "agents" key, not
     * "data".
     */
    public List<AgentBase> getAgents(String uids) {

        HttpPost post = httpApi.createHttpPost(urlManager.getAgents(), new BasicNameValuePair("uids", uids));

        return httpApi.doHttpRequestList(post, new TitleObjectParser<>("agents", AgentBase.class));
    }

    /**
     * Takes paging only, with no filter.
     */
    public List<AlreadyLookHouseEntity> getAlreadyWithLookHouseList(int page, int page_size) {
        HttpGet get = httpApi.createHttpGet(urlManager.getAlreadyWithLookHouse(), new BasicNameValuePair("page", ""
                + page), new BasicNameValuePair("page_size", page_size + ""));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", AlreadyLookHouseEntity.class));
    }

    /**
     * Fetches the application configuration with no parameters.
     */
    public APPConfigEntity getAppConfig() {
        HttpGet get = httpApi.createHttpGet(urlManager.getAppConfig());
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, APPConfigEntity.class));
    }

    /**
     * The uid argument is sent under the "id" key.
     */
    public List<AppointmentsEntity> getAppointmentList(String uid, int page, int page_size) {

        HttpGet get = httpApi.createHttpGet(urlManager.getAppointmentListUrl(), new BasicNameValuePair("id", uid),
                new BasicNameValuePair("page", "" + page), new BasicNameValuePair("page_size", "" + page_size));

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", AppointmentsEntity.class));
    }

    /**
     * Month and zone name are passed as strings and not validated here.
     */
    public AreaAverageListEntity getAreaAverageList(String month, String zone_name) {

        HttpGet get = httpApi.createHttpGet(urlManager.areaAverageList(), new BasicNameValuePair("month", month),
                new BasicNameValuePair("zone_name", zone_name));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, AreaAverageListEntity.class));
    }

    /**
     * Concatenating with "" turns a null last_id into the text "null", so the parameter is still
     * sent. Paging travels alongside it.
     */
    public List<NewHouseEntity> getAttentionNewHouseList(String last_id, int page, int page_size) {
        HttpGet get = httpApi.createHttpGet(urlManager.getNewHouseFavoriteList(),
                new BasicNameValuePair("page", "" + page), new BasicNameValuePair("page_size", "" + page_size),
                new BasicNameValuePair("last_id", "" + last_id));

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", NewHouseEntity.class));
    }

    /**
     * Same paging and last_id handling as getAttentionNewHouseList, parsed into rental entities.
     */
    public List<RentHouseListEntity> getAttentionRentHouseList(String last_id, int page, int page_size) {
        HttpGet get = httpApi.createHttpGet(urlManager.getRentHouseFavoriteList(), new BasicNameValuePair("page", ""
                + page), new BasicNameValuePair("page_size", page_size + ""), new BasicNameValuePair("last_id", "" + last_id));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", RentHouseListEntity.class));
    }

    /**
     * Same paging and last_id handling, parsed into second-hand listing entities.
     */
    public List<SaleHouseListEntity> getAttentionSecondHouseList(String last_id, int page, int page_size) {
        HttpGet get = httpApi.createHttpGet(urlManager.getSecondHouseFavoriteList(), new BasicNameValuePair("page", ""
                + page), new BasicNameValuePair("page_size", page_size + ""), new BasicNameValuePair("last_id", "" + last_id));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", SaleHouseListEntity.class));
    }

    /**
     * The name argument goes out as "prefix". Matches come from the "data" key.
     */
    public List<Community> getAutoCompleteCommunity(String city_id, String name) {

        HttpGet get = httpApi.createHttpGet(urlManager.getAutoCompleteCommunity(), new BasicNameValuePair("city_id",
                city_id), new BasicNameValuePair("prefix", name));

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", Community.class));
    }

    /**
     * Same parameters and parsing as getAutoCompleteCommunity, sent to a different endpoint URL.
     */
    public List<Community> getAutoCompleteCommunityWithOutToken(String city_id, String name) {
        HttpGet get = httpApi.createHttpGet(urlManager.getAutoCompleteCommunityWithOutToken(),
                new BasicNameValuePair("city_id", city_id), new BasicNameValuePair("prefix", name));

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", Community.class));
    }

    /**
     * Takes no parameters. The declared return type is ArrayList rather than List.
     */
    public ArrayList<AgentBase> getBlacklist() {

        HttpGet get = httpApi.createHttpGet(urlManager.getBlacklist());

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", AgentBase.class));
    }

    /**
     * Loads a buy-demand detail by id.
     */
    public HouseBuyDetailEntity getBuyDetail(String id) {

        HttpGet get = httpApi.createHttpGet(urlManager.getBuyHouseDetail(), new BasicNameValuePair("id", id));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, HouseBuyDetailEntity.class));
    }

    public List<HouseBuyAgentEntity> getBuyHouseAgentList(FilterAgentConditionEntity entity) {
        // Copies the filter pairs into an array of the same length, without adding paging.
        // formatParams is called once for the size and once per element, so it must return the
        // same length on every call: four pairs mean five calls.
        NameValuePair[] params = new NameValuePair[entity.formatParams().length];
        for (int index = 0; index < params.length; index++) {
            params[index] = entity.formatParams()[index];
        }
        // Same agent-list endpoint as the paged overload, minus page and page_size.
        HttpGet httpGet = httpApi.createHttpGet(urlManager.getAgentListUrl(), params);

        return httpApi.doHttpRequestList(httpGet, new TitleObjectParser<>("data", HouseBuyAgentEntity.class));
    }

    public List<HouseBuyAgentEntity> getBuyHouseAgentList(FilterConditionEntity entity, int page, int page_size) {
        // The array is two slots longer than the filter. For three filter pairs it has length 5,
        // with the filters at indices 0 to 2, page at 3 and page_size at 4.
        NameValuePair[] params = new NameValuePair[entity.formatParams().length + 2];
        // The loop condition calls formatParams again on each pass, so every call must return the
        // same number of pairs or the copy goes out of bounds.
        for (int index = 0; index < entity.formatParams().length; index++) {
            params[index] = entity.formatParams()[index];
        }
        params[params.length - 2] = new BasicNameValuePair("page", "" + page);
        params[params.length - 1] = new BasicNameValuePair("page_size", "" + page_size);
        HttpGet httpGet = httpApi.createHttpGet(urlManager.getAgentListUrl(), params);

        return httpApi.doHttpRequestList(httpGet, new TitleObjectParser<>("data", HouseBuyAgentEntity.class));
    }

    /**
     * Upgrade check with no parameters, parsed into an UpdateEntity.
     */
    public UpdateEntity getCheckUpgrade() {
        HttpGet get = httpApi.createHttpGet(urlManager.getCheckUpgradeUrl());
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, UpdateEntity.class));
    }

    /**
     * A null key is passed here, unlike most list calls, which pass "data".
     */
    public List<City> getCityAvailable() {
        HttpGet get = httpApi.createHttpGet(urlManager.getCityAvailable());
        return httpApi.doHttpRequestList(get, new TitleObjectParser<>(null, City.class));
    }

    /**
     * Comment-info lookup keyed by type.
     */
    public CommentInfoEntity getCommentInfo(String type) {
        HttpGet get = httpApi.createHttpGet(urlManager.getCommentInfo(), new BasicNameValuePair("type", type));
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, CommentInfoEntity.class));
    }

    /**
     * Needs the community id, type and city id together.
     */
    public CommunityDetailEntity getCommunityDetailEntity(String communityId, String type, String cityId) {

        HttpGet get = httpApi.createHttpGet(urlManager.getCommunityDetail(), new BasicNameValuePair("community_id",
                communityId), new BasicNameValuePair("type", type), new BasicNameValuePair("city_id", cityId));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, CommunityDetailEntity.class));
    }

    public List<ErpHouseListEntity> getCommunityHouseList(FilterConditionEntity entity, int page, int page_size) {
        // Uses the same n+2 layout as the paged getBuyHouseAgentList: filter pairs first, page and
        // page_size in the last two slots.
        NameValuePair[] params = new NameValuePair[entity.formatParams().length + 2];
        for (int index = 0; index < entity.formatParams().length; index++) {
            params[index] = entity.formatParams()[index];
        }
        params[params.length - 2] = new BasicNameValuePair("page", "" + page);
        params[params.length - 1] = new BasicNameValuePair("page_size", "" + page_size);

        HttpGet get = httpApi.createHttpGet(urlManager.getCommunityHouseListUrl(), params);

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", ErpHouseListEntity.class));
    }

    /**
     * The prefix narrows the community names within the city. A null key is passed to the parser.
     */
    public List<Community> getCommunityList(String cityId, String prefix) {

        HttpGet get = httpApi.createHttpGet(urlManager.getCommunityList(), new BasicNameValuePair("city_id", cityId),
                new BasicNameValuePair("prefix", prefix));

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>(null, Community.class));
    }

    /**
     * Position and distance are passed as preformatted strings. The overlays come from the "data"
     * key.
     */
    public List<MapOverlayEntity> getCommunityMap(String type, String position, String distance) {

        HttpGet get = httpApi.createHttpGet(urlManager.getCommunityMap(), new BasicNameValuePair("position", position),
                new BasicNameValuePair("distance", distance), new BasicNameValuePair("type", type));

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", MapOverlayEntity.class));
    }

    /**
     * Same URL as getCommunityHouseList but with explicit city, community and type and no paging.
     */
    public List<ErpHouseListEntity> getCommunityMapHouseList(String city, String community_id, String type) {
        HttpGet get = httpApi.createHttpGet(urlManager.getCommunityHouseListUrl(),
                new BasicNameValuePair("city", city), new BasicNameValuePair("community_id", community_id),
                new BasicNameValuePair("type", type));

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", ErpHouseListEntity.class));
    }

    public List<SaleHouseListEntity> getConformDemandHouseList(String id, int page, int page_size, NameValuePair... filter) {
        // Starts from the varargs filter. With no filter arguments the list is empty, and the
        // final request holds just the three fixed pairs.
        List<NameValuePair> params = new ArrayList<NameValuePair>(Arrays.asList(filter));
        // The fixed pairs are appended after the filter. Two filter pairs give five parameters in
        // the order filter, filter, id, page, page_size.
        params.addAll(Arrays.asList(new BasicNameValuePair("id", id), new BasicNameValuePair("page", "" + page),
                new BasicNameValuePair("page_size", page_size + "")));
        // Passing a zero-length array lets toArray allocate one of exactly the right size.
        HttpGet get = httpApi.createHttpGet(urlManager.getConformDemandHouseListUrl(), params.toArray(new NameValuePair[0]));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", SaleHouseListEntity.class));
    }

    /**
     * Paged contract-house list read from "data".
     */
    public List<TradingEntity> getContractHouseList(int page, int page_size) {
        HttpGet get = httpApi.createHttpGet(urlManager.getContractHouseList(), new BasicNameValuePair("page", ""
                + page), new BasicNameValuePair("page_size", page_size + ""));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", TradingEntity.class));
    }

    /**
     * Deal detail by id.
     */
    public DealHouseDetailEntity getDealDetail(String id) {

        HttpGet get = httpApi.createHttpGet(urlManager.dealHouseDetail(), new BasicNameValuePair("id", id));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, DealHouseDetailEntity.class));
    }

    /**
     * Takes no parameters and returns the current demand as a single object.
     */
    public DemandHouseDetailEntity getDemandHouseDetail() {

        HttpGet get = httpApi.createHttpGet(urlManager.getDemandHouseDetailUrl());
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, DemandHouseDetailEntity.class));
    }

    public String getDynamicUrl() {
        HttpGet httpGet = httpApi.createHttpGet(urlManager.getDynamicUrl());
        // Uses the WrapCommonString helper, whereas every other string-returning call here uses
        // doHttpRequestWrapString.
        return httpApi.doHttpRequestWrapCommonString(httpGet);
    }

    /**
     * The id argument is sent under the "type" key.
     */
    public List<EntrustEntity> getEntrustAddItem(String id) {
        HttpGet get = httpApi.createHttpGet(urlManager.getEntrustAddItem(), new BasicNameValuePair("type", id));

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>(null, EntrustEntity.class));
    }

    /**
     * Takes no parameters. A null key is passed to the parser.
     */
    public List<MyEntrustEntity> getEntrustList() {
        HttpGet get = httpApi.createHttpGet(urlManager.getEntrustList());

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>(null, MyEntrustEntity.class));
    }

    /**
     * Same last_id-to-"null" rule as the other favourites lists.
     */
    public List<ErpHouseListEntity> getFavoritesList(String last_id, int page, int page_size) {

        HttpGet get = httpApi.createHttpGet(urlManager.getFavoritesListUrl(), new BasicNameValuePair("page", ""
                + page), new BasicNameValuePair("page_size", page_size + ""), new BasicNameValuePair("last_id", "" + last_id));

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", ErpHouseListEntity.class));
    }

    /**
     * Extends getMapHouse with area, district, room and price filters on the same endpoint.
     * zoom_level is sent as "zoom".
     */
    public NewMapOverlayEntity getFilterMapHouse(String type, String min_longitude, String min_latitude,
                                                 String max_longitude, String max_latitude, String zoom_level, String bizareaid, String area,
                                                 String districtid, String room, String saleprice) {

        HttpGet get = httpApi.createHttpGet(urlManager.getMapHouse(), new BasicNameValuePair("type", type),
                new BasicNameValuePair("min_longitude", min_longitude), new BasicNameValuePair("min_latitude",
                min_latitude), new BasicNameValuePair("max_longitude", max_longitude), new BasicNameValuePair(
                "max_latitude", max_latitude), new BasicNameValuePair("zoom", zoom_level), new BasicNameValuePair(
                "bizareaid", bizareaid), new BasicNameValuePair("area", area), new BasicNameValuePair("districtid",
                districtid), new BasicNameValuePair("room", room), new BasicNameValuePair("saleprice", saleprice));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, NewMapOverlayEntity.class));
    }

    /**
     * Market data for one community, parsed into a HangqingEntity.
     */
    public HangqingEntity getHangQing(String community_id) {

        HttpGet get = httpApi.createHttpGet(urlManager.hangQing(), new BasicNameValuePair("community_id", community_id));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, HangqingEntity.class));
    }

    /**
     * Takes no parameters and returns a single object.
     */
    public HaveBuyHouse getHaveBuyHouse() {
        HttpGet get = httpApi.createHttpGet(urlManager.getHaveBuyHouse());
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, HaveBuyHouse.class));
    }

    public HouseContractInfo getHouseContractInfo(String house_id) {
        HttpGet get = httpApi.createHttpGet(urlManager.getHouseContractInfo(), new BasicNameValuePair("house_id", house_id));

        // Uses the parser constructor that takes only the class, with no key argument.
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(HouseContractInfo.class));

    }

    /**
     * Shares the getBuyHouseDemand URL with getNewBuyHouseDemand. This call reads one object for
     * the city; that call reads a paged list from "data".
     */
    public DemandHouseDetailListEntity getHouseDemand(String cityId) {
        HttpGet httpGet = httpApi.createHttpGet(urlManager.getBuyHouseDemand(),
                new BasicNameValuePair("city_id", cityId));
        return httpApi.doHttpRequestObject(httpGet, new TitleObjectParser<>(null, DemandHouseDetailListEntity.class));
    }

    /**
     * getMyHouseDetail sends the same two parameter names to a different endpoint.
     */
    public SaleHouseDetailEntity getHouseDetail(String uid, String type) {
        HttpGet get = httpApi.createHttpGet(urlManager.getHouseDetail(), new BasicNameValuePair("type", type),
                new BasicNameValuePair("id", uid));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, SaleHouseDetailEntity.class));
    }

    /**
     * house_id is sent under the "id" key along with the paging values.
     */
    public List<VistInfoEntity> getHouseVistList(String house_id, int page, int page_size) {
        HttpGet get = httpApi.createHttpGet(urlManager.getHouseVisitListUrl(), new BasicNameValuePair("id", house_id),
                new BasicNameValuePair("page", "" + page), new BasicNameValuePair("page_size", page_size + ""));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", VistInfoEntity.class));
    }

    /**
     * Sends the bounding box as two corner points plus the zoom level. Without filters this is the
     * plain form of getFilterMapHouse.
     */
    public NewMapOverlayEntity getMapHouse(String type, String min_longitude, String min_latitude,
                                           String max_longitude, String max_latitude, String zoom_level) {

        HttpGet get = httpApi.createHttpGet(urlManager.getMapHouse(), new BasicNameValuePair("type", type),
                new BasicNameValuePair("min_longitude", min_longitude), new BasicNameValuePair("min_latitude",
                min_latitude), new BasicNameValuePair("max_longitude", max_longitude), new BasicNameValuePair(
                "max_latitude", max_latitude), new BasicNameValuePair("zoom", zoom_level));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, NewMapOverlayEntity.class));
    }

    /**
     * Same position and distance pair as getCommunityMap, with the city id last.
     */
    public List<MapSearchEntity> getMapSearchHouse(String cityId, String position, String distance) {
        HttpGet get = httpApi.createHttpGet(urlManager.getMapSearchHouse(), new BasicNameValuePair("position",
                position), new BasicNameValuePair("distance", distance), new BasicNameValuePair("city_id", cityId));

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", MapSearchEntity.class));
    }

    /**
     * Takes no parameters. Clients are read from "data".
     */
    public List<MyClientEntity> getMyClient() {
        HttpGet httpGet = httpApi.createHttpGet(urlManager.getMyClient());
        return httpApi.doHttpRequestList(httpGet, new TitleObjectParser<>("data", MyClientEntity.class));
    }

    /**
     * For a String, concatenating with "" changes nothing except turning null into "null".
     */
    public MyCompletedHouseEntity getMyCompletedHouse(final String id) {
        HttpGet get = httpApi.createHttpGet(urlManager.getMyCompletedHouse(), new BasicNameValuePair("id", id + ""));
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, MyCompletedHouseEntity.class));
    }

    /**
     * getMyFavoriteNewHouse hits the same URL with the same parameter and differs only in the
     * entity class used for parsing.
     */
    public List<SaleHouseListEntity> getMyFavoriteHouse(String type) {
        HttpGet get = httpApi.createHttpGet(urlManager.MyFavorite(), new BasicNameValuePair("type", type + ""));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", SaleHouseListEntity.class));
    }

    /**
     * Same request as getMyFavoriteHouse, parsed into NewHouseEntity.
     */
    public List<NewHouseEntity> getMyFavoriteNewHouse(String type) {
        HttpGet get = httpApi.createHttpGet(urlManager.MyFavorite(), new BasicNameValuePair("type", type + ""));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", NewHouseEntity.class));
    }

    /**
     * Takes no parameters and returns the user's listings from "data".
     */
    public List<SaleHouseListEntity> getMyHouse() {
        HttpGet get = httpApi.createHttpGet(urlManager.getMyHouse());
        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", SaleHouseListEntity.class));
    }

    /**
     * One of several calls on the getMyBrowse endpoint. They differ only in how the reply is
     * parsed: getMybrowse returns the raw string, and the history calls map it to new-house,
     * rental or sale entities.
     */
    public List<SaleHouseListEntity> getMyHouseBrowse(String type) {
        HttpGet get = httpApi.createHttpGet(urlManager.getMyBrowse(), new BasicNameValuePair("type", type + ""));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", SaleHouseListEntity.class));
    }

    /**
     * Same parameter names as getHouseDetail, but sent to the endpoint for the user's own
     * listings.
     */
    public SaleHouseDetailEntity getMyHouseDetail(String uid, String type) {
        HttpGet get = httpApi.createHttpGet(urlManager.getMyHouseDetail(), new BasicNameValuePair("type", type),
                new BasicNameValuePair("id", uid + ""));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, SaleHouseDetailEntity.class));
    }

    /**
     * A null id is sent as "null" because of the concatenation.
     */
    public MyRentHouseDetailEntity getMyRentHouseDetail(final String id) {
        HttpGet get = httpApi.createHttpGet(urlManager.getMyRentHouse(), new BasicNameValuePair("id", id + ""));
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, MyRentHouseDetailEntity.class));

    }

    /**
     * Plain paging with no filter.
     */
    public List<MyVisitEntity> getMyVisit(int page, int page_size) {
        HttpGet httpGet = httpApi.createHttpGet(urlManager.getMyVisit(), new BasicNameValuePair("page", page + ""),
                new BasicNameValuePair("page_size", page_size + ""));
        return httpApi.doHttpRequestList(httpGet, new TitleObjectParser<>("data", MyVisitEntity.class));
    }

    /**
     * Returns the unparsed browse response text, whereas the sibling calls parse the same
     * endpoint.
     */
    public String getMybrowse(String type) {
        HttpGet get = httpApi.createHttpGet(urlManager.getMyBrowse(), new BasicNameValuePair("type", type));

        return httpApi.doHttpRequestWrapString(get);
    }

    /**
     * Paged list on the getBuyHouseDemand URL that getHouseDemand reads as a single object.
     */
    public List<NewDemandHouseDetailEntity> getNewBuyHouseDemand(String city_id, int page, int page_size) {

        HttpGet get = httpApi.createHttpGet(urlManager.getBuyHouseDemand(), new BasicNameValuePair("city_id", city_id),
                new BasicNameValuePair("page", page + ""), new BasicNameValuePair("page_size", page_size + ""));

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", NewDemandHouseDetailEntity.class));
    }

    /**
     * The current detail endpoint. getNewHouseDetailold uses a different URL and entity class.
     */
    public NewHouseDetailEntity getNewHouseDetail(String id) {

        HttpGet get = httpApi.createHttpGet(urlManager.getNewHouseDetail(), new BasicNameValuePair("id", id));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, NewHouseDetailEntity.class));
    }

    /**
     * Loads the same id into HouseNewDetailEntity from the getNewHouseDetailUrl endpoint.
     */
    public HouseNewDetailEntity getNewHouseDetailold(String id) {

        HttpGet get = httpApi.createHttpGet(urlManager.getNewHouseDetailUrl(), new BasicNameValuePair("id", id));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, HouseNewDetailEntity.class));
    }

    /**
     * Sends the id to the new-house favourite endpoint and discards the reply.
     */
    public void getNewHouseFavourite(String id) {

        HttpGet get = httpApi.createHttpGet(urlManager.getNewHouseFavourite(), new BasicNameValuePair("id", id));

        httpApi.doHttpRequestWrapString(get);
    }

    /**
     * Reads the browse history into NewHouseEntity objects.
     */
    public List<NewHouseEntity> getNewHouseHistoryList(String type) {
        HttpGet get = httpApi.createHttpGet(urlManager.getMyBrowse(), new BasicNameValuePair("type", type));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", NewHouseEntity.class));
    }

    public List<NewHouseEntity> getNewHouseList(FilterConditionEntity entity, int page, int page_size) {
        // Same n+2 filter-plus-paging layout as getCommunityHouseList.
        NameValuePair[] params = new NameValuePair[entity.formatParams().length + 2];
        for (int index = 0; index < entity.formatParams().length; index++) {
            params[index] = entity.formatParams()[index];
        }
        params[params.length - 2] = new BasicNameValuePair("page", "" + page);
        params[params.length - 1] = new BasicNameValuePair("page_size", "" + page_size);

        HttpGet get = httpApi.createHttpGet(urlManager.getNewHouseList(), params);
        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", NewHouseEntity.class));
    }

    /**
     * Paging is fixed at page "1" with page_size "100", so at most one page of up to 100 projects
     * is requested, matched by name within the city.
     */
    public List<NewHouseEntity> getNewHouseSearchList(String cityId, String name) {

        HttpGet get = httpApi.createHttpGet(urlManager.getNewHouseList(), new BasicNameValuePair("city_id", cityId),
                new BasicNameValuePair("project_name", name), new BasicNameValuePair("page", "1"),
                new BasicNameValuePair("page_size", "100"));

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", NewHouseEntity.class));
    }

    /**
     * Price list by id, read from "data".
     */
    public List<PriceListEntity> getPriceList(String id) {

        HttpGet get = httpApi.createHttpGet(urlManager.getPriceList(), new BasicNameValuePair("id", id));

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", PriceListEntity.class));
    }

    /**
     * Uses the autocomplete URL with extra district and area filters. Unlike
     * getAutoCompleteCommunity, it passes a null key to the parser.
     */
    public List<Community> getPurchaseDemandCommunity(String city_id, String name, String districtId, String bizAreaId) {

        HttpGet get = httpApi.createHttpGet(urlManager.getAutoCompleteCommunity(), new BasicNameValuePair("city_id",
                city_id), new BasicNameValuePair("prefix", name), new BasicNameValuePair("district_id", districtId),
                new BasicNameValuePair("biz_area_id", bizAreaId));

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>(null, Community.class));
    }

    /**
     * Fetches the form configuration for one city.
     */
    public PurchaseDemandConfigEntity getPurchaseDemandConfig(String city_id) {

        HttpGet get = httpApi.createHttpGet(urlManager.getPurchaseDemandConfig(), new BasicNameValuePair("city_id",
                city_id));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, PurchaseDemandConfigEntity.class));
    }

    /**
     * Paging only, parsed into RentRecommendHouseEntity.
     */
    public List<RentRecommendHouseEntity> getRecentlyContactHouseRentList(int page, int page_size) {

        HttpGet get = httpApi.createHttpGet(urlManager.getRecentlyContactHouseRentListUrl(), new BasicNameValuePair(
                "page", "" + page), new BasicNameValuePair("page_size", "" + page_size));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", RentRecommendHouseEntity.class));
    }

    /**
     * Rental detail by id.
     */
    public HouseRentDetailEntity getRentDetail(String id) {

        HttpGet get = httpApi.createHttpGet(urlManager.getRentHouseDetail(), new BasicNameValuePair("id", id));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, HouseRentDetailEntity.class));
    }

    /**
     * Browse history parsed into rental entities.
     */
    public List<RentHouseListEntity> getRentHouseHistoryList(String type) {
        HttpGet get = httpApi.createHttpGet(urlManager.getMyBrowse(), new BasicNameValuePair("type", type));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", RentHouseListEntity.class));
    }

    /**
     * Same endpoint as searchHouseRentList, but with the name sent directly and no filter or
     * paging.
     */
    public List<RentRecommendHouseEntity> getRentHouseSearchList(String city_id, String name) {

        HttpGet get = httpApi.createHttpGet(urlManager.searchHouseRentList(), new BasicNameValuePair("city_id",
                city_id), new BasicNameValuePair("ID", name));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", RentRecommendHouseEntity.class));
    }

    /**
     * Paged list of reserved viewings.
     */
    public List<SaleHouseListEntity> getReservationSeeHouseList(int page, int page_size) {
        HttpGet httpGet = httpApi.createHttpGet(urlManager.getReservationSeeHouseList(),
                new BasicNameValuePair("page", page + ""), new BasicNameValuePair("page_size", page_size + ""));
        return httpApi.doHttpRequestList(httpGet, new TitleObjectParser<>("data", SaleHouseListEntity.class));
    }

    /**
     * Sale detail by uid, parsed into HouseSaleDetailEntity.
     */
    public HouseSaleDetailEntity getSaleDetail(String uid) {

        HttpGet get = httpApi.createHttpGet(urlManager.getSaleHouseDetail(), new BasicNameValuePair("uid", uid));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, HouseSaleDetailEntity.class));
    }

    /**
     * Paged list parsed into SaleHouseEntityV27.
     */
    public List<SaleHouseEntityV27> getSaleHouseList(int page, int pageSize) {
        HttpGet get = httpApi.createHttpGet(urlManager.getSaleHosueListUrl(), new BasicNameValuePair("page", page + ""),
                new BasicNameValuePair("page_size", pageSize + ""));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", SaleHouseEntityV27.class));
    }

    /**
     * Filter configuration for one city.
     */
    public FilterConfigEntity getSearchConfig(String cityId) {

        HttpGet get = httpApi.createHttpGet(urlManager.getSearchConfig(), new BasicNameValuePair("city_id", cityId));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, FilterConfigEntity.class));
    }

    /**
     * Browse history parsed into sale entities. The type is concatenated, so null becomes "null".
     */
    public List<SaleHouseListEntity> getSecondHouseHistoryListUrl(String type) {
        HttpGet get = httpApi.createHttpGet(urlManager.getMyBrowse(), new BasicNameValuePair("type", type + ""));
        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", SaleHouseListEntity.class));
    }

    /**
     * A two-step upload: first ask for an upload URI, then post the file to it. When the first
     * reply has no usable URI, the method returns "" without posting.
     */
    public String getUploadAudioURL(String file) {
        HttpGet get = httpApi.createHttpGet(urlManager.getUploadAudio());
        String uri = httpApi.doHttpRequestObject(get, new TitleStringParser("uri"));
        // Both null and the empty string skip the upload, so a caller cannot tell these two
        // outcomes apart from the return value.
        if (uri != null && !"".equals(uri)) {
            // The file string travels as the "audio_file" pair of a multipart POST to the URI just
            // returned. Only the "url" field of that reply is returned.
            HttpPost post = httpApi.createHttpPostWithFile(uri,
                    new NameValuePair[]{new BasicNameValuePair("audio_file", file)});
            return httpApi.doHttpRequestObject(post, new TitleStringParser("url"));
        }
        return "";
    }

    /**
     * Returns the "upload_avatar_uri" field and uploads nothing. Any upload to that URI happens
     * elsewhere.
     */
    public String getUploadAvatarUrl() {
        HttpGet get = httpApi.createHttpGet(urlManager.getUploadAvatarUrl());
        return httpApi.doHttpRequestObject(get, new TitleStringParser("upload_avatar_uri"));
    }

    /**
     * Same two-step flow as getUploadAudioURL, with the file sent as "image_file".
     */
    public String getUploadImageURL(String file) {
        HttpGet get = httpApi.createHttpGet(urlManager.getUploadImage());
        String uri = httpApi.doHttpRequestObject(get, new TitleStringParser("uri"));
        // A missing or empty URI ends the call with "" and sends no POST.
        if (uri != null && !"".equals(uri)) {
            HttpPost post = httpApi.createHttpPostWithFile(uri,
                    new NameValuePair[]{new BasicNameValuePair("image_file", file)});
            return httpApi.doHttpRequestObject(post, new TitleStringParser("url"));
        }
        return "";
    }

    /**
     * Reads the whole reply into a wrapper entity using the class-only parser constructor, instead
     * of reading a list.
     */
    public WrapValuationHouseListEntity getValuationHouseList(int page, int page_size) {
        HttpGet get = httpApi.createHttpGet(urlManager.getValuationHouseList(), new BasicNameValuePair("page",
                page + ""), new BasicNameValuePair("page_size", page_size + ""));
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(WrapValuationHouseListEntity.class));
    }

    /**
     * Paged valuation list for one id.
     */
    public List<HouseEvaluateMan> getValuationList(String id, int page, int page_size) {

        HttpGet get = httpApi.createHttpGet(urlManager.getValuationListUrl(), new BasicNameValuePair("id", id),
                new BasicNameValuePair("page", "" + page), new BasicNameValuePair("page_size", page_size + ""));

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", HouseEvaluateMan.class));
    }

    /**
     * bonus_uid is sent as "bonus_id". The whole reply is read into a wrapper entity rather than a
     * list.
     */
    public WrapAppointmentEntity getVisitBonusAppointmentList(String bonus_uid, String appointment_type, int page,
                                                              int page_size) {

        HttpGet get = httpApi.createHttpGet(urlManager.getVisitBonusAppointmentListUrl(), new BasicNameValuePair(
                "bonus_id", bonus_uid), new BasicNameValuePair("appointment_type", "" + appointment_type),
                new BasicNameValuePair("page", "" + page), new BasicNameValuePair("page_size", "" + page_size));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, WrapAppointmentEntity.class));
    }

    /**
     * Same id and paging pattern as the appointment list, filtered by visit_type.
     */
    public WrapVisitInfoEntity getVisitBonusFinishedList(String bonus_uid, String visit_type, int page, int page_size) {

        HttpGet get = httpApi.createHttpGet(urlManager.getVisitBonusFinishedListUrl(), new BasicNameValuePair(
                "bonus_id", bonus_uid), new BasicNameValuePair("visit_type", "" + visit_type), new BasicNameValuePair(
                "page", "" + page), new BasicNameValuePair("page_size", "" + page_size));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, WrapVisitInfoEntity.class));
    }

    /**
     * A null key is passed to the parser, unlike most paged lists here.
     */
    public List<VisitDemandHouseEntity> getVisitDemandHouseList(String customer_id, int page, int page_size) {

        HttpGet get = httpApi.createHttpGet(urlManager.getVisitDemandHouseListUrl(), new BasicNameValuePair(
                "customer_id", customer_id), new BasicNameValuePair("page", "" + page), new BasicNameValuePair(
                "page_size", page_size + ""));

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>(null, VisitDemandHouseEntity.class));
    }

    /**
     * The uid argument is sent under "visit_id".
     */
    public VistInfoEntity getVisitDetail(String uid) {

        HttpGet get = httpApi.createHttpGet(urlManager.getVisitUrl(), new BasicNameValuePair("visit_id", uid));
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, VistInfoEntity.class));
    }

    /**
     * house_id is sent under "iid", as in the other rental calls.
     */
    public List<HouseBuyAgentEntity> getVisitHouseRentList(String house_id, int page, int page_size) {

        HttpGet get = httpApi.createHttpGet(urlManager.getVisitHouseRentListUrl(),
                new BasicNameValuePair("iid", house_id), new BasicNameValuePair("page", "" + page),
                new BasicNameValuePair("page_size", "" + page_size));

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", HouseBuyAgentEntity.class));
    }

    /**
     * The uid is sent as "id". Entries come from "data".
     */
    public List<FollowVisitEntity> getVisitList(String uid) {
        HttpGet get = httpApi.createHttpGet(urlManager.getVisitList(), new BasicNameValuePair("id", uid));

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", FollowVisitEntity.class));
    }

    /**
     * Visit time for one id, read into WarpVisitTime.
     */
    public WarpVisitTime getVisitTime(String uid) {
        HttpGet get = httpApi.createHttpGet(urlManager.getVisitTimeUrl(), new BasicNameValuePair("id", uid));
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, WarpVisitTime.class));
    }

    /**
     * customer_id is sent under the "id" key.
     */
    public List<HouseBuyAgentEntity> getVisitedAgentList(String customer_id, int page, int page_size) {

        HttpGet get = httpApi.createHttpGet(urlManager.getVisitedAgentListUrl(), new BasicNameValuePair("id",
                customer_id), new BasicNameValuePair("page", "" + page), new BasicNameValuePair("page_size", page_size
                + ""));

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", HouseBuyAgentEntity.class));
    }

    /**
     * Takes no parameters and reads from "data".
     */
    public List<WithLookHouseEntity> getWithLookHouseList() {
        HttpGet get = httpApi.createHttpGet(urlManager.getWithLookHouse());
        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", WithLookHouseEntity.class));
    }

    /**
     * Paged gold agents. searchGoldAgent uses the same endpoint with search parameters instead.
     */
    public GoldAgentListEntity goldAgentList(int page, int page_size) {
        HttpGet get = httpApi.createHttpGet(urlManager.goldAgent(), new BasicNameValuePair("page", "" + page),
                new BasicNameValuePair("page_size", "" + page_size));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, GoldAgentListEntity.class));

    }

    /**
     * Reads the reply's "blocked" field as a string and compares it with 1. "1" gives true, "0"
     * gives false, and any other integer also gives false.
     */
    public boolean isBlocked(String agent_uid) {
        HttpGet get = httpApi.createHttpGet(urlManager.getIsBlocked(), new BasicNameValuePair("agent_uid", agent_uid));

        // Integer.valueOf throws NumberFormatException when the field is null or not an integer,
        // and that exception propagates to the caller.
        return Integer.valueOf(httpApi.doHttpRequestObjectString(get, "blocked")) == 1;
    }

    /**
     * A form POST with account and password. A null argument is sent as the text "null".
     */
    public AccountEntity login(String account, String password) {
        HttpPost post = httpApi.createHttpPost(urlManager.getLoginUrl(), new BasicNameValuePair("account", account + ""),
                new BasicNameValuePair("password", password + ""));
        return httpApi.doHttpRequestObject(post, new TitleObjectParser<>(null, AccountEntity.class));
    }

    /**
     * Returns the raw response text of the logout call.
     */
    public String logout() {
        HttpGet httpGet = httpApi.createHttpGet(urlManager.getLogoutUrl());

        return httpApi.doHttpRequestWrapString(httpGet);
    }

    /**
     * Cancels the user's listing by id and ignores the reply.
     */
    public void myHouseCancel(String id) {
        HttpGet get = httpApi.createHttpGet(urlManager.myHouseCancel(), new BasicNameValuePair("id", id));
        httpApi.doHttpRequestWrapString(get);
    }

    /**
     * Sends the listing id and image content, ignoring the reply.
     */
    public void myHouseModifyImage(String id, String content) {
        HttpGet get = httpApi.createHttpGet(urlManager.myHouseModifyImage(), new BasicNameValuePair("id", id),
                new BasicNameValuePair("content", content));
        httpApi.doHttpRequestWrapString(get);
    }

    /**
     * Sends the second argument under "code" rather than "password", to the getNewLogin endpoint.
     * The result is parsed into AccountEntity, as in login.
     */
    public AccountEntity newLogin(String account, String password) {
        HttpGet get = httpApi.createHttpGet(urlManager.getNewLogin(), new BasicNameValuePair("account", account),
                new BasicNameValuePair("code", password));
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, AccountEntity.class));
    }

    /**
     * last_id is passed through without concatenation, so null is handed to BasicNameValuePair
     * unchanged, unlike in the favourites lists.
     */
    public List<NotificationEntity> notificationList(String last_id, int page, int page_size) {

        HttpGet get = httpApi.createHttpGet(urlManager.getNotificationListUrl(), new BasicNameValuePair("last_id", last_id),
                new BasicNameValuePair("page", "" + page), new BasicNameValuePair("page_size", "" + page_size));

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", NotificationEntity.class));

    }

    /**
     * The uid argument is posted as "visit_id".
     */
    public void offerVisitBonus(String uid) {

        HttpPost post = httpApi.createHttpPost(urlManager.getOfferVisitBonusUrl(), new BasicNameValuePair("visit_id",
                uid));

        httpApi.doHttpRequestWrapString(post);
    }

    /**
     * Triggers voice playback of the code for a verify key and returns the raw reply.
     */
    public String playVoiceVerifyCode(String seed) {
        HttpGet get = httpApi.createHttpGet(urlManager.getVoiceVerifyCodeUrl(), new BasicNameValuePair("verify_key",
                seed + ""));
        return httpApi.doHttpRequestWrapString(get);
    }

    public void purchaseDemandSubmitInfo(PurchaseDemandSubmitEntity entity) {
        // Copies the form pairs into an array of the same length without paging. formatParams must
        // return the same length on each call.
        NameValuePair[] params = new NameValuePair[entity.formatParams().length];
        for (int index = 0; index < entity.formatParams().length; index++) {
            params[index] = entity.formatParams()[index];
        }
        // The same pairs go to the submit endpoint here and to the update endpoint in
        // purchaseUpdateDemandSubmitInfo.
        HttpPost post = httpApi.createHttpPost(urlManager.getPurchaseDemandSubmitInfo(), params);

        httpApi.doHttpRequestWrapString(post);
    }

    /**
     * The id is sent as "house_erp_id" with the cancel flag passed verbatim.
     */
    public void purchaseHouseDetailAttention(String id, String cancel) {

        HttpGet get = httpApi.createHttpGet(urlManager.getAttentionHouse(), new BasicNameValuePair("house_erp_id", id),
                new BasicNameValuePair("cancel", cancel));

        httpApi.doHttpRequestWrapString(get);

    }

    public void purchaseUpdateDemandSubmitInfo(PurchaseDemandSubmitEntity entity) {

        // Same copying as purchaseDemandSubmitInfo, and the same length rule for formatParams.
        NameValuePair[] params = new NameValuePair[entity.formatParams().length];
        for (int index = 0; index < entity.formatParams().length; index++) {
            params[index] = entity.formatParams()[index];
        }

        HttpPost post = httpApi.createHttpPost(urlManager.getUpdatePurchaseDemandSubmitInfo(), params);
        httpApi.doHttpRequestWrapString(post);

    }

    /**
     * The four address parts identify one room, and the reply is parsed into TaxationEntity.
     */
    public TaxationEntity queryTaxation(String community_id, String block, String unit_name, String room_code) {
        HttpGet get = httpApi.createHttpGet(urlManager.queryTaxation(), new BasicNameValuePair("community_id",
                community_id), new BasicNameValuePair("block", block), new BasicNameValuePair("unit_name", unit_name),
                new BasicNameValuePair("room_code", room_code));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, TaxationEntity.class));
    }

    /**
     * Records a contact or watch event for one ERP house id.
     */
    public void recentContactOrWatch(String house_erp_id) {
        HttpGet get = httpApi.createHttpGet(urlManager.recentContactOrWatch(), new BasicNameValuePair("house_erp_id",
                house_erp_id));

        httpApi.doHttpRequestWrapString(get);

    }

    public JSONObject register(String account) {
        // Parses the reply as a JSON object. Every Throwable, including JSONException, leaves
        // through rethrowUnchecked unchanged.
        try {
            HttpGet get = httpApi.createHttpGet(urlManager.getRegisterUrl(), new BasicNameValuePair("account", account
                    + ""));
            return new JSONObject(httpApi.doHttpRequestWrapString(get));
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * The code argument is posted under "password", and every value is concatenated, so null
     * arguments become "null".
     */
    public AccountEntity registerComplete(String seed, String account, String code, String name, String gender,
                                          String avatar) {
        HttpPost post = httpApi.createHttpPost(urlManager.getRegisterCompleteUrl(), new BasicNameValuePair("verify_key",
                seed + ""), new BasicNameValuePair("account", account + ""), new BasicNameValuePair("password",
                code + ""), new BasicNameValuePair("user_name", name + ""), new BasicNameValuePair("user_gender",
                gender + ""), new BasicNameValuePair("user_avatar", avatar + ""));

        return httpApi.doHttpRequestObject(post, new TitleObjectParser<>(null, AccountEntity.class));
    }

    public JSONObject registerVerify(String seed, String code) {
        // Same rethrow pattern as register. The seed travels as "verify_key".
        try {
            HttpGet get = httpApi.createHttpGet(urlManager.getRegisterVerifyUrl(), new BasicNameValuePair("verify_key",
                    seed + ""), new BasicNameValuePair("code", code + ""));

            return new JSONObject(httpApi.doHttpRequestWrapString(get));
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * A form POST of the agent uid and a free-text reason.
     */
    public void reportAgent(String agent_uid, String reason) {

        HttpPost post = httpApi.createHttpPost(urlManager.getReportAgent(), new BasicNameValuePair("agent_uid",
                        agent_uid), new BasicNameValuePair("reason", reason));

        httpApi.doHttpRequestWrapString(post);
    }

    /**
     * Reads the four getters of the entity into form fields. A null entity throws
     * NullPointerException before any request.
     */
    public void reportHouse(ReportHouseEntity entity) {

        HttpPost post = httpApi.createHttpPost(urlManager.reportHouse(), new BasicNameValuePair("house_uid",
                entity.getHouse_uid()), new BasicNameValuePair("reason", entity.getReason()), new BasicNameValuePair(
                "name", entity.getName()), new BasicNameValuePair("contact", entity.getContact()));

        httpApi.doHttpRequestWrapString(post);

    }

    /**
     * Posts the rental iid with a reason type and reason text.
     */
    public void reportHouseRent(String iid, String reason_type, String reason) {
        HttpPost post = httpApi.createHttpPost(urlManager.reportHouseRent(), new BasicNameValuePair("iid", iid),
                new BasicNameValuePair("reason_type", reason_type), new BasicNameValuePair("reason", reason));

        httpApi.doHttpRequestWrapString(post);
    }

    /**
     * Reuses getHouse_uid as the "visit_id" value and adds the entity's agent id.
     */
    public void reportVisit(ReportHouseEntity entity) {

        HttpPost post = httpApi.createHttpPost(urlManager.reportVisit(), new BasicNameValuePair("visit_id", entity
                .getHouse_uid()), new BasicNameValuePair("reason", entity.getReason()), new BasicNameValuePair(
                "agent_id", entity.getAgent_id()));

        httpApi.doHttpRequestWrapString(post);
    }

    public JSONObject requestChange(String account) {
        // Posts the single argument and parses the reply as a JSON object. Failures propagate
        // unchecked.
        try {
            HttpPost post = httpApi.createHttpPost(urlManager.getRequestChangeUrl(), new BasicNameValuePair("password", account + ""));
            return new JSONObject(httpApi.doHttpRequestWrapString(post));
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Requests a new code for the given verify key and returns the raw reply.
     */
    public String resendVerifyCode(String seed) {
        HttpGet get = httpApi.createHttpGet(urlManager.getUpdateVerifyCodeUrl(), new BasicNameValuePair("verify_key",
                seed + ""));
        return httpApi.doHttpRequestWrapString(get);
    }

    /**
     * Returns only the "verify_seed" field, the seed that the verify and complete steps accept as
     * verify_key.
     */
    public String resetPassword(String account) {

        HttpGet get = httpApi.createHttpGet(urlManager.getResetPasswordUrl(), new BasicNameValuePair("account", account + ""));
        return httpApi.doHttpRequestObject(get, new TitleStringParser("verify_seed"));
    }

    /**
     * Checks the code against the seed and returns the "verify_seed" field of the reply.
     */
    public String resetPasswordVerify(String seed, String code) {
        HttpGet get = httpApi.createHttpGet(urlManager.getResetPasswordVerifyUrl(), new BasicNameValuePair("verify_key", seed + ""),
                new BasicNameValuePair("code", code + ""));
        return httpApi.doHttpRequestObject(get, new TitleStringParser("verify_seed"));
    }

    /**
     * Posts the seed, account and code, with the code under "password". The reply is discarded.
     */
    public void resetpasswordComplete(String seed, String account, String code) {
        HttpPost post = httpApi.createHttpPost(urlManager.getResetPasswordCompleteUrl(), new BasicNameValuePair("verify_key", seed + ""),
                new BasicNameValuePair("account", account + ""), new BasicNameValuePair("password", code + ""));

        httpApi.doHttpRequestWrapString(post);
    }

    public void saveEntrust(String id, String table) {
        // The table string is appended directly to the base URL with no separator, so the caller
        // must supply any needed slash. The id travels as "type".
        HttpGet get = httpApi.createHttpGet(urlManager.saveEntrust() + table, new BasicNameValuePair("type", id));
        httpApi.doHttpRequestWrapString(get);
    }

    public List<DealHouseListEntity> searchDealHouseList(FilterConditionEntity entity, int page, int page_size, String url) {
        // Same n+2 filter-plus-paging layout as the other filtered searches.
        NameValuePair[] params = new NameValuePair[entity.formatParams().length + 2];
        for (int index = 0; index < entity.formatParams().length; index++) {
            params[index] = entity.formatParams()[index];
        }
        params[params.length - 2] = new BasicNameValuePair("page", "" + page);
        params[params.length - 1] = new BasicNameValuePair("page_size", "" + page_size);

        // The url argument is appended directly to the base search URL to choose the endpoint.
        HttpGet get = httpApi.createHttpGet(urlManager.searchDealHouseList() + url, params);

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", DealHouseListEntity.class));
    }

    /**
     * Same goldAgent endpoint as goldAgentList, but with content and type and no paging.
     */
    public GoldAgentListEntity searchGoldAgent(String content, String type) {

        HttpGet get = httpApi.createHttpGet(urlManager.goldAgent(), new BasicNameValuePair("content", content),
                new BasicNameValuePair("type", type)

        );

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, GoldAgentListEntity.class));

    }

    public List<RentHouseListEntity> searchHouseRentList(FilterConditionEntity entity, int page, int page_size) {
        // Same n+2 layout. The filter pairs precede page and page_size.
        NameValuePair[] params = new NameValuePair[entity.formatParams().length + 2];
        for (int index = 0; index < entity.formatParams().length; index++) {
            params[index] = entity.formatParams()[index];
        }
        params[params.length - 2] = new BasicNameValuePair("page", "" + page);
        params[params.length - 1] = new BasicNameValuePair("page_size", "" + page_size);
        HttpGet get = httpApi.createHttpGet(urlManager.searchHouseRentList(), params);

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", RentHouseListEntity.class));
    }

    public List<SaleHouseListEntity> searchSaleHouseList(FilterConditionEntity entity, int page, int page_size) {
        // Same n+2 layout, sent to the ERP search endpoint.
        NameValuePair[] params = new NameValuePair[entity.formatParams().length + 2];
        for (int index = 0; index < entity.formatParams().length; index++) {
            params[index] = entity.formatParams()[index];
        }
        params[params.length - 2] = new BasicNameValuePair("page", "" + page);
        params[params.length - 1] = new BasicNameValuePair("page_size", "" + page_size);

        HttpGet get = httpApi.createHttpGet(urlManager.searchErpHouseList(), params);

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", SaleHouseListEntity.class));
    }

    /**
     * Makes no request and returns the image URL that urlManager builds.
     */
    public String sendImageVerify() {

        return urlManager.getVerifyImage();
    }

    /**
     * Sends the account with an entered code and parses the reply into AccountVerifyCode.
     */
    public AccountVerifyCode sendVerifyCode(String account, String code) {

        HttpGet get = httpApi.createHttpGet(urlManager.getNewSendVerifyCode(), new BasicNameValuePair("account",
                account), new BasicNameValuePair("code", code));
        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, AccountVerifyCode.class));
    }

    /**
     * The int is concatenated into text, so 1 sends "1" and 0 sends "0". isBlocked reads the value
     * back and treats "1" as blocked.
     */
    public void setBlocked(String agent_uid, int blocked) {
        HttpGet get = httpApi.createHttpGet(urlManager.getSetBlocked(), new BasicNameValuePair("agent_uid",
                agent_uid), new BasicNameValuePair("blocked", blocked + ""));
        httpApi.doHttpRequestWrapString(get);
    }

    /**
     * City selection by id, whereas changeCity uses a name.
     */
    public void setCity(String cityId) {
        HttpGet get = httpApi.createHttpGet(urlManager.getSetCity(), new BasicNameValuePair("city_id", cityId));

        // Logs both the URL and the city id at info level before the request runs.
        Log.i("城市数据URL", urlManager.getSetCity());
        Log.i("城市ID", cityId);
        httpApi.doHttpRequestWrapString(get);
    }

    /**
     * All location fields come from trans2NameValue. The reply is ignored.
     */
    public void setCustomerLocation(EallLocation location) {

        HttpGet get = httpApi.createHttpGet(urlManager.getSetCustomerLocationUrl(), location.trans2NameValue());
        httpApi.doHttpRequestWrapString(get);
    }

    /**
     * Shares the Weibo fields through trans2NameValue and ignores the reply.
     */
    public void shareWeibo(Weibo wb) {
        HttpGet get = httpApi.createHttpGet(urlManager.getShareWeibo(), wb.trans2NameValue());
        httpApi.doHttpRequestWrapString(get);
    }

    /**
     * A POST by uid that returns the raw JSON reply.
     */
    public JSONObject stopVisitBonus(String uid) {

        HttpPost post = httpApi.createHttpPost(urlManager.getStopVisitBonusUrl(), new BasicNameValuePair("uid", uid));

        return httpApi.doHttpRequestWrapJson(post);
    }

    /**
     * The uuid goes out as "user_id", and the three scores are passed as strings without checks.
     */
    public void submitMyComment(String type, String uuid, String comment, String knowledge, String speed, String attitude) {
        HttpGet get = httpApi.createHttpGet(urlManager.submitComment(), new BasicNameValuePair("type", type),
                new BasicNameValuePair("user_id", uuid), new BasicNameValuePair("content", comment),
                new BasicNameValuePair("score_knowledge", knowledge), new BasicNameValuePair("score_speed", speed),
                new BasicNameValuePair("score_attitude", attitude));
        httpApi.doHttpRequestWrapString(get);
    }

    /**
     * Uploads each path in turn with its own POST and collects the reply strings in the same order
     * as the input. An empty list returns an empty list without any request.
     */
    public List<String> submitPhoto(List<String> img_url) {
        List<String> allshtr = new ArrayList<String>();
        for (int j = 0; j < img_url.size(); j++) {
            HttpPost post = httpApi.createHttpPostWithFile(urlManager.submitOnePhoto(), new NameValuePair[]{new BasicNameValuePair(
                    "image_file", img_url.get(j))});
            // Since j always equals the current size, add(j, ...) appends. If a request throws,
            // the partial list is never returned.
            allshtr.add(j, httpApi.doHttpRequestWrapString(post));
        }
        return allshtr;
    }

    /**
     * Returns the raw reply text.
     */
    public String testDeleteAccount() {
        HttpGet httpGet = httpApi.createHttpGet(urlManager.testDeleteAccount());
        return httpApi.doHttpRequestWrapString(httpGet);
    }

    /**
     * bespoke_id is sent as "appointment_id", and the accept int is sent as its decimal text.
     */
    public void updateAppointment(String bespoke_id, int accept) {
        HttpGet get = httpApi.createHttpGet(urlManager.updateAppointmentUrl(), new BasicNameValuePair("appointment_id",
                bespoke_id), new BasicNameValuePair("accept", accept + ""));
        httpApi.doHttpRequestWrapString(get);
    }

    public void updateEntrust(String id, String table) {
        // Appends the table suffix to the base URL, as saveEntrust does, but sends the id under
        // "id" instead of "type".
        HttpGet get = httpApi.createHttpGet(urlManager.updateEntrust() + table, new BasicNameValuePair("id", id));
        httpApi.doHttpRequestWrapString(get);
    }

    /**
     * Sets a note on a house by uid.
     */
    public void updateHouseNote(String uid, String note) {
        HttpGet get = httpApi.createHttpGet(urlManager.updateHouseNote(), new BasicNameValuePair("uid", uid),
                new BasicNameValuePair("note", note));
        httpApi.doHttpRequestWrapString(get);
    }

    /**
     * Sends a description for the given id and ignores the reply.
     */
    public void updateMyDesc(String id, String content) {

        HttpGet get = httpApi.createHttpGet(urlManager.updateMyDesc(), new BasicNameValuePair("id", id),
                new BasicNameValuePair("content", content));

        httpApi.doHttpRequestWrapString(get);

    }

    /**
     * Sends min and max bounds for rooms, payment and area as given strings, with no check that
     * min is below max.
     */
    public void updateMyPurcahse(String id, String prefer_region, String room_max, String room_min, String pay_max,
                                 String pay_min, String area_max, String area_min) {

        HttpGet get = httpApi.createHttpGet(urlManager.updateMyPurchase(), new BasicNameValuePair("id", id),
                new BasicNameValuePair("prefer_region", prefer_region), new BasicNameValuePair("room_max", room_max),
                new BasicNameValuePair("room_min", room_min), new BasicNameValuePair("pay_max", pay_max),
                new BasicNameValuePair("pay_min", pay_min), new BasicNameValuePair("area_max", area_max),
                new BasicNameValuePair("area_min", area_min));
        httpApi.doHttpRequestWrapString(get);
    }

    public void updatePrice(String id, String price_type, String country) {
        // Only "rent" and "sale" send a request, under different price names. Any other value
        // sends nothing, and a null price_type throws NullPointerException.
        if (price_type.equals("rent")) {
            HttpGet get = httpApi.createHttpGet(urlManager.updatePrice(), new BasicNameValuePair("id", id),
                    new BasicNameValuePair("rent_price", country));

            httpApi.doHttpRequestWrapString(get);
        } else if (price_type.equals("sale")) {
            HttpGet get = httpApi.createHttpGet(urlManager.updatePrice(), new BasicNameValuePair("id", id),
                    new BasicNameValuePair("sale_price", country));
            httpApi.doHttpRequestWrapString(get);

        }

    }

    /**
     * A multipart POST with the avatar as the file part and the name and gender as plain fields.
     */
    public JSONObject updateProfile(String name, String gender, String avatar) {
        try {
            HttpPost post = httpApi.createHttpPostWithFile(urlManager.getUpdateProfileUrl(),
                    new NameValuePair[]{new BasicNameValuePair("user_avatar", avatar)},
                    new BasicNameValuePair("user_name", name + ""), new BasicNameValuePair("user_gender", gender + ""));

            // Appending "" turns a null reply into the text "null". The JSONObject constructor
            // then rejects it with a JSONException, which is rethrown unchecked.
            String value = httpApi.doHttpRequestWrapString(post) + "";

            return new JSONObject(value);
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Same trans2NameValue fields as addSaleHouse, sent to the update endpoint through
     * doHttpRequestString rather than the Wrap variant.
     */
    public void updateSaleHouse(HouseSaleAddDetail detail) {
        HttpGet get = httpApi.createHttpGet(urlManager.getUpdateSaleHouse(), detail.trans2NameValue());
        httpApi.doHttpRequestString(get);

    }

    /**
     * The id argument is sent as "uid" with the new visit time.
     */
    public void updateVisitTime(String id, String time) {

        HttpGet get = httpApi.createHttpGet(urlManager.getUpdateVisitTime(), new BasicNameValuePair("uid", id),
                new BasicNameValuePair("visit_time", time));

        httpApi.doHttpRequestWrapString(get);
    }

    /**
     * Posts the file to a caller-given URL, bypassing urlManager, and parses the reply as a JSON
     * object.
     */
    public JSONObject uploadImage(String url, String path) {
        try {
            HttpPost post = httpApi.createHttpPostWithFile(url, new NameValuePair[]{new BasicNameValuePair(
                    "image_file", path)});
            return new JSONObject(httpApi.doHttpRequestWrapString(post));
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Packs device and app identifiers together with the event builders into one entity. It is
     * serialised with fastjson and posted as a single "data" form field.
     */
    public void uploadLog(List<EventEntity.EventEntityBuilder> list) {
        UserOperateEntity entity = new UserOperateEntity();
        entity.setAppkey(urlManager.getAppKey());
        entity.setChannelid(urlManager.getChannel());
        entity.setDevicename(urlManager.getDevice());
        entity.setIdfv(urlManager.getUdid());
        entity.setSystemversion(urlManager.getOsv());
        entity.setVersion(urlManager.getVersion());
        entity.setEvent(list);
        // The whole batch goes in one request. An empty list still sends the identifiers with an
        // empty event list.
        HttpPost post = httpApi.createHttpPost(urlManager.uploadLog(), new BasicNameValuePair("data", JSON.toJSONString(entity)));
        httpApi.doHttpRequestString(post);
    }

    /**
     * Two-step image upload. The shared map's "http" entry holds whichever request is currently
     * running, first the GET and then the POST.
     */
    public String uploadSaleImage(ImageInfoEntity imageInfo, ConcurrentHashMap<String, HttpRequestBase> requestMap) {
        HttpGet get = httpApi.createHttpGet(urlManager.getUploadImageSale());
        // Stored before execution, so the map already holds the GET while it runs.
        requestMap.put("http", get);
        String uri = httpApi.doHttpRequestObject(get, new TitleStringParser("uri"));
        // The URI from the first reply is used without an empty check, unlike getUploadImageURL.
        HttpPost post = httpApi.createHttpPostWithFile(uri,
                new NameValuePair[]{new BasicNameValuePair("image_file", imageInfo.getImagePath())});
        // Replaces the GET entry under the same key, so the map never holds both requests.
        requestMap.put("http", post);
        return httpApi.doHttpRequestObject(post, new TitleStringParser("url"));
    }

    /**
     * User info by uid, read with the class-only parser constructor.
     */
    public UserInfoEntity userInfo(String uid) {

        HttpGet get = httpApi.createHttpGet(urlManager.userInfo(), new BasicNameValuePair("uid", uid));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(UserInfoEntity.class));
    }

    /**
     * Valuation detail by uid, read with the class-only parser constructor.
     */
    public HouseEvaluateDetailR valuationHouseDetail(String uid) {

        HttpGet get = httpApi.createHttpGet(urlManager.getValuationHouseDetail(), new BasicNameValuePair("uid", uid));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(HouseEvaluateDetailR.class));
    }

    /**
     * Sends the uid to the valuation-list endpoint and discards the reply.
     */
    public void valuationList(String uid) {

        HttpGet get = httpApi.createHttpGet(urlManager.getValuationList(), new BasicNameValuePair("uid", uid));

        httpApi.doHttpRequestWrapString(get);
    }

    /**
     * Paged bonus history for one uid, read from "data".
     */
    public List<VisitBonusEntity> visitBonusHistory(String uid, int page, int page_size) {

        HttpGet get = httpApi.createHttpGet(urlManager.getVisitBonusHistoryUrl(), new BasicNameValuePair("uid", uid),
                new BasicNameValuePair("page", "" + page), new BasicNameValuePair("page_size", "" + page_size));

        return httpApi.doHttpRequestList(get, new TitleObjectParser<>("data", VisitBonusEntity.class));

    }

    /**
     * bonus_id with paging. The whole reply is read into a wrapper entity.
     */
    public WrapMoneyUsageEntity visitBonusMoneyUseLogList(String bonus_id, int page, int page_size) {

        HttpGet get = httpApi.createHttpGet(urlManager.getVisitBonusMoneyUseLogListUrl(), new BasicNameValuePair(
                "bonus_id", bonus_id), new BasicNameValuePair("page", "" + page), new BasicNameValuePair("page_size",
                "" + page_size));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, WrapMoneyUsageEntity.class));
    }

    /**
     * Current bonus state for one uid.
     */
    public WrapWorkingBonusEntity workingVisitBonus(String uid) {

        HttpGet get = httpApi.createHttpGet(urlManager.workingVisitBonus(), new BasicNameValuePair("uid", uid));

        return httpApi.doHttpRequestObject(get, new TitleObjectParser<>(null, WrapWorkingBonusEntity.class));
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler needs no throws
        // clause. Because the cast is erased at run time, the original throwable, checked or not,
        // propagates unchanged and the method never returns.
        throw (T) thrown;
    }
}
