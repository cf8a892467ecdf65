package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.BizArea;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.Community;
import com.dalmevio.chow.entity.DemandHouseDetailEntity;
import com.dalmevio.chow.entity.District;
import com.dalmevio.chow.entity.HaveBuyHouse;
import com.dalmevio.chow.entity.NewDemandHouseDetailEntity;
import com.dalmevio.chow.entity.PurchaseDemandSubmitEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.ui.dialog.PurchaseLabelDialog;
import com.dalmevio.chow.util.SpUtil;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.util.TipTool;
import com.dalmevio.chow.views.PurchaseDemandPlotView;

import java.util.ArrayList;

/**
 * 发布 / 修改购房需求：意向区域、总价、居室、面积、意向小区和房源标签。
 * extra "entity"（NewDemandHouseDetailEntity 或 DemandHouseDetailEntity）存在时为修改，可删除需求（结果码 20）；
 * extra "has_buy_house" 为是否已购房，缺省时向服务器查询。
 */
public class PurchaseDemandActivity extends BaseActivity<SingleControl> implements
        PurchaseDemandPlotView.OnPlotChangedListener, PurchaseLabelDialog.onLabelListener {

    /** NavigateManager.goToSelectDistrictDetailActivity 固定用 109 */
    private static final int REQUEST_DISTRICT = 109;
    private static final int REQUEST_COMMUNITY = 2;
    /** 删除需求后返回给需求详情页的结果码 */
    private static final int RESULT_DELETED = 20;

    private TextView districtText;
    private EditText priceEdit;
    private EditText roomEdit;
    private EditText areaEdit;
    private LinearLayout plotLayout;
    private TextView labelText;
    private TextView firstPurchaseText;

    private City city;
    private District district;
    private BizArea bizArea;
    private ArrayList<Community> plots = new ArrayList<Community>();
    private ArrayList<String> labels = new ArrayList<String>();
    private PurchaseLabelDialog labelDialog = new PurchaseLabelDialog();
    private boolean isEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_demand);
        districtText = (TextView) findViewById(R.id.tv_district);
        priceEdit = (EditText) findViewById(R.id.et_price);
        roomEdit = (EditText) findViewById(R.id.et_room_count);
        areaEdit = (EditText) findViewById(R.id.et_building_area);
        plotLayout = (LinearLayout) findViewById(R.id.ll_plot);
        labelText = (TextView) findViewById(R.id.tv_label);
        firstPurchaseText = (TextView) findViewById(R.id.tv_first_purchase);

        city = SpUtil.getSelectedCity(this);
        Object entity = getIntent().getSerializableExtra("entity");
        if (entity instanceof NewDemandHouseDetailEntity) {
            NewDemandHouseDetailEntity demand = (NewDemandHouseDetailEntity) entity;
            fillDemand(String.valueOf(demand.getCity_id()), demand.getCity(), String.valueOf(demand.getDistrict_id()),
                    demand.getDistrict(), demand.getBiz_area_id(), demand.getBiz_area(), demand.getExpect_price(),
                    demand.getFavorites(), demand.getRoom_count(), demand.getBuilding_area(), demand.getCommunity_id(),
                    demand.getCommunity());
        } else if (entity instanceof DemandHouseDetailEntity) {
            DemandHouseDetailEntity demand = (DemandHouseDetailEntity) entity;
            fillDemand(demand.getCity_id(), demand.getCity(), demand.getDistrict_id(), demand.getDistrict(),
                    demand.getRegion_id(), demand.getRegion(), demand.getExpect_price(), demand.getFavorites(),
                    demand.getRoom_count(), demand.getBuilding_area(), demand.getCommunity_id(), demand.getCommunity());
        }
        initActionBar(true, isEdit ? R.string.my_purchase_house_update : R.string.title_activity_purchase_demand);
        showDistrict();
        showLabels();

        if (getIntent().hasExtra("has_buy_house")) {
            showFirstPurchase(getIntent().getBooleanExtra("has_buy_house", false));
        } else {
            control.getHaveBuyHouse();
        }
        setListeners();
    }

    private void fillDemand(String cityId, String cityName, String districtId, String districtName, String bizId,
                            String bizName, String price, String favorites, String room, String area,
                            String communityIds, String communityNames) {
        isEdit = true;
        city = new City();
        city.setId(cityId);
        city.setName(cityName);
        if (!TextUtils.isEmpty(districtName)) {
            district = new District();
            district.setDistrict_id(districtId);
            district.setDistrict(districtName);
            bizArea = new BizArea();
            bizArea.setBiz_area_id(bizId);
            bizArea.setBiz_area(bizName);
        }
        priceEdit.setText(price);
        roomEdit.setText(room);
        areaEdit.setText(area);
        if (!TextUtils.isEmpty(communityIds)) {
            String[] ids = communityIds.split(",");
            String[] names = communityNames.split(",");
            for (int i = 0; i < ids.length; i++) {
                Community plot = new Community();
                plot.setCommunity_id(ids[i]);
                plot.setCommunity(i < names.length ? names[i] : "");
                plots.add(plot);
                new PurchaseDemandPlotView(this, this).fillView(plot, plotLayout);
            }
        }
        if (!TextUtils.isEmpty(favorites)) {
            for (String label : favorites.split("[,，;]")) {
                if (!TextUtils.isEmpty(label.trim())) {
                    labels.add(label.trim());
                }
            }
        }
    }

    private void setListeners() {
        findViewById(R.id.rl_district).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateManager.goToSelectDistrictDetailActivity(PurchaseDemandActivity.this, REQUEST_DISTRICT,
                        city, district, bizArea);
            }
        });
        findViewById(R.id.tv_add_plot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选了区域时只在该区域内搜索小区
                if (district != null && bizArea != null) {
                    NavigateManager.gotoSelectPurchaseBuildingArea(PurchaseDemandActivity.this, city,
                            REQUEST_COMMUNITY, district, bizArea);
                } else {
                    NavigateManager.gotoSelectBuildingArea(PurchaseDemandActivity.this, city, REQUEST_COMMUNITY);
                }
            }
        });
        labelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                labelDialog.showLabelDialog(PurchaseDemandActivity.this, PurchaseDemandActivity.this,
                        labels.toArray(new String[labels.size()]));
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        View deleteButton = findViewById(R.id.btn_delete);
        deleteButton.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TipDialog.onWarningDialog(PurchaseDemandActivity.this, getString(R.string.purchase_demand_delete_hint),
                        getString(R.string.purchase_demand_delete), new TipDialog.SureListener() {
                            @Override
                            public void onClick(View v) {
                                control.deleteDemandHouse();
                            }
                        }, true);
            }
        });
    }

    private void showDistrict() {
        if (district != null && bizArea != null) {
            districtText.setText(city.getName() + " " + district.getDistrict() + "-" + bizArea.getBiz_area());
        } else {
            districtText.setText(city == null ? "" : city.getName());
        }
    }

    private void showLabels() {
        labelText.setText(labels.isEmpty() ? getString(R.string.purchase_demand_no_limit) : TextUtils.join(" ", labels));
    }

    private void showFirstPurchase(boolean hasBuyHouse) {
        firstPurchaseText.setText(getString(R.string.title_first_time_purchase) + "："
                + getString(hasBuyHouse ? R.string.purchase_demand_no : R.string.purchase_demand_yes));
    }

    private void submit() {
        String price = priceEdit.getText().toString().trim();
        if (district == null || bizArea == null) {
            TipTool.onCreateToastDialog(this, getString(R.string.purchase_demand_select_district));
            return;
        }
        if (TextUtils.isEmpty(price)) {
            priceEdit.requestFocus();
            TipTool.onCreateToastDialog(this, getString(R.string.purchase_demand_input_price));
            return;
        }
        PurchaseDemandSubmitEntity entity = new PurchaseDemandSubmitEntity();
        entity.setCity_id(city.getId());
        entity.setDistrict_id(district.getDistrict_id());
        entity.setBiz_area_id(bizArea.getBiz_area_id());
        entity.setPrice(price);
        String room = roomEdit.getText().toString().trim();
        String area = areaEdit.getText().toString().trim();
        entity.setRoom_count(TextUtils.isEmpty(room) ? null : room);
        entity.setBuilding_area(TextUtils.isEmpty(area) ? null : area);
        if (!plots.isEmpty()) {
            ArrayList<String> ids = new ArrayList<String>();
            for (Community plot : plots) {
                ids.add(plot.getCommunity_id());
            }
            entity.setCommunity_id(TextUtils.join(",", ids));
        }
        if (!labels.isEmpty()) {
            entity.setNote(TextUtils.join(",", labels));
        }
        if (isEdit) {
            control.updatePurchaseDemandSubmitInfo(entity);
        } else {
            control.purchaseDemandSubmitInfo(entity);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_DISTRICT && resultCode == 105) {
            if (data.getSerializableExtra("city") != null) {
                city = (City) data.getSerializableExtra("city");
            }
            district = (District) data.getSerializableExtra("district");
            bizArea = (BizArea) data.getSerializableExtra("DistrictBizArea");
            showDistrict();
        } else if (requestCode == REQUEST_COMMUNITY && resultCode == 101) {
            Community plot = (Community) data.getSerializableExtra("community");
            if (plot != null && !plots.contains(plot)) {
                plots.add(plot);
                new PurchaseDemandPlotView(this, this).fillView(plot, plotLayout);
            }
        }
    }

    @Override
    public void onPlotDeletedChaged(View plotView, Community plot) {
        plots.remove(plot);
        plotLayout.removeView(plotView);
    }

    @Override
    public void onMultipleChoiceLabel(ArrayList<String> selected) {
        labels.clear();
        labels.addAll(selected);
        showLabels();
    }

    public void getHaveBuyHouseCallBack() {
        HaveBuyHouse haveBuyHouse = (HaveBuyHouse) modelMap.get("haveBuyHouse");
        showFirstPurchase(haveBuyHouse != null && haveBuyHouse.isBuy_house());
    }

    public void submitSuccess() {
        Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    public void updateSuccess() {
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    public void deleteDemandHouseCallBack() {
        setResult(RESULT_DELETED);
        finish();
    }
}
