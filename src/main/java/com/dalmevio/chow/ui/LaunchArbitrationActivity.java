/*
 * Collects a reason for arbitration on a visit and submits it through SingleControl, together with
 * the visit id and list position from the launching intent. launchArbitrationCallBack shows a
 * success tip, hands the position back with RESULT_OK and finishes.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.TipTool;

/**
 * 提起仲裁界面
 */
public class LaunchArbitrationActivity extends BaseActivity<SingleControl> {

    EditText reasonInput;

    private String reasonText;
    private String visitId;
    private int position;

    /**
     * The position given at launch goes back unchanged in the result intent, so the caller
     * receives the same index it sent.
     */
    public void launchArbitrationCallBack() {
        TipTool.onCreateTip(this, getString(R.string.bonus_arbitration_success), TipTool.Status.RIGHT);
        Intent intent = new Intent();
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arbitration);
        ButterKnife.inject(this);
        visitId = getIntent().getStringExtra("visit_id");
        // Defaults to 0 when the extra is missing.
        position = getIntent().getIntExtra("position", 0);
        initActionBar(true, getString(R.string.bonus_launch_judge));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.menu_arbitration, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_submit) {
            // Whitespace is trimmed first, so a reason made only of spaces counts as empty and
            // shows the warning instead of submitting.
            reasonText = reasonInput.getText().toString().trim();
            if (!IsNullOrEmpty.isEmpty(reasonText)) {
                control.applyVisitBonusArbitration(visitId, reasonText, position);
            } else {
                TipTool.onCreateToastDialog(this, getString(R.string.warning_arbitration));
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
