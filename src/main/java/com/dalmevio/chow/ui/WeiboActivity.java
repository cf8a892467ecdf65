/*
 * Compose screen for sharing text to a weibo platform. onCreate binds the views, fills the text
 * and the remaining-character counter from the "weibo_data" bundle in the intent, then adds a
 * watcher that updates the counter as the user types. The send menu item builds a Weibo from the
 * trimmed text and the bundle's platform, token, open id and url, then passes it to
 * control.shareWeibo. shareWeiboFinish shows a success tip and closes the screen.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.Weibo;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.TipTool;

public class WeiboActivity extends BaseActivity<SingleControl> {
    /**
     * The limit only drives the counter. Nothing here trims the text or blocks sending when it is
     * exceeded.
     */
    private static int maxLength = 140;
    EditText etContent;
    CheckBox cbWeiboPic;
    TextView tvLimit;
    private Bundle weiboData;

    /**
     * Needs the intent to carry the "weibo_data" bundle with a "content" string, because both are
     * dereferenced without checks.
     */
    private void loadShareData(Intent intent) {
        if (intent != null) {
            weiboData = intent.getBundleExtra("weibo_data");
            // Counter starts at the limit minus the prefilled length, for example 140 - 20 = 120
            // for a 20-character text.
            tvLimit.setText(String.valueOf(maxLength - weiboData.getString("content").length()));
            etContent.setText(weiboData.getString("content"));
            etContent.setFocusable(true);
            // Places the cursor after the prefilled text.
            etContent.setSelection(etContent.getText().toString().length());

            // Hide image selector
            cbWeiboPic.setVisibility(View.GONE);
        }
    }

    private void addTextWatcher() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count may go negative, for example 150 characters gives -10 and is
                // shown in red, while 140 characters gives 0 in the normal grey.
                int length = maxLength - s.toString().length();
                if (length < 0) {
                    tvLimit.setTextColor(Color.RED);
                } else {
                    tvLimit.setTextColor(Color.parseColor("#434343"));
                }
                tvLimit.setText(String.valueOf(length));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weibo);
        ButterKnife.inject(this);

        initActionBar(true, R.string.title_activity_weibo);
        // Prefill runs before the watcher is added, so the first counter value comes from
        // loadShareData and not from a watcher callback.
        loadShareData(getIntent());
        addTextWatcher();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.weibo, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_send is handled here; any other item goes to the superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_send) {
            // The text is trimmed before sending, so leading and trailing spaces count in the
            // counter but are not sent.
            String content = etContent.getText().toString().trim();
            Weibo weibo = new Weibo();
            weibo.setContent(content);
            // Relies on weiboData having been set by loadShareData.
            weibo.setPlatform(weiboData.getString("share_from"));
            weibo.setWeibo_token(weiboData.getString("token"));
            // A missing open_id becomes an empty string, while the other fields are passed on as
            // read, null included.
            weibo.setOpenid(weiboData.getString("open_id") == null ? "" : weiboData.getString("open_id"));
            weibo.setUrl(weiboData.getString("url"));
            control.shareWeibo(weibo);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public void shareWeiboFinish() {
        TipTool.onCreateTip(WeiboActivity.this, getString(R.string.msg_suc_share));
        finish();
    }
}
