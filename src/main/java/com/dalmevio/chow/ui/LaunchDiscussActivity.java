/*
 * Collects a message that opens a discussion about a visit and sends it through SingleControl,
 * with the visit entity from the launching intent. launchDiscussCallBack opens the chat with the
 * value stored in modelMap under GInteger key 1, then returns the launch position with RESULT_OK
 * and finishes.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.VistInfoEntity;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.TipTool;

/**
 * 发起协商的界面
 */
public class LaunchDiscussActivity extends BaseActivity<SingleControl> {

    EditText reasonInput;

    private int position;
    private VistInfoEntity visitInfo;
    private String content;

    public void launchDiscussCallBack() {
        // The chat screen is started before this one finishes; the position goes back to the
        // caller unchanged.
        NavigateManager.Chat.gotoChat(this, modelMap.get(new ModelMap.GInteger(1)));
        Intent intent = new Intent();
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disscuss);
        ButterKnife.inject(this);
        // Defaults to 0 when the extra is missing.
        position = getIntent().getIntExtra("position", 0);
        visitInfo = (VistInfoEntity) getIntent().getSerializableExtra("entity");
        initActionBar(true, getString(R.string.bonus_launch_discuss));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.menu_discuss, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_send) {
            // Trimmed first, so a message made only of spaces shows the warning instead of
            // sending.
            content = reasonInput.getText().toString().trim();
            if (!IsNullOrEmpty.isEmpty(content)) {
                control.launchDiscuss(this, visitInfo, content);
            } else {
                TipTool.onCreateToastDialog(this, getString(R.string.warning_discuss));
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
