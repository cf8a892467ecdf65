/*
 * Opens the camera as soon as it is created and saves the shot to a timestamped file on external
 * storage, then shows the photo and adds it to the list passed in as "images". The finish menu
 * returns the list directly in single-pick mode and passes it to the picked-images screen
 * otherwise. Cancelling the camera returns nothing in single-pick mode and goes to the pick screen
 * otherwise. Tapping the photo toggles the action bar.
 */
package com.dalmevio.chow.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.constant.EALLParameters;
import com.dalmevio.chow.entity.ImageInfoEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ImagePreviewActivity extends BaseActivity {
    ImageView previewImage;
    private ArrayList<ImageInfoEntity> images;
    private DisplayImageOptions displayOptions;
    private boolean actionBarVisible = true;
    /**
     * Set when the camera starts and read when its result arrives, because the capture writes to
     * this path instead of returning the image.
     */
    private String photoPath;

    private void initBlackListManager() {
        images = (ArrayList<ImageInfoEntity>) getIntent().getSerializableExtra("images");
        // A missing extra starts an empty list, so later add and size calls have a list to work
        // on.
        if (images == null) {
            images = new ArrayList<ImageInfoEntity>();
        }
        if (getIntent().getIntExtra("maxcount", 1) != 1) {
        }
        takePhoto();
    }

    private void takePhoto() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The pattern runs from year down to seconds, giving one file name per second.
            SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
            String fileName = format.format(new Date());
            photoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + EALLParameters.pictureDir + fileName;
            File avatarFile = new File(photoPath);
            // Missing parent folders are created so the file path can be written.
            if (!avatarFile.getParentFile().exists()) {
                avatarFile.getParentFile().mkdirs();
            }
            Uri imageUri = Uri.fromFile(avatarFile);
            Intent startIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Request code 1 is the one onActivityResult handles.
            startActivityForResult(startIntent, 1);
        } else {
            Toast.makeText(this, getString(R.string.no_sd), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    ImageInfoEntity tempEntity = new ImageInfoEntity();
                    tempEntity.setImagePath(photoPath);
                    tempEntity.setSelected(true);
                    images.add(tempEntity);
                    previewImage.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage("file://" + photoPath, previewImage, displayOptions);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // Cancelling in single-pick mode returns null to the caller; in multi-pick
                    // mode the user goes to the pick screen with the photos taken so far.
                    if (getIntent().getIntExtra("maxcount", 1) == 1) {
                        NavigateManager.ImagePick.backFromActivity(ImagePreviewActivity.this, null);
                    } else {
                        NavigateManager.ImagePick.gotoImagePickActivity(ImagePreviewActivity.this, images);
                    }
                }
                break;
        }
    }

    public void onClickImage() {
        if (getSupportActionBar().isShowing()) {
            getSupportActionBar().hide();
        } else {
            getSupportActionBar().show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_preview_layout);
        ButterKnife.inject(this);
        initActionBar(true, R.string.picimg_selectphoto_title);
        // Fades images in over 200 ms, caches them in memory and on disc, and shows default_img
        // while loading, for an empty URI and on failure.
        displayOptions = new DisplayImageOptions.Builder().displayer(new FadeInBitmapDisplayer(200))
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_img)
                .showImageForEmptyUri(R.drawable.default_img)
                .showImageOnFail(R.drawable.default_img)
                .build();
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
            images = (ArrayList<ImageInfoEntity>) savedInstanceState.getSerializable("images");
        } else {
            initBlackListManager();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("photoPath", photoPath);
        outState.putSerializable("images", images);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.add_sale_finish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_finish:
                // With no photo taken, finish just closes the screen.
                if (images.size() == 0) {
                    this.finish();
                    break;
                }
                if (getIntent().getIntExtra("maxcount", 1) == 1) {
                    NavigateManager.ImagePick.backFromActivity(ImagePreviewActivity.this, images);
                } else {
                    NavigateManager.ImagePick.gotoImagePickedActivity(ImagePreviewActivity.this, images);
                }
                return super.onOptionsItemSelected(item);
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
