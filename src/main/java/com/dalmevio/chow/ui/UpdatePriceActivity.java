package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.control.PageControl;
import com.dalmevio.chow.util.TipTool;

/**
 * 修改我的房源的售价（万元）或租金（元/月）。extra：id = 房源 id，type = "sale" | "rent"，price = 当前价格。
 */
public class UpdatePriceActivity extends BaseActivity<PageControl> {

    private EditText priceEdit;
    private String houseId;
    private String priceType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_price);
        houseId = getIntent().getStringExtra("id");
        priceType = getIntent().getStringExtra("type");
        boolean isRent = "rent".equals(priceType);
        initActionBar(true, isRent ? R.string.title_activity_update_rent_price : R.string.title_activity_update_sale_price);

        String price = getIntent().getStringExtra("price");
        ((TextView) findViewById(R.id.tv_current_price)).setText(getString(R.string.update_price_current,
                TextUtils.isEmpty(price) ? getString(R.string.price_discuss) : price));
        ((TextView) findViewById(R.id.tv_price_unit)).setText(isRent ? R.string.price_yuan_every_month_unit
                : R.string.unit_price_filter);
        priceEdit = (EditText) findViewById(R.id.et_price);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String newPrice = priceEdit.getText().toString().trim();
                if (TextUtils.isEmpty(newPrice) || newPrice.startsWith(".")) {
                    TipTool.onCreateToastDialog(UpdatePriceActivity.this, getString(R.string.error_price_format));
                } else if (Float.parseFloat(newPrice) <= 0) {
                    TipTool.onCreateToastDialog(UpdatePriceActivity.this, getString(R.string.error_price_zero));
                } else {
                    // EallApi.updatePrice 的参数为 (id, "sale"|"rent", price)
                    control.UpdatePrice(houseId, priceType, newPrice);
                }
            }
        });
    }

    public void updatePriceCallBack() {
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
        finish();
    }
}
