/*
 * Lets the user pick a residential community on a filter screen, type a building, unit and door
 * number, and then request a tax figure through SingleControl. Tapping the area row starts
 * FilterSearchActivity for a result. onActivityResult shows the returned name in etArea and keeps
 * the returned id in communityId. The confirm button checks the four fields in order and then
 * sends communityId with the three typed values to control.queryTaxation. queryTaxationCallback
 * reads the TaxationEntity stored under key 1 in modelMap and shows either a success dialog with
 * the fee or a failure dialog.
 */
package com.dalmevio.chow.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.TaxationEntity;
import com.dalmevio.chow.entity.filter.type.EFilterList;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.IsNullOrEmpty;

public class QueryTaxationActivity extends BaseActivity<SingleControl> {

    LinearLayout llBack;

    TextView tvTitle;

    TextView tvRight;

    ImageView ivArrowsRight;

    EditText etArea;

    EditText etZuodong;

    EditText etUnits;

    EditText etDoorNumber;

    Button btnQueryConfirm;

    RelativeLayout rlSelectArea;

    private String communityName;

    /**
     * Set in onActivityResult and restored in onCreate after a recreate. This id is what
     * queryTaxation receives, while etArea only holds the displayed name used by the non-empty
     * check.
     */
    private String communityId;

    private TaxationEntity taxationEntity;

    /**
     * Shows the dialog first and then replaces its window content with dialog_query_success. The
     * price is written with a yuan prefix, so "12.5" becomes "￥：12.5".
     */
    private void showSuccessDialog(String price) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_query_success);
        TextView tv_query_price = (TextView) window.findViewById(R.id.tv_query_price);
        tv_query_price.setText("￥：" + price);

    }

    /**
     * Despite its name, this only shows a dialog using the dialog_query_failed layout. It is the
     * branch taken when the query reports no data.
     */
    private void initBlackListManager() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_query_failed);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A screen that closes without returning an Intent changes nothing, so the null check that
        // follows always passes.
        if (data == null)
            return;
        // Only result code 1009 is accepted. The request code 1000 used when starting the filter
        // screen is not checked.
        if (data != null && resultCode == 1009) {
            communityName = data.getStringExtra("community_name");
            communityId = data.getStringExtra("community_id");
            etArea.setText(communityName);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("community_id", communityId);
        outState.putString("community_name", communityName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title bar must be removed before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            communityId = savedInstanceState.getString("community_id");
            communityName = savedInstanceState.getString("community_name");
        }
        setContentView(R.layout.activity_querytaxttion);
        // Fills the view fields through the ViewInjector. Every view reference below depends on
        // this having run.
        ButterKnife.inject(this);
        initTitleBar(getString(R.string.option_query_taxation));
        btnQueryConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the fields top to bottom and stops at the first empty one, showing a
                // toast for it. The request goes out only when all four fields are filled.
                if (IsNullOrEmpty.isEmpty(etArea.getText().toString())) {
                    Toast.makeText(QueryTaxationActivity.this, "请选择小区", Toast.LENGTH_SHORT).show();
                } else if (IsNullOrEmpty.isEmpty(etZuodong.getText().toString())) {
                    Toast.makeText(QueryTaxationActivity.this, "座栋不能为空", Toast.LENGTH_SHORT).show();
                } else if (IsNullOrEmpty.isEmpty(etUnits.getText().toString())) {
                    Toast.makeText(QueryTaxationActivity.this, "单元号不能为空", Toast.LENGTH_SHORT).show();
                } else if (IsNullOrEmpty.isEmpty(etDoorNumber.getText().toString())) {
                    Toast.makeText(QueryTaxationActivity.this, "门牌号不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    // Sends the id kept from the filter result, not the text of etArea. The reply
                    // arrives through queryTaxationCallback.
                    control.queryTaxation(communityId, etZuodong.getText().toString(), etUnits.getText().toString(), etDoorNumber.getText().toString());
                }
            }
        });

        //进入小区筛选页面
        rlSelectArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen in house filter mode with isflag set. Its result is
                // handled in onActivityResult.
                Intent intent = new Intent(QueryTaxationActivity.this, FilterSearchActivity.class);
                intent.putExtra("filterListType", EFilterList.TYPE_HOUSE_ERP);
                intent.putExtra("isflag", true);
                startActivityForResult(intent, 1000);
            }
        });
    }

    /**
     * Runs after queryTaxation completes and expects a TaxationEntity under integer key 1 in
     * modelMap. If have_data is true, the value from getFree is shown as the price. Otherwise the
     * failure dialog appears.
     */
    public void queryTaxationCallback() {
        taxationEntity = (TaxationEntity) modelMap.get(1);
        if (taxationEntity.isHave_data()) {
            showSuccessDialog(taxationEntity.getFree());

        } else {
            initBlackListManager();
        }
    }


}
