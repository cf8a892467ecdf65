/*
 * Shows a full-screen multiple-choice dialog of house labels and reports the picked labels through
 * onLabelListener. showLabelDialog stores the context, inflater, listener and any preselected
 * labels, then builds a new Dialog. Its layout is inflated and bound, and its grid gets a
 * PurchaseLabelAdapter over a string-array resource. The confirm button hands the adapter's
 * current choices to the listener and closes the dialog; the close icon only closes it.
 */
package com.dalmevio.chow.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.adapter.PurchaseLabelAdapter;

import java.util.ArrayList;

public class PurchaseLabelDialog {
    GridView gvLabel;
    Button btnConfirm;
    ImageView ivClose;
    private Context context;
    private Dialog dialog;
    private LayoutInflater inflater;
    private onLabelListener listener;
    private String[] selectedLabels;
    private String[] labelItems;
    private PurchaseLabelAdapter adapter;

    private View createView(final Context context) {
        View view = inflater.inflate(R.layout.activity_purchase_label_dialog,
                null);
        ButterKnife.inject(this, view);
        initAdapter();
        return view;
    }

    private void showLabelDialogWindow() {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(createView(context));
        dialog.setCanceledOnTouchOutside(true);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // 设置宽度
        lp.width = dm.widthPixels * 1;
        // 设置高度
        lp.height = dm.heightPixels * 1;
        // Multiplying by 1 keeps the window at full screen size, for example 1080×1920 pixels.
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

    private void initAdapter() {
        labelItems = context.getResources().getStringArray(R.array.purchase_house_label);
        // selectedLabels is still null here if no preselection was ever given, and the adapter
        // receives it as it is.
        adapter = new PurchaseLabelAdapter(context, labelItems, selectedLabels);
        gvLabel.setAdapter(adapter);
    }

    public void Close() {
        dismissDialog();
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void getLabel() {
        ArrayList<String> tags = adapter.getLabels();
        // The listener is called without a null check, so showLabelDialog must have been given a
        // non-null listener first.
        listener.onMultipleChoiceLabel(tags);
        dismissDialog();
    }

    public void showLabelDialog(Context context, onLabelListener listener, String[] selectLabels) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        // A null argument keeps the labels from an earlier call instead of clearing them.
        if (selectLabels != null) {
            this.selectedLabels = selectLabels;
        }
        showLabelDialogWindow();
    }

    public interface onLabelListener {
        public void onMultipleChoiceLabel(ArrayList<String> labels);
    }
}
