/*
 * Abstract form for reporting a house listing. The subclass builds its own reason checkboxes,
 * reports whether any is checked and supplies their reason text. An "others" checkbox shows a
 * description box, and name and contact fields appear only when no account is stored. On submit,
 * validateInput checks the selection, buildReportEntity collects the intent ids and field values,
 * and execute, implemented by the subclass, sends the report. Back navigation asks before
 * discarding a selection.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.ReportHouseEntity;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.ui.control.BaseControl;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.TipDialog;
import com.orhanobut.logger.Logger;

/**
 * 举报房源
 */
public abstract class BaseReportHouseActivity<T extends BaseControl> extends BaseActivity<T> implements
        TextWatcher, CompoundButton.OnCheckedChangeListener {

    protected CheckBox cbOthers;
    EditText descriptionEdit;
    TextView countIndicator;
    EditText nameEdit;
    EditText contactEdit;
    LinearLayout bottomLayout;
    LinearLayout contentLayout;
    /**
     * Appended after the current description length to form the counter text.
     */
    private final String countSuffix = "/200";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_house);
        LinearLayout container = (LinearLayout) ButterKnife.findById(this, R.id.ll_container);
        // The subclass fills ll_container before injection. The injector does not bind cbOthers,
        // so the subclass must assign it, for example here, before bindListeners runs.
        fillCheckListView(container);
        ButterKnife.inject(this);
        initBlackListManager();
        bindListeners();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initBlackListManager() {
        String account = getSharePrefence(AccountSharePreference.class).account();
        // When a stored account exists, the bottom name and contact section is hidden and those
        // fields are sent empty.
        if (account != null && !account.equals("")) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners() {
        cbOthers.setOnCheckedChangeListener(this);
        descriptionEdit.addTextChangedListener(this);
    }

    private void handleBack() {
        if (hasAnyChange()) {
            showGiveUpDialog();
        } else {
            finish();
        }
    }

    /**
     * If "others" is checked, a non-empty description is required; the text is not trimmed, so
     * spaces pass. Otherwise at least one subclass checkbox must be checked. On failure a dialog
     * is shown and false is returned.
     */
    private boolean validateInput() {
        boolean isVerified = false;
        if (cbOthers.isChecked()) {
            if (descriptionEdit.getText()
                    .toString()
                    .equals("")) {
                TipDialog.onOKDialog(this, getString(R.string.please_input_report_option), "提示", "好");
            } else {
                isVerified = true;
            }
        } else {
            if (isAnyOneCheck()) {
                isVerified = true;
            } else {
                TipDialog.onOKDialog(this, getString(R.string.please_select_report_option), "提示", "好");
            }
        }

        return isVerified;
    }

    /**
     * Only checkbox state counts as a change, so text typed in the name or contact fields alone
     * lets back close the screen at once.
     */
    private boolean hasAnyChange() {
        return isAnyOneCheck() || cbOthers.isChecked();
    }

    private ReportHouseEntity buildReportEntity() {
        ReportHouseEntity reportEntity = new ReportHouseEntity();
        reportEntity.setHouse_uid(getIntent().getStringExtra("id"));
        // agent_id is set only when present, so the entity keeps its default value for that field
        // otherwise.
        String agent_id = getIntent().getStringExtra("agent_id");
        if (!TextUtils.isEmpty(agent_id)) {
            reportEntity.setAgent_id(agent_id);
        }
        String reason = buildReasonText();
        Logger.i("----", "-----> " + reason);
        reportEntity.setReason(reason);
        reportEntity.setName(nameEdit.getText()
                .toString());
        reportEntity.setContact(contactEdit.getText()
                .toString());

        return reportEntity;
    }

    private String buildReasonText() {
        // Starts from the subclass's reason text and, when "others" is checked, appends the
        // checkbox label, a colon and the description. Example: reason "X", label "Y" and
        // description "Z" give "XY:Z".
        StringBuilder reason = new StringBuilder(getReason());
        if (cbOthers.isChecked()) {
            reason.append(cbOthers.getText())
                    .append(":")
                    .append(
                            descriptionEdit.getText()
                                    .toString());
        }

        return reason.toString();
    }

    public abstract void fillCheckListView(ViewGroup container);

    public abstract boolean isAnyOneCheck();

    public abstract String getReason();

    public abstract void execute(ReportHouseEntity reportEntity);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.menu_report_house, menu);
        // Returning true directly shows the menu without calling the superclass version.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                handleBack();
                break;
            case R.id.submit:
                if (validateInput()) {
                    // The entity is built only after validation passes, so execute never receives
                    // an unvalidated selection.
                    execute(buildReportEntity());
                }
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Example: 12 characters typed shows "12/200"; the count is the raw editable length.
        countIndicator.setText(String.valueOf(editable.length()) + countSuffix);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    private void showGiveUpDialog() {
        TipDialog.onWarningDialog(this, getString(R.string.title_dialog_give_up_report));
    }

    /**
     * Public callback used after a successful submit; it opens the success screen through
     * NavigateManager.
     */
    public void reportSucceedCallBack() {
        NavigateManager.gotoReportHouseSuccessfullyActivity(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

        switch (compoundButton.getId()) {
            case R.id.cb_others:
                // Unchecking clears the description before hiding it, so old text is never
                // appended to the reason. The clear also fires afterTextChanged, which resets the
                // counter to "0/200".
                if (b) {
                    contentLayout.setVisibility(View.VISIBLE);
                } else {
                    descriptionEdit.setText("");
                    contentLayout.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

}
