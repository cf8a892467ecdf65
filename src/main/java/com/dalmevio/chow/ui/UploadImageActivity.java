package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.ImageInfoEntity;
import com.dalmevio.chow.entity.UploadImageBackEntity;
import com.dalmevio.chow.ui.adapter.UploadImageGridAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.TipTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的房源：提交新图片。extra imgdata = 已有图片（List&lt;UploadImageBackEntity&gt;），id = 房源 id。
 * 新图片从相册/拍照选取（ImagePickActivity，经 onNewIntent 带回 "images"），逐张上传后一并提交。
 */
public class UploadImageActivity extends BaseActivity<SingleControl> {

    private static final int MAX_COUNT = 10;

    /**
     * 当前图片的地址与上传结果；UploadImageGridAdapter 删除图片时同步改写这两个列表。
     */
    public static List<String> imageUrls = new ArrayList<String>();
    public static List<UploadImageBackEntity> uploadImages = new ArrayList<UploadImageBackEntity>();

    private UploadImageGridAdapter adapter;
    private String houseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_image);
        initActionBar(true, R.string.title_activity_upload_image);
        houseId = getIntent().getStringExtra("id");
        List<UploadImageBackEntity> existed = (List<UploadImageBackEntity>) getIntent().getSerializableExtra("imgdata");
        uploadImages = new ArrayList<UploadImageBackEntity>();
        imageUrls = new ArrayList<String>();
        if (existed != null) {
            uploadImages.addAll(existed);
            for (UploadImageBackEntity entity : existed) {
                imageUrls.add(entity.getUrl());
            }
        }
        adapter = new UploadImageGridAdapter(this, uploadImages, imageUrls);
        ((GridView) findViewById(R.id.gv_upload_image)).setAdapter(adapter);

        findViewById(R.id.tv_add_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (uploadImages.size() >= MAX_COUNT) {
                    TipTool.onCreateToastDialog(UploadImageActivity.this,
                            String.format(getString(R.string.select_full), MAX_COUNT));
                } else {
                    NavigateManager.ImagePick.gotoImagePickActivity(UploadImageActivity.this,
                            new ArrayList<ImageInfoEntity>(), MAX_COUNT, uploadImages.size(), null);
                }
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * 选图页通过 CLEAR_TOP | SINGLE_TOP 回到本页，"images" 为所选本地图片
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ArrayList<ImageInfoEntity> images = (ArrayList<ImageInfoEntity>) intent.getSerializableExtra("images");
        if (images == null || images.isEmpty()) {
            return;
        }
        List<String> paths = new ArrayList<String>();
        for (ImageInfoEntity image : images) {
            paths.add(image.getImagePath());
        }
        control.submitOnePhoto(paths);
    }

    private void submit() {
        if (uploadImages.isEmpty()) {
            TipTool.onCreateToastDialog(this, getString(R.string.upload_image_empty));
            return;
        }
        StringBuilder content = new StringBuilder();
        for (UploadImageBackEntity entity : uploadImages) {
            if (content.length() > 0) {
                content.append(";");
            }
            content.append(entity.getValue());
        }
        control.myHouseModifyImage(houseId, content.toString());
    }

    public void submitPhotoCallBack() {
        List<UploadImageBackEntity> list = modelMap.getList(1);
        for (UploadImageBackEntity entity : list) {
            uploadImages.add(entity);
            imageUrls.add(entity.getUrl());
        }
        adapter.notifyDataSetChanged();
    }

    public void submitPhotoFailed() {
        TipTool.onCreateToastDialog(this, getString(R.string.upload_image_failed));
    }

    public void myHouseModifyImageCallBack() {
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }
}
