/*
 * Shows sale listings in a list where each item's integer status picks one of eight row layouts,
 * each with its own holder class. getView takes the status from getItemViewType and calls the
 * matching get…View method. That method either inflates the layout and stores a new holder as the
 * view's tag, or reuses the tag of a recycled view, and then calls a bind… method. The bind
 * methods set title, price and agent text and attach click listeners. The listeners are inner
 * classes that capture ids or prepared entities and call NavigateManager with the adapter's
 * activity when clicked. Rows with action buttons also build a UserEntity and a HouseDetailEntity
 * so that clicks can open the chat or price-editing screen.
 */
package com.dalmevio.chow.ui.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.constant.EALLParameters;
import com.dalmevio.chow.entity.HouseSaleEntity;
import com.dalmevio.chow.entity.SaleHouseAgentInfo;
import com.dalmevio.chow.entity.SaleHouseEntityV27;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.im.ui.entity.HouseDetailEntity;
import com.dalmevio.chow.im.ui.entity.TextEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.DateUtils;
import com.dalmevio.chow.widget.TodoAndDoneAgentInfoView;

/**
 * 新的出售房源列表页面的适配器
 */
public class NewHouseSaleGridAdapter extends BaseListAdapter<SaleHouseEntityV27> {

    /**
     * Overwritten with the current row's status at the start of each getView call and read only
     * within that call.
     */
    private int currentViewType = 0;
    /**
     * Context for inflating every row, for reading string resources in the bind and build methods,
     * and for every NavigateManager jump made by the click listeners.
     */
    private Activity activity;
    private Fragment fragment;
    private Resources resources;

    public NewHouseSaleGridAdapter(Activity context) {
        super(context);
        this.activity = context;
        resources = this.activity.getResources();
    }


    /**
     * Chains to the one-argument constructor first, so activity and resources are set before the
     * fragment is stored.
     */
    public NewHouseSaleGridAdapter(Activity _activity, Fragment fragment) {
        this(_activity);
        this.fragment = fragment;
    }

    /**
     * 内部类  跳转至房屋详情页面
     */
    public class StepDetailHouseOnClick implements View.OnClickListener {
        String houseId = "";

        /**
         * Every bind creates a new listener with the current item's house id, so a recycled row
         * never keeps a previous item's target.
         */
        StepDetailHouseOnClick(String houseId) {
            this.houseId = houseId;
        }

        @Override
        public void onClick(View v) {
            // Opens the house detail screen for the id captured when the row was bound.
            NavigateManager.gotoHouseBuyDetailActivity(activity, houseId);
        }
    }

    public class StepToMyTradingViewOnClick implements View.OnClickListener {
        private String tradingId;
        private String tradingType;

        /**
         * The bind methods pass the entity's house id as tradingId and the entity's type string as
         * trading_type.
         */
        public StepToMyTradingViewOnClick(String tradingId, String trading_type) {
            this.tradingId = tradingId;
            this.tradingType = trading_type;
        }

        @Override
        public void onClick(View v) {
            // An empty or null trading id makes the click do nothing.
            if (!TextUtils.isEmpty(tradingId)) {
                boolean tag = false;
                // tradingType must be non-null here because equals is called on it. The flag is
                // true only for an exact match with "出售"; any other type string gives false.
                if (tradingType.equals("出售")) {
                    tag = true;
                } else {
                    tag = false;
                }
                NavigateManager.goToTransactionDetailActivity(activity, tradingId, tag);
            }
        }
    }

    /**
     * 内部类  跳转至经纪人详情页面
     */
    public class StepToAgentViewOnClick implements View.OnClickListener {
        String agentId = "";

        /**
         * Callers build the id by appending "" to the agent's getId() value, so it always arrives
         * as a string.
         */
        StepToAgentViewOnClick(String agentId) {
            this.agentId = agentId;
        }

        @Override
        public void onClick(View v) {
            // Opens the agent profile screen for the captured agent id.
            NavigateManager.gotoAgentInfoActivity(activity, agentId);
        }
    }

    /**
     * 内部类  跳转至修改出售价格的界面
     */
    public class StepToAlterSaleHousePriceActivity implements View.OnClickListener {

        String price = "";
        String host = "";

        UserEntity userEntity;
        TextEntity textEntity;
        HouseDetailEntity houseDetail;

        /**
         * Chains with a null TextEntity, which is only read when host is the text type.
         */
        StepToAlterSaleHousePriceActivity(String host, HouseDetailEntity houseDetail, UserEntity userEntity,
                                          String price) {
            this(host, houseDetail, userEntity, price, null);
        }

        StepToAlterSaleHousePriceActivity(String host, HouseDetailEntity houseDetail,
                                          UserEntity userEntity, String price, TextEntity textEntity) {
            this.host = host;
            this.textEntity = textEntity;
            this.houseDetail = houseDetail;
            this.userEntity = userEntity;
            this.price = price;
        }

        @Override
        public void onClick(View v) {

            // host chooses the payload for the price screen: the house detail for the house type,
            // the text entity for the text type. Any other host makes the click do nothing. host
            // must be non-null. Every call site in this adapter passes the house type together
            // with buildHouseDetail's entity and the current expected price.
            if (host.equals(EALLParameters.houseType)) {//房屋类型
                NavigateManager.gotoSaleHouseAlterPriceActivity(activity, host, userEntity, houseDetail, price);
            } else if (host.equals(EALLParameters.textType)) {//文字类型
                NavigateManager.gotoSaleHouseAlterPriceActivity(activity, host, userEntity, textEntity, price);
            }
        }
    }

    /**
     * 内部类  根据传入的参数host跳转至不同的页面
     */
    public class StepToImActivityOnClick implements View.OnClickListener {

        String host = "";

        UserEntity userEntity;
        TextEntity textEntity;
        HouseDetailEntity houseDetail;

        /**
         * Only houseDetail and userEntity are taken. The textEntity field has no assignment in
         * this class.
         */
        StepToImActivityOnClick(String host, HouseDetailEntity houseDetail, UserEntity userEntity) {
            this.host = host;
            this.houseDetail = houseDetail;
            this.userEntity = userEntity;
        }

        @Override
        public void onClick(View v) {

            // Every call site here passes the house type, which sends houseDetail and the agent's
            // UserEntity to the sale-house chat. A host matching neither constant leaves the click
            // without effect.
            if (host.equals(EALLParameters.textType)) {//文字类型
                NavigateManager.Chat.gotoChatSaleHouse(activity, host, userEntity, textEntity);
            } else if (host.equals(EALLParameters.houseType)) {//房屋类型
                NavigateManager.Chat.gotoChatSaleHouse(activity, host, userEntity, houseDetail);
            }
        }
    }

    /**
     * 删除一条数据
     */
    public void removeItem(HouseSaleEntity entity) {

        // Removes the first element equal to entity from the list returned by getData(). No change
        // notification is sent here, so the shown rows update only when the adapter is next
        // notified.
        getData().remove(entity);
    }


    /**
     * Shared across rows and reassigned on every getNotGrabSingleView call, so it only points at
     * the most recently bound holder. The bind method gets the holder as a parameter instead of
     * reading this field.
     */
    NotGrabSingleViewHolder notGrabSingleHolder;

    /**
     * 内部类 等待抢单ViewHolder
     */
    class NotGrabSingleViewHolder {
        TextView tvHouseTitle;
        TextView tvHousePrice;
        TextView tvDealStatus;
        LinearLayout llHouseContent;

        /**
         * The matching ViewInjector fills the four fields from this view, so the inflated layout
         * must contain all of their ids.
         */
        NotGrabSingleViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * The tag cast assumes the list only hands back a convertView made for this same view type,
     * that is, one carrying a NotGrabSingleViewHolder. A new view is inflated without attaching it
     * to parent, and its holder is kept as the tag for later reuse.
     */
    private View getNotGrabSingleView(View convertView, ViewGroup parent, SaleHouseEntityV27 entity) {

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.sale_house_not_grab_a_single_layout, parent, false);
            notGrabSingleHolder = new NotGrabSingleViewHolder(convertView);
            convertView.setTag(notGrabSingleHolder);
        } else {
            notGrabSingleHolder = (NotGrabSingleViewHolder) convertView.getTag();
        }
        bindNotGrabSingle(entity, notGrabSingleHolder);
        return convertView;
    }

    /**
     * 绑定 等待抢单的数据
     */
    private void bindNotGrabSingle(SaleHouseEntityV27 entity, NotGrabSingleViewHolder notGrabSingleHolder) {
        // 标题
        notGrabSingleHolder.tvHouseTitle.setText(entity.getTitle());
        //期望价格
        notGrabSingleHolder.tvHousePrice.setText(entity.getExpect_price() + "万元");
    }

    /**
     * Holder of the last row bound through getNotRealProspectingView; it is overwritten on every
     * call.
     */
    NotRealProspectingViewHolder notRealProspectingHolder;

    /**
     * 内部类 内定经纪人未带看ViewHolder
     */
    class NotRealProspectingViewHolder {
        TextView tvHouseTitle;
        TextView tvHousePrice;
        TextView tvDealStatus;
        TextView tvBookDealTime;
        TextView tvDealTime;
        TextView tvAgentName;
        LinearLayout llHouseContent;
        TextView tvCancelSale;
        TextView tvEditPrice;
        TodoAndDoneAgentInfoView agentInfoList;

        NotRealProspectingViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * The same inflate-or-reuse pattern as the other row types, using the not-yet-prospected
     * layout and its holder class.
     */
    private View getNotRealProspectingView(View convertView, ViewGroup parent, SaleHouseEntityV27 entity) {

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.sale_house_not_real_prospection_layout, parent, false);
            notRealProspectingHolder = new NotRealProspectingViewHolder(convertView);
            convertView.setTag(notRealProspectingHolder);
        } else {
            notRealProspectingHolder = (NotRealProspectingViewHolder) convertView.getTag();
        }
        bindNotRealProspecting(entity, notRealProspectingHolder);
        return convertView;
    }

    /**
     * 绑定数据
     */
    private void bindNotRealProspecting(SaleHouseEntityV27 entity, NotRealProspectingViewHolder notRealProspectingHolder) {
        // Hands both survey lists to the custom agent list view before the text fields are set.
        notRealProspectingHolder.agentInfoList.fillData(entity.getTodo_survey_list(),
                entity.getDone_survey_list());
        // 标题
        notRealProspectingHolder.tvHouseTitle.setText(entity.getTitle());
        //期望价格
        notRealProspectingHolder.tvHousePrice.setText(entity.getExpect_price() + "万元");
        //带看时间
        String time = DateUtils.getMonthDayWeekHourMimute("" + entity.getSee_time());
        notRealProspectingHolder.tvDealTime.setText(time);
        notRealProspectingHolder.tvBookDealTime.setText(entity.getRemaining_days());

        //经纪人名字
        if (entity.getAgent_info() != null) {
            notRealProspectingHolder.tvAgentName.setText(entity.getAgent_info().getUser_name());
            notRealProspectingHolder.tvAgentName.setOnClickListener(new StepToAgentViewOnClick(
                    entity.getAgent_info().getId() + ""));
        } else {
            notRealProspectingHolder.tvAgentName.setText("");
            notRealProspectingHolder.tvAgentName.setOnClickListener(null);
        }

        //取消出售
        String cancelSaleText = activity.getResources().getString(R.string.cancle_sale_hosue_string);
        //编辑价格
        String editPriceText = entity.getExpect_price();

        // A new UserEntity per bind, shared by the cancel and edit listeners so both target the
        // same agent.
        UserEntity userEntity = new UserEntity();//用来携带目标 用户信息
        //取消出售的点击事件
        if (entity.getAgent_info() != null) {
            fillUserEntity(entity, userEntity);
            notRealProspectingHolder.tvCancelSale.setOnClickListener(new StepToImActivityOnClick(EALLParameters.houseType,
                    buildCancelHouseDetail(entity), userEntity));

            //编辑价格的点击事件
            notRealProspectingHolder.tvEditPrice.setOnClickListener(new StepToAlterSaleHousePriceActivity(EALLParameters.houseType,
                    buildHouseDetail(entity), userEntity, editPriceText));
        } else {
            notRealProspectingHolder.tvCancelSale.setOnClickListener(null);
            notRealProspectingHolder.tvEditPrice.setOnClickListener(null);
        }

    }

    /**
     * 填充userEntity
     */
    private void fillUserEntity(SaleHouseEntityV27 entity, UserEntity userEntity) {
        // Precondition: agent info is non-null. The chat target is the agent's im value as a
        // string, the nickname is the agent's user name, and the host is the fixed xmppDomain
        // constant.
        SaleHouseAgentInfo agent = entity.getAgent_info();
        //填充用户实体
        userEntity.setTarget(agent.getIm() + "");
        userEntity.setNickname(agent.getUser_name());// 用户昵称
        userEntity.setHost(EALLParameters.xmppDomain);//目标用户host
    }

    /**
     * 构建房源实体 -- 取消出售
     */
    private HouseDetailEntity buildCancelHouseDetail(SaleHouseEntityV27 entity) {
        // Builds the cancel-sale message. The text is "<agent name>: 你好,我要将<title>", and the
        // description adds "取消出售". For agent "A" and title "T", the description is "A:
        // 你好,我要将T取消出售". The type is always "sale", the image is empty, and the id is the entity id
        // as a string.
        HouseDetailEntity houseDetail = new HouseDetailEntity();
        String message = activity.getResources().getString(
                R.string.cancle_house_type);//取消出售
        String title = entity.getAgent_info().getUser_name() + ": 你好,我要将"
                + entity.getTitle();
        houseDetail.setText(title);
        houseDetail.setDesc(title + "取消出售");
        houseDetail.setImg("");
        houseDetail.setType("sale");
        houseDetail.setAlter_info(message);
        houseDetail.setId(entity.getId() + "");
        return houseDetail;
    }

    /**
     * 构建房源实体
     */
    private HouseDetailEntity buildHouseDetail(SaleHouseEntityV27 entity) {
        // Same shape as the cancel message, but the description is the text with nothing appended,
        // and alter_info comes from the reset_house_type string. It is used for the edit-price
        // button and for the resale button.
        HouseDetailEntity houseDetail = new HouseDetailEntity();
        String message = activity.getResources().getString(
                R.string.reset_house_type);//重新出售
        String title = entity.getAgent_info().getUser_name() + ": 你好,我要将"
                + entity.getTitle();
        houseDetail.setText(title);
        houseDetail.setDesc(title);
        houseDetail.setImg("");
        houseDetail.setType("sale");
        houseDetail.setAlter_info(message);
        houseDetail.setId(entity.getId() + "");
        return houseDetail;
    }

    /**
     * Holder of the last row bound through getHasRealProspectingView; it is replaced on each call.
     */
    HasRealProspectiongViewHolder hasRealProspectingHolder;

    /**
     * 内部类 内定经纪人已带看ViewHolder
     */
    class HasRealProspectiongViewHolder {
        TextView tvHouseTitle;
        TextView tvHousePrice;
        TextView tvDealStatus;
        TextView tvDealTime;
        TextView tvAgentName;
        LinearLayout llHouseContent;
        TextView tvCancelSale;
        TextView tvEditPrice;
        TodoAndDoneAgentInfoView agentInfoList;

        HasRealProspectiongViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Inflates the has-prospection layout for a fresh row, or reuses the holder from the recycled
     * view's tag, then binds the entity.
     */
    private View getHasRealProspectingView(View convertView, ViewGroup parent, SaleHouseEntityV27 entity) {

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.sale_house_has_real_prospection_layout, parent, false);
            hasRealProspectingHolder = new HasRealProspectiongViewHolder(convertView);
            convertView.setTag(hasRealProspectingHolder);
        } else {
            hasRealProspectingHolder = (HasRealProspectiongViewHolder) convertView.getTag();
        }
        bindHasRealProspecting(entity, hasRealProspectingHolder);

        return convertView;
    }

    /**
     * 绑定 已经带看的数据
     */
    private void bindHasRealProspecting(SaleHouseEntityV27 entity, HasRealProspectiongViewHolder hasRealProspectingHolder) {
        // Unlike the not-yet-prospected row, this row has no booked-time view. Otherwise the
        // binding follows the same steps.
        hasRealProspectingHolder.agentInfoList.fillData(entity.getTodo_survey_list(),
                entity.getDone_survey_list());
        // 标题
        hasRealProspectingHolder.tvHouseTitle.setText(entity.getTitle());
        //期望价格
        hasRealProspectingHolder.tvHousePrice.setText(entity.getExpect_price() + "万元");
        //带看时间
        String time = DateUtils.getMonthDayWeekHourMimute("" + entity.getSee_time());
        hasRealProspectingHolder.tvDealTime.setText(time);
        //经纪人名字
        if (entity.getAgent_info() != null) {
            hasRealProspectingHolder.tvAgentName.setText(entity.getAgent_info().getUser_name());
            hasRealProspectingHolder.tvAgentName.setOnClickListener(new StepToAgentViewOnClick(
                    entity.getAgent_info().getId() + ""));
        } else {
            hasRealProspectingHolder.tvAgentName.setText("");
            hasRealProspectingHolder.tvAgentName.setOnClickListener(null);
        }

        //点击房源--> 跳转至房屋详情
        hasRealProspectingHolder.llHouseContent.setOnClickListener(new StepDetailHouseOnClick(entity.getHouse_id()));

        //取消出售
        String cancelSaleText = activity.getResources().getString(R.string.cancle_sale_hosue_string);
        //编辑价格
        String editPriceText = entity.getExpect_price();

        UserEntity userEntity = new UserEntity();//用来携带目标 用户信息
        // Without an agent, the cancel and edit views get no listeners.
        if (entity.getAgent_info() != null) {
            //填充用户信息实体
            fillUserEntity(entity, userEntity);
            //取消出售的点击事件
            hasRealProspectingHolder.tvCancelSale.setOnClickListener(new StepToImActivityOnClick(EALLParameters.houseType,
                    buildCancelHouseDetail(entity), userEntity));
            //编辑价格的点击事件
            hasRealProspectingHolder.tvEditPrice.setOnClickListener(new StepToAlterSaleHousePriceActivity(EALLParameters.houseType,
                    buildHouseDetail(entity), userEntity, editPriceText));
        } else {
            hasRealProspectingHolder.tvCancelSale.setOnClickListener(null);
            hasRealProspectingHolder.tvEditPrice.setOnClickListener(null);
        }
    }

    /**
     * Holder of the last row bound through getHasReportView; it is overwritten per call.
     */
    HasReportViewHolder hasReportHolder;

    /**
     * 经纪人已出证viewholder
     */
    class HasReportViewHolder {

        //房源标题
        TextView tvHouseTitle;

        TextView tvHousePrice;

        TextView tvAgentName;

        LinearLayout llHouseContent;

        HasReportViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

    /**
     * Same inflate-or-reuse pattern, using the report layout. This row has no action buttons to
     * wire.
     */
    private View getHasReportView(View convertView, ViewGroup parent, SaleHouseEntityV27 entity) {

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.sale_house_has_report_layout, parent, false);
            hasReportHolder = new HasReportViewHolder(convertView);
            convertView.setTag(hasReportHolder);
        } else {
            hasReportHolder = (HasReportViewHolder) convertView.getTag();
        }
        bindHasReport(entity, hasReportHolder);

        return convertView;

    }

    /**
     * 绑定数据
     */
    private void bindHasReport(SaleHouseEntityV27 entity, HasReportViewHolder hasReportHolder) {

        //填充数据
        //房源标题
        hasReportHolder.tvHouseTitle.setText(entity.getTitle());
        // Shows the expected price with the 万元 unit appended to the raw string.
        hasReportHolder.tvHousePrice.setText(entity.getExpect_price() + "万元");

        // Without an agent, the name is cleared and has no listener.
        if (entity.getAgent_info() != null) {
            hasReportHolder.tvAgentName.setText(entity.getAgent_info().getUser_name());
            hasReportHolder.tvAgentName.setOnClickListener(new StepToAgentViewOnClick(
                    entity.getAgent_info().getId() + ""));
        } else {
            hasReportHolder.tvAgentName.setText("");
            hasReportHolder.tvAgentName.setOnClickListener(null);
        }

        //点击房源--> 跳转至房屋详情
        hasReportHolder.llHouseContent.setOnClickListener(new StepDetailHouseOnClick(entity.getHouse_id()));

    }

    /**
     * Holder of the last row bound through getGrabDealNotHasReportView.
     */
    GrabDealNotHasReportViewHolder grabDealNotHasReportHolder;

    /**
     * 经纪人已抢单、未出证状态的ViewHolder
     */
    class GrabDealNotHasReportViewHolder {

        //房源标题
        TextView tvHouseTitle;

        TextView tvHousePrice;

        TextView tvDealStatus;

        TextView tvAgentName;

        TextView tvEditPrice;

        TextView tvCancelSale;

        LinearLayout llHouseContent;

        GrabDealNotHasReportViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

    /**
     * Inflates the grab-succeeded layout for a fresh row or reuses the tagged holder, then binds
     * it.
     */
    private View getGrabDealNotHasReportView(View convertView, ViewGroup parent, SaleHouseEntityV27 entity) {

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.sale_house_grab_deal_not_hase_report_layout, parent, false);
            grabDealNotHasReportHolder = new GrabDealNotHasReportViewHolder(convertView);
            convertView.setTag(grabDealNotHasReportHolder);
        } else {
            grabDealNotHasReportHolder = (GrabDealNotHasReportViewHolder) convertView.getTag();
        }
        bindGrabDealNotHasReport(entity, grabDealNotHasReportHolder);

        return convertView;

    }

    /**
     * 填充数据
     */
    private void bindGrabDealNotHasReport(SaleHouseEntityV27 entity, GrabDealNotHasReportViewHolder grabDealNotHasReportHolder) {
        //标题
        grabDealNotHasReportHolder.tvHouseTitle.setText(entity.getTitle());
        //期望价格
        grabDealNotHasReportHolder.tvHousePrice.setText(entity.getExpect_price() + "万元");
        //经纪人
        if (entity.getAgent_info() != null) {
            grabDealNotHasReportHolder.tvAgentName.setText(entity.getAgent_info().getUser_name());
            grabDealNotHasReportHolder.tvAgentName.setOnClickListener(new StepToAgentViewOnClick(
                    entity.getAgent_info().getId() + ""));
        } else {
            grabDealNotHasReportHolder.tvAgentName.setText("");
            grabDealNotHasReportHolder.tvAgentName.setOnClickListener(null);
        }
        //点击房源--> 跳转至房屋详情
        grabDealNotHasReportHolder.llHouseContent.setOnClickListener(new StepDetailHouseOnClick(entity.getHouse_id()));

        //取消出售
        String cancelSaleText = activity.getResources().getString(R.string.cancle_sale_hosue_string);
        //编辑价格
        String editPriceText = entity.getExpect_price();

        UserEntity userEntity = new UserEntity();//用来携带目标 用户信息
        // The same agent guard as the prospection rows: the build and fill helpers need agent
        // info. When it is missing, the cancel and edit listeners are cleared.
        if (entity.getAgent_info() != null) {
            //填充用户信息实体
            fillUserEntity(entity, userEntity);
            //取消出售的点击事件
            grabDealNotHasReportHolder.tvCancelSale.setOnClickListener(new StepToImActivityOnClick(EALLParameters.houseType,
                    buildCancelHouseDetail(entity), userEntity));
            //编辑价格的点击事件
            grabDealNotHasReportHolder.tvEditPrice.setOnClickListener(new StepToAlterSaleHousePriceActivity(EALLParameters.houseType,
                    buildHouseDetail(entity), userEntity, editPriceText));
        } else {
            grabDealNotHasReportHolder.tvCancelSale.setOnClickListener(null);
            grabDealNotHasReportHolder.tvEditPrice.setOnClickListener(null);
        }
    }

    /**
     * Holder of the last row bound through getTempNotSaleView.
     */
    TempNotSaleViewHolder tempNotSaleHolder;

    /**
     * 内部类 暂不出售状态ViewHolder
     */
    class TempNotSaleViewHolder {

        //房源标题
        TextView tvHouseTitle;

        TextView tvHousePrice;

        TextView tvSaleStatus;

        //deal_status状态布局
        LinearLayout llDealStatusContent;

        //deal_status中 出售经纪人的tv
        TextView tvAgentPreName;

        //deal_status状态布局中具体的经纪人名字
        TextView tvAgentName;

        //重新出售按钮
        TextView tvResale;

        LinearLayout llHouseContent;

        TempNotSaleViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }

    /**
     * 获取 暂不出售状态的View
     */
    private View getTempNotSaleView(View convertView, ViewGroup parent, SaleHouseEntityV27 entity) {

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.sale_house_temp_not_sale, parent, false);
            tempNotSaleHolder = new TempNotSaleViewHolder(convertView);
            convertView.setTag(tempNotSaleHolder);
        } else {
            tempNotSaleHolder = (TempNotSaleViewHolder) convertView.getTag();
        }
        bindTempNotSale(entity, tempNotSaleHolder);

        return convertView;
    }

    /**
     * 填充视图数据
     */
    private void bindTempNotSale(SaleHouseEntityV27 entity, TempNotSaleViewHolder tempNotSaleHolder) {
        //填充数据
        //房源标题
        tempNotSaleHolder.tvHouseTitle.setText(entity.getTitle());

        tempNotSaleHolder.tvHousePrice.setText(entity.getExpect_price() + "万元");

        // Clears the name and the listener when there is no agent, so a recycled row shows no
        // previous agent.
        if (entity.getAgent_info() != null) {
            tempNotSaleHolder.tvAgentName.setText(entity.getAgent_info().getUser_name());
            tempNotSaleHolder.tvAgentName.setOnClickListener(new StepToAgentViewOnClick(
                    entity.getAgent_info().getId() + ""));
        } else {
            tempNotSaleHolder.tvAgentName.setText("");
            tempNotSaleHolder.tvAgentName.setOnClickListener(null);
        }

        //点击房源--> 跳转至房屋详情
        tempNotSaleHolder.llHouseContent.setOnClickListener(new StepDetailHouseOnClick(entity.getHouse_id()));

        //取消出售
        String cancelSaleText = activity.getResources().getString(R.string.cancle_sale_hosue_string);
        //编辑价格
        String editPriceText = entity.getExpect_price();

        UserEntity userEntity = new UserEntity();//用来携带目标 用户信息
        // The resale button opens the chat rather than the price screen, sending
        // buildHouseDetail's message to the agent. With no agent info its listener is removed.
        if (entity.getAgent_info() != null) {
            //填充用户信息实体
            fillUserEntity(entity, userEntity);
            //重新出售的点击事件
            tempNotSaleHolder.tvResale.setOnClickListener(new StepToImActivityOnClick(EALLParameters.houseType,
                    buildHouseDetail(entity), userEntity));
        } else {
            tempNotSaleHolder.tvResale.setOnClickListener(null);
        }
    }

    /**
     * Holder of the last row bound through getHasDealingView.
     */
    HasDealingViewHolder hasDealingHolder;

    /**
     * 内部类 交易中View的ViewHolder
     */
    class HasDealingViewHolder {

        //房源标题
        TextView tvHouseTitle;

        TextView tvHousePrice;

        //deal_status中 出售经纪人的tv
        TextView tvAgentPreName;

        //deal_status状态布局中具体的--- 经纪人
        TextView tvAgentName;

        //查看交易详情
        TextView tvLookDealInfoDetail;

        LinearLayout llHouseContent;

        HasDealingViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Same inflate-or-reuse pattern, using the in-progress-deal layout.
     */
    private View getHasDealingView(View convertView, ViewGroup parent, SaleHouseEntityV27 entity) {

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.sale_house_house_dealing_layout, parent, false);
            hasDealingHolder = new HasDealingViewHolder(convertView);
            convertView.setTag(hasDealingHolder);
        } else {
            hasDealingHolder = (HasDealingViewHolder) convertView.getTag();
        }

        bindHasDealing(entity, hasDealingHolder);

        return convertView;
    }

    /**
     * 绑定服务器数据到View上
     */
    private void bindHasDealing(SaleHouseEntityV27 entity, HasDealingViewHolder hasDealingHolder) {
        //填充数据
        //房源名称
        hasDealingHolder.tvHouseTitle.setText(entity.getTitle());
        hasDealingHolder.tvHousePrice.setText(entity.getExpect_price() + "万元");
        //查看交易详情 点击->点击至交易详情
        hasDealingHolder.tvLookDealInfoDetail.setOnClickListener(new StepToMyTradingViewOnClick(entity.getHouse_id(), entity.getType()));
        //经纪人名字
        if (entity.getAgent_info() != null) {
            hasDealingHolder.tvAgentName.setText(entity.getAgent_info().getUser_name());
            hasDealingHolder.tvAgentName.setOnClickListener(new StepToAgentViewOnClick(
                    entity.getAgent_info().getId() + ""));
        } else {
            hasDealingHolder.tvAgentName.setText("");
            hasDealingHolder.tvAgentName.setOnClickListener(null);
        }
    }

    //交易完成
    HouseDealSuccessViewHolder houseDealSuccessHolder;

    /**
     * 内部类 交易完成的View ViewHolder
     */
    class HouseDealSuccessViewHolder {

        //房源标题
        TextView tvHouseTitle;

        TextView tvHousePrice;

        TextView tvDealStatus;

        //deal_status状态布局
        LinearLayout llDealStatusContent;

        //deal_status中 出售经纪人的tv
        TextView tvAgentPreName;

        //deal_status状态布局中具体的--- 经纪人
        TextView tvAgentName;

        //查看交易详情
        TextView tvLookDealInfoDetail;

        LinearLayout llHouseContent;

        HouseDealSuccessViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }


    /**
     * Inflates the deal-success layout or reuses the tagged holder, then binds it.
     */
    private View getHouseDealSuccessView(View convertView, ViewGroup parent, SaleHouseEntityV27 entity) {

        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.sale_house_deal_success_layout, parent, false);
            houseDealSuccessHolder = new HouseDealSuccessViewHolder(convertView);
            convertView.setTag(houseDealSuccessHolder);
        } else {
            houseDealSuccessHolder = (HouseDealSuccessViewHolder) convertView.getTag();
        }
        bindHouseDealSuccess(entity, houseDealSuccessHolder);

        return convertView;
    }

    /**
     * 交易完成的 视图填充
     */
    private void bindHouseDealSuccess(SaleHouseEntityV27 entity, HouseDealSuccessViewHolder houseDealSuccessHolder) {
        houseDealSuccessHolder.tvHouseTitle.setText(entity.getTitle());
        houseDealSuccessHolder.tvHousePrice.setText(entity.getExpect_price() + "万元");
        //查看交易详情
        houseDealSuccessHolder.tvLookDealInfoDetail.setOnClickListener(new StepToMyTradingViewOnClick(entity.getHouse_id(), entity.getType()));
        //经纪人名字
        if (entity.getAgent_info() != null) {
            houseDealSuccessHolder.tvAgentName.setText(entity.getAgent_info().getUser_name());
            houseDealSuccessHolder.tvAgentName.setOnClickListener(new StepToAgentViewOnClick(
                    entity.getAgent_info().getId() + ""));
        } else {
            houseDealSuccessHolder.tvAgentName.setText("");
            houseDealSuccessHolder.tvAgentName.setOnClickListener(null);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The row type is the entity's raw status code. getView has cases for 0, 1, 2, 4, 5, 6, 7
        // and -2.
        SaleHouseEntityV27 classify = getItem(position);
        return classify.getStatus();
    }

    @Override
    public int getViewTypeCount() {
        // The list keeps a separate pool of recycled views for each type, and this count sizes
        // those pools.
        return 10;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SaleHouseEntityV27 entity = getItem(position);
        // Stored before the switch. The case labels are not in numeric order, so look at the label
        // rather than the position.
        currentViewType = getItemViewType(position);
        // For example, status 2 goes to the has-prospection row, 1 to the not-yet-prospected row
        // and 7 to the grab-succeeded row. Status 3 or any other unlisted value goes to default.
        switch (currentViewType) {
            // 等待抢单
            case 0:
                convertView = getNotGrabSingleView(convertView, parent, entity);
                break;

            //内定经纪人  已带看
            case 2:
                convertView = getHasRealProspectingView(convertView, parent, entity);
                break;

            //内定经纪人  未带看
            case 1:
                convertView = getNotRealProspectingView(convertView, parent, entity);
                break;

            //经纪人已出证
            case -2:
                convertView = getHasReportView(convertView, parent, entity);
                break;

            //交易中
            case 4:
                convertView = getHasDealingView(convertView, parent, entity);
                break;

            //交易完成
            case 5:
                convertView = getHouseDealSuccessView(convertView, parent, entity);
                break;

            //暂不出售
            case 6:
                convertView = getTempNotSaleView(convertView, parent, entity);
                break;

            //经纪人抢单成功
            case 7:
                convertView = getGrabDealNotHasReportView(convertView, parent, entity);
                break;
            // Unlisted statuses leave convertView exactly as the list passed it in.
            default:
                break;
        }

        return convertView;
    }
}
