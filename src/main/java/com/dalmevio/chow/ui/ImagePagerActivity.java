package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.PhotoNewEntity;
import com.dalmevio.chow.ui.control.BaseControl;
import com.dalmevio.chow.ui.fragment.ImageFragment;

import java.util.ArrayList;

/**
 * 全屏看图。extras："list" 按类型分组的图片 (PhotoNewEntity，聊天里没有)；"date" 有 "list" 时是
 * 每张图的类型，否则就是图片地址；"position" 起始页；"title" 标题。点击图片关闭。
 */
public class ImagePagerActivity extends BaseActivity<BaseControl> implements ViewPager.OnPageChangeListener,
        ImageFragment.OnImageClickListener {

    private TextView indexText;
    private TextView typeText;
    private final ArrayList<String> urls = new ArrayList<String>();
    private ArrayList<String> types = new ArrayList<String>();

    /**
     * 地址取自 "list" 的各组（类型随组），没有分组时取 "date"。"date" 与地址一一对应且不是地址本身时，
     * 是每张图的类型（二手房、成交、新房详情的传法）。
     */
    @SuppressWarnings("unchecked")
    private void readImages() {
        ArrayList<PhotoNewEntity> groups = (ArrayList<PhotoNewEntity>) getIntent().getSerializableExtra("list");
        ArrayList<String> dates = getIntent().getStringArrayListExtra("date");
        if (groups != null) {
            for (PhotoNewEntity group : groups) {
                if (group != null && group.getPhoto_url() != null) {
                    for (String url : group.getPhoto_url()) {
                        urls.add(url);
                        types.add(group.getType());
                    }
                }
            }
        }
        if (urls.isEmpty()) {
            if (dates != null) {
                urls.addAll(dates);
            }
            types.clear();
        } else if (dates != null && dates.size() == urls.size() && !dates.equals(urls)) {
            types = dates;
        }
    }

    private void showIndex(int position) {
        indexText.setText((position + 1) + "/" + urls.size());
        String type = position < types.size() ? types.get(position) : null;
        typeText.setVisibility(TextUtils.isEmpty(type) ? View.GONE : View.VISIBLE);
        typeText.setText(type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);
        String title = getIntent().getStringExtra("title");
        initActionBar(true, TextUtils.isEmpty(title) ? getString(R.string.title_photo_preview) : title);
        indexText = (TextView) findViewById(R.id.tv_image_index);
        typeText = (TextView) findViewById(R.id.tv_image_type);
        readImages();
        if (urls.isEmpty()) {
            finish();
            return;
        }
        ViewPager pager = (ViewPager) findViewById(R.id.vp_image_pager);
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                ImageFragment fragment = ImageFragment.newInstance(urls.get(position), position);
                fragment.setClickListener(ImagePagerActivity.this);
                return fragment;
            }

            @Override
            public int getCount() {
                return urls.size();
            }
        });
        pager.setOnPageChangeListener(this);
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), urls.size() - 1));
        pager.setCurrentItem(position);
        showIndex(position);
    }

    @Override
    public void onClickListener(int position) {
        finish();
    }

    @Override
    public void onPageSelected(int position) {
        showIndex(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
