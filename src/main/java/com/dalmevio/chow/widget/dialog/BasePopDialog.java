/*
 * Base for non-cancelable popup dialogs with a close button: subclasses build their content in
 * initContent, and the base makes the close button notify an optional listener and then dismiss.
 */
package com.dalmevio.chow.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dalmevio.chow.R;

public abstract class BasePopDialog extends AlertDialog {
    private OnPopDialogCloseListener closeListener;

    protected BasePopDialog(Context context, int theme) {
        super(context, theme);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initContent must set the content view first, because the view with id close is looked up
        // in that content right after.
        initContent();
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (closeListener != null) {
                    closeListener.closeDialog();
                }
                dismiss();
            }
        });
        setCancelable(false);
    }

    protected abstract void initContent();

    public void setCloseListener(OnPopDialogCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public interface OnPopDialogCloseListener {
        void closeDialog();
    }
}
