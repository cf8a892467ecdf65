package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.HouseEvaluateDetailR;
import com.dalmevio.chow.entity.HouseEvaluateMan;
import com.dalmevio.chow.entity.HouseSaleEntity;
import com.dalmevio.chow.entity.ImageInfoEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.UploadControl;
import com.dalmevio.chow.util.TipTool;

import java.util.ArrayList;

/**
 * 委托估价经纪人卖房前补充门牌号（楼栋、单元、门牌）。先查询该房源是否已在售：
 * 已在售 → HouseHasAuthActivity；未在售 → ConfirmAuthSaleActivity 确认委托，其结果（202, detail）原样返回给调用方。
 */
public class ReplenishHouseNoActivity extends BaseActivity<UploadControl> {

    private static final int REQUEST_CONFIRM = 109;

    private EditText buildingNoEdit;
    private EditText unitNoEdit;
    private EditText roomNoEdit;

    private HouseEvaluateDetailR houseDetail;
    private HouseEvaluateMan evaluateMan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replenish_house_no);
        initActionBar(true, R.string.title_activity_replenish_house_no);
        houseDetail = (HouseEvaluateDetailR) getIntent().getSerializableExtra("detail");
        evaluateMan = (HouseEvaluateMan) getIntent().getSerializableExtra("houseEvaluateMan");

        buildingNoEdit = (EditText) findViewById(R.id.et_building_no);
        unitNoEdit = (EditText) findViewById(R.id.et_unit_no);
        roomNoEdit = (EditText) findViewById(R.id.et_room_no);
        if (houseDetail != null) {
            ((TextView) findViewById(R.id.tv_house_title)).setText(houseDetail.getCommunity());
            buildingNoEdit.setText(houseDetail.getBuilding_no());
            unitNoEdit.setText(houseDetail.getUnit_no());
            roomNoEdit.setText(houseDetail.getRoom_no());
        }
        ((Button) findViewById(R.id.btn_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String building = buildingNoEdit.getText().toString().trim();
        String unit = unitNoEdit.getText().toString().trim();
        String room = roomNoEdit.getText().toString().trim();
        if (TextUtils.isEmpty(building)) {
            TipTool.onCreateToastDialog(this, "座栋不能为空");
        } else if (TextUtils.isEmpty(room)) {
            TipTool.onCreateToastDialog(this, "门牌号不能为空");
        } else if (houseDetail != null) {
            houseDetail.setBuilding_no(building);
            houseDetail.setUnit_no(unit);
            houseDetail.setRoom_no(room);
            // 估价房源已有的网络图片原样计入，保证查询时照片不丢失
            ArrayList<ImageInfoEntity> images = new ArrayList<ImageInfoEntity>();
            if (houseDetail.getPhotos() != null) {
                for (String photo : houseDetail.getPhotos()) {
                    ImageInfoEntity image = new ImageInfoEntity();
                    image.setImagePath(photo);
                    images.add(image);
                }
            }
            control.uploadSaleImageReal(images);
            // false：只查询该房源是否已在售，委托由确认页完成
            control.checkSaleHouseFromValuationHouse(houseDetail, images, false);
        }
    }

    private void gotoHasAuth() {
        NavigateManager.gotoHouseHasAuth(this, (HouseSaleEntity) modelMap.get("entity"), evaluateMan, true);
    }

    private void gotoConfirm() {
        NavigateManager.gotoConfirmAuthSale(this, houseDetail, evaluateMan);
    }

    public void entrustSaleHouseExist() {
        gotoHasAuth();
    }

    public void entrustSaleHouseNotExist() {
        gotoConfirm();
    }

    public void saleHouseHasAuth() {
        gotoHasAuth();
    }

    /**
     * 房源已直接发布，带上出售房源后去确认委托
     */
    public void saleHouseAddFinish() {
        HouseSaleEntity saleHouse = (HouseSaleEntity) modelMap.get("entity");
        if (saleHouse != null) {
            houseDetail.setSale_house(saleHouse);
            houseDetail.setSale_house_id(saleHouse.getId());
            houseDetail.setSale_house_uid(saleHouse.getUid());
        }
        gotoConfirm();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CONFIRM && resultCode == 202) {
            setResult(resultCode, data);
            finish();
        }
    }
}
