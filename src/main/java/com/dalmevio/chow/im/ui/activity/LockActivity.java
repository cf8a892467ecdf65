/*
 * Shows a message and a name from the launching intent over the lock screen, turning the screen
 * on. onCreate sets the window flags, inflates the layout and has ButterKnife bind the two text
 * fields before showInfo fills them.
 */
package com.dalmevio.chow.im.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class LockActivity extends Activity {
    TextView messageText;
    TextView nameText;

    private  void  showInfo(){
        messageText.setText(getIntent().getStringExtra("msg"));
        nameText.setText(getIntent().getStringExtra("name"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flags let the window show above the keyguard and wake the display.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.lock_layout);
        // Must come before showInfo, or both fields are still null.
        ButterKnife.inject(this);
        showInfo();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

}
