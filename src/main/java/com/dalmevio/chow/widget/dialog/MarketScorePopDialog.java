/*
 * Popup offering login or registration: each button dismisses the dialog and then calls the
 * matching LaunchListener method, and the header animation starts as soon as the content is built.
 */
package com.dalmevio.chow.widget.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;

import com.dalmevio.chow.R;

public class MarketScorePopDialog extends BasePopDialog {
    private LaunchListener launchListener;

    public MarketScorePopDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void initContent() {
        // The header ImageView in this layout must hold an AnimationDrawable, because that
        // drawable is cast and started at the end of this method.
        setContentView(R.layout.pop_market_score);
        findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // There is no null check here, so setLaunchListener must be called before the user
                // can tap either button.
                launchListener.login();
            }
        });
        findViewById(R.id.register).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                launchListener.register();
            }
        });
        ((AnimationDrawable) ((ImageView) findViewById(R.id.header)).getDrawable()).start();
    }

    public void setLaunchListener(LaunchListener launchListener) {
        this.launchListener = launchListener;
    }


    public interface LaunchListener {
        void login();

        void register();
    }
}
