/*
 * Abstract report screen with one text box, a remaining-character counter and a commit menu
 * action. When the action is chosen, the trimmed text is checked for content, then the intent
 * extras "type" and "id" are checked, and only then is submitReport called, which the subclass
 * implements. Going back, through the home button or the back key, asks for confirmation if
 * anything has been typed.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.control.BaseControl;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.KeyBoardUtil;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.util.TipTool;

public abstract class BaseReportActivity<T extends BaseControl> extends BaseActivity<T> {

    EditText contentEdit;
    TextView countText;
    LinearLayout reportAgentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_report);
        // Injection follows setContentView so the injector can find the three views; bindListeners
        // relies on them being non-null.
        ButterKnife.inject(this);
        initActionBar(true, R.string.empty);
        initBlackListManager();
        bindListeners();
    }

    private void initBlackListManager() {
        // Despite the name, this only opens the soft keyboard on the report text box when the
        // screen is created.
        KeyBoardUtil.showKeyboard(contentEdit);
    }

    private void bindListeners() {
        reportAgentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets the touch continue to the layout's normal handling, so
                // touching this area hides the keyboard without consuming the touch.
                KeyBoardUtil.hideKeyboard(BaseReportActivity.this);
                return false;
            }
        });
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count out of 200, recalculated after every edit. Example: 15
                // characters typed shows 185. Spaces count, because the text is not trimmed here.
                int lenght = 200 - s.toString()
                        .length();
                countText.setText(String.valueOf(lenght));
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.commit, menu);
        // The menu comes from another package's R class, so its item ids must match
        // R.id.action_report for the switch below to react.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                confirmExit();
                break;
            case R.id.action_report:
                String content = contentEdit.getText()
                        .toString()
                        .trim();
                // Whitespace-only input counts as empty because the text was trimmed above.
                if (IsNullOrEmpty.isEmpty(content)) {
                    TipTool.onCreateToastDialog(this, getString(R.string.report_content_cannot_empty));
                } else {
                    KeyBoardUtil.hideKeyboard(this);
                    String type = this.getIntent()
                            .getStringExtra("type");
                    String id = this.getIntent()
                            .getStringExtra("id");
                    // Both intent extras are required; if either is missing or empty, a tip is
                    // shown and the item is reported as not handled.
                    if (!IsNullOrEmpty.isEmpty(type) && !IsNullOrEmpty.isEmpty(id)) {
                        submitReport(id, type, content);
                    } else {
                        TipTool.onCreateTip(this, getString(R.string.lost_report_param));
                        result = false;
                    }
                }

                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }

    protected abstract void submitReport(String id, String type, String content);

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    /**
     * The check uses trimmed text, so a box holding only spaces closes immediately. Otherwise the
     * screen closes only when the warning dialog's confirm listener runs.
     */
    private void confirmExit() {
        if (contentEdit.getText()
                .toString()
                .trim()
                .length() > 0) {
            TipDialog.onWarningDialog(this, getString(R.string.tips_message_default_3),
                    new TipDialog.SureListener() {
                        @Override
                        public void onClick(View view) {
                            BaseReportActivity.this.finish();
                        }
                    });
        } else {
            finish();
        }
    }
}
