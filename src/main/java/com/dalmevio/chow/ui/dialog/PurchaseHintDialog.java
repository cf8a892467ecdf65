/*
 * Wraps a plain Dialog that shows a hint layout with a single confirm view. The constructor stores
 * an inflater and the callback. Each call to showDialog builds a fresh dialog and binds its
 * layout, so tapping the confirm view calls onConfirm, which notifies the callback and then closes
 * the dialog.
 */
package com.dalmevio.chow.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class PurchaseHintDialog {
    TextView tvOk;
    private Dialog dialog;
    private LayoutInflater inflater;
    private OnClickConfirmListener listener;

    public PurchaseHintDialog(Context context,
                              OnClickConfirmListener onClickConfirmListener) {
        inflater = LayoutInflater.from(context);
        this.listener = onClickConfirmListener;
    }

    private View createView(Context context) {
        View view = inflater.inflate(R.layout.activity_purchase_hint_dialog,
                null);
        ButterKnife.inject(this, view);
        return view;
    }

    public void dismiss() {
        // Does nothing before showDialog has run, or once the dialog is no longer showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void onConfirm() {
        if (listener != null) {
            listener.onClickDialogOperation();
        }
        dismiss();
    }

    public void showDialog(Context context) {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(createView(context));
        // A tap outside closes the dialog without calling the listener; only the confirm view
        // reports back.
        dialog.setCanceledOnTouchOutside(true);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // 设置宽度
        lp.width = (int) (dm.widthPixels * 0.8);
        // Width is 80 percent of the screen, e.g. 864 px on a 1080 px wide display; height keeps
        // the window's existing value.
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    public interface OnClickConfirmListener {
        public void onClickDialogOperation();
    }

}
