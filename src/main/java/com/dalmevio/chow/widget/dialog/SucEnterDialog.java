/*
 * Popup that shows three texts passed to its constructor, an account, a welcome line and a points
 * line, under an animated header image.
 */
package com.dalmevio.chow.widget.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmevio.chow.R;

public class SucEnterDialog extends BasePopDialog {
    ImageView headerImage;
    TextView accountText;
    TextView welcomeText;
    TextView welcomePointText;

    int status = 0;

    String account;
    String welcome;
    String welcomePoint;

    public SucEnterDialog(Context context, int theme, String account, String welcome, String welcomePoint) {
        super(context, theme);
        // The texts are only stored here. They reach the views in initContent, which runs during
        // onCreate, so changing these fields after the dialog has been created does not update
        // what is shown.
        this.account = account;
        this.welcome = welcome;
        this.welcomePoint = welcomePoint;
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.pop_register_login_suc);
        headerImage = (ImageView) findViewById(R.id.header);
        accountText = (TextView) findViewById(R.id.tv_account);
        welcomeText = (TextView) findViewById(R.id.tv_welcome);
        welcomePointText = (TextView) findViewById(R.id.tv_welcome_point);
        ((AnimationDrawable) headerImage.getDrawable()).start();
        accountText.setText(account);
        welcomeText.setText(welcome);
        welcomePointText.setText(welcomePoint);
    }
}
