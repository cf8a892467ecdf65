/*
 * Shows the images chosen so far, passed in as the "images" extra, in a grid, and lets the user
 * save them back, add more through the pick screen, or leave. Leaving with a changed count asks
 * for confirmation first. The add button is hidden once ten images are shown.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.ImageInfoEntity;
import com.dalmevio.chow.ui.adapter.PickedImageAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.UploadControl;
import com.dalmevio.chow.util.TipDialog;

import java.util.ArrayList;

/**
 * 图片上传的选择界面
 */
public class ImagePickedActivity extends BaseActivity<UploadControl> {
    GridView pickedGrid;
    Button pickButton;

    private PickedImageAdapter pickedAdapter;

    /**
     * Fills the adapter from the "images" extra before attaching it; the posted refresh runs after
     * the grid's current layout pass. The extra must be present, since its items are added without
     * a null check.
     */
    private void initBlackListManager() {
        pickedAdapter = new PickedImageAdapter(ImagePickedActivity.this);
        ArrayList<ImageInfoEntity> selectedEntities = (ArrayList<ImageInfoEntity>) getIntent().getSerializableExtra("images");
        pickedAdapter.getData().addAll(selectedEntities);
        pickedGrid.setAdapter(pickedAdapter);
        pickedGrid.post(new Runnable() {
            @Override
            public void run() {
                pickedAdapter.notifyDataSetChanged();
            }
        });
        refreshPickImageButton();
    }

    /**
     * Compares the count passed in with the adapter's count: 4 passed in and 4 shown finishes at
     * once, while 4 and 5 asks first.
     */
    private void confirmExit() {
        ArrayList<ImageInfoEntity> exiImages = (ArrayList<ImageInfoEntity>) getIntent().getSerializableExtra("images");
        if (exiImages.size() != pickedAdapter.getCount()) {
            TipDialog.onWarningDialog(ImagePickedActivity.this, getString(R.string.dialog_give_up_pic_update), getString(R.string.point),
                    getString(R.string.give_up_update), new TipDialog.SureListener() {
                        @Override
                        public void onClick(View view) {
                            ImagePickedActivity.this.finish();
                        }
                    });
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_picked);
        ButterKnife.inject(this);
        initActionBar(true, R.string.picimg_nowphoto_title);
        initBlackListManager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            return true;
        }
        // Other keys go to the default handling, and that result is returned.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_save:
                // Save returns the adapter's current list to the caller.
                NavigateManager.ImagePick.backFromActivity(ImagePickedActivity.this, pickedAdapter.getData());
                break;
            case android.R.id.home:
                confirmExit();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    public void pickOnClick(View v) {
        NavigateManager.ImagePick.gotoImagePickActivityV_Mao(ImagePickedActivity.this, pickedAdapter.getData());
    }

    /**
     * Hides the add button only when exactly ten images are shown; 9 leaves it visible.
     */
    public void refreshPickImageButton() {
        if (pickedAdapter.getData() != null && pickedAdapter.getData().size() == 10) {
            pickButton.setVisibility(View.GONE);
        } else {
            pickButton.setVisibility(View.VISIBLE);
        }
    }
}
