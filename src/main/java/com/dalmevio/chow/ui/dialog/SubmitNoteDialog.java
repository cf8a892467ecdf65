/*
 * Shows a dialog with a note field plus submit and cancel buttons. showNoteDialog must be called
 * first: it creates the inflater and stores the callback, then builds a new Dialog, binds its
 * layout and registers this object as the click listener of both buttons. Submit passes the
 * trimmed text to the callback and closes the dialog. Cancel, or a tap outside, closes it without
 * a callback.
 */
package com.dalmevio.chow.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class SubmitNoteDialog implements View.OnClickListener {
    EditText etNote;
    Button btnCancel;
    Button btnSubmit;
    private onSubmitInfoListener listener;

    private Dialog dialog;

    private LayoutInflater inflater;

    private View createView(Context context) {
        View view = inflater.inflate(R.layout.detail_submit_note_view, null);
        ButterKnife.inject(this, view);
        // Both buttons go to onClick, which tells them apart by id.
        btnCancel.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        return view;
    }

    private void showDialogWindow(Context context, onSubmitInfoListener listener) {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView
                (createView(context));
        dialog.setCanceledOnTouchOutside(true);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // 设置宽度
        lp.width = (int) (dm.widthPixels * 0.8);
        // 设置高度
        lp.height = (int) (dm.heightPixels * 0.4);
        // The window is 80 percent of the screen width by 40 percent of its height, e.g. 864×768
        // on a 1080×1920 display.
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Trimming turns "  call back later " into "call back later"; blank input still
                // reaches the listener as an empty string.
                String template = etNote.getText().toString().trim();
                if (listener != null) {
                    listener.onSubmitNoteInfo(template);
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void showNoteDialog(Context context, onSubmitInfoListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        showDialogWindow(context, listener);
    }

    public interface onSubmitInfoListener {
        public void onSubmitNoteInfo(String note);
    }
}
