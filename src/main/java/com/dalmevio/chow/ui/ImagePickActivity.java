/*
 * Lets the user pick photos from the device, grouped by category, up to a limit given in the
 * launching intent. onCreate binds views, then initBlackListManager reads the limit and the images
 * already chosen and asks the UploadControl for the "All" category. getInitDataCallBack fills the
 * grid and the category list from modelMap. Picking a category from the drop-down repeats the
 * request for that category, passing the current selection along. The right title button returns
 * the selection, the camera tile opens the preview screen, and back goes through confirmExit.
 */
package com.dalmevio.chow.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.ImageInfoEntity;
import com.dalmevio.chow.ui.adapter.AvatarGridAdapter;
import com.dalmevio.chow.ui.adapter.ImageCategoryAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.UploadControl;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.util.TipTool;

import java.util.ArrayList;
import java.util.List;

public class ImagePickActivity extends BaseActivity<UploadControl> implements View.OnClickListener, AdapterView.OnItemClickListener {
    LinearLayout titleBackLayout;
    TextView titleView8;
    TextView rightTextView;
    private LinearLayout takePhotoLayout;
    private LinearLayout pickPhotoLayout;
    private ListView categoryList;
    private GridView imageGrid;
    private TextView categoryText;
    private View coverView;
    private TextView noPhotoText;
    private ImageCategoryAdapter categoryAdapter;
    private AvatarGridAdapter imageGridAdapter;
    /**
     * A value of 1 means single-pick (avatar) mode: the camera tile then skips the limit check and
     * the title button reads confirm instead of finish.
     */
    private int maxCount = 1;
    /**
     * Starts as the "existcount" extra, which only the grid adapter's setTotal sees; it is then
     * overwritten with the number of images passed in, and from then on confirmExit and the camera
     * limit check use that number.
     */
    private int existCount;
    /**
     * Index into the category adapter; it stays 0 until a category is tapped, so the first load
     * highlights and labels the first category.
     */
    private int selectedCategoryPosition;

    /**
     * Must run after initViews, since it attaches adapters to categoryList and imageGrid. The
     * "images" extra must be present, because its size is read without a null check. The grid
     * adapter gets the limit and the chosen images before the first data request, which also
     * carries that same list.
     */
    private void initBlackListManager() {
        maxCount = getIntent().getIntExtra("maxcount", 1);
        existCount = getIntent().getIntExtra("existcount", 0);
        categoryAdapter = new ImageCategoryAdapter(getApplicationContext());
        categoryList.setAdapter(categoryAdapter);
        categoryList.setOnItemClickListener(this);
        ArrayList<ImageInfoEntity> selectedEntities = (ArrayList<ImageInfoEntity>) getIntent().getSerializableExtra("images");
        imageGridAdapter = new AvatarGridAdapter(ImagePickActivity.this, imageGrid);
        imageGridAdapter.setTotal(maxCount, existCount);
        imageGridAdapter.setEntities(selectedEntities);
        imageGrid.setAdapter(imageGridAdapter);
        existCount = selectedEntities.size();
        control.getInitData(selectedEntities, "All");
    }

    private void initViews() {
        takePhotoLayout = (LinearLayout) findViewById(R.id.take_photo);
        pickPhotoLayout = (LinearLayout) findViewById(R.id.pick_photo);
        categoryList = (ListView) findViewById(R.id.category_list);
        categoryText = (TextView) findViewById(R.id.image_category);
        coverView = findViewById(R.id.cover_bg);
        imageGrid = (GridView) findViewById(R.id.gridview);
        imageGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        noPhotoText = (TextView) findViewById(R.id.tv_nophoto);
        rightTextView.setVisibility(View.VISIBLE);
        // Reads the extra directly rather than maxCount, because initBlackListManager, which sets
        // maxCount, runs after this method.
        if (getIntent().getIntExtra("maxcount", 1) == 1) {
            rightTextView.setText(getResources().getString(R.string.confirm));
        } else {
            rightTextView.setText(getResources().getString(R.string.finish_select));
        }
    }

    private void initListeners() {
        takePhotoLayout.setOnClickListener(this);
        pickPhotoLayout.setOnClickListener(this);
        coverView.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
    }

    /**
     * Warns only when the number of selected images differs from the number passed in. For
     * example, 2 passed in and 3 now selected shows the give-up dialog, whose confirm button
     * finishes the activity, while 2 and 2 finishes at once.
     */
    private void confirmExit() {
        if (imageGridAdapter != null && imageGridAdapter.getSelectedItems().size() != existCount) {
            TipDialog.onWarningDialog(ImagePickActivity.this, getString(R.string.dialog_give_up_pic_update), getString(R.string.point),
                    getString(R.string.give_up_update), new TipDialog.SureListener() {
                        @Override
                        public void onClick(View view) {
                            ImagePickActivity.this.finish();
                        }
                    });
        } else {
            finish();
        }
    }

    public void WarningToastFull() {
        TipTool.onCreateToastDialog(ImagePickActivity.this, String.format(getString(R.string.select_full), maxCount));
    }

    /**
     * Reads the "datalist" and "category" lists from modelMap. A non-empty image list replaces the
     * grid's data; an empty or absent one empties the grid, shows the no-photo text and, on the
     * first load only, disables the category drop-down toggle.
     */
    public void getInitDataCallBack() {
        List<ImageInfoEntity> datalist = modelMap.getList("datalist");
        List categories = modelMap.getList("category");
        if (datalist != null && datalist.size() > 0) {
            noPhotoText.setVisibility(View.GONE);
            imageGridAdapter.clearAll();
            imageGridAdapter.getData().addAll(datalist);
            imageGridAdapter.notifyDataSetChanged();
        } else {
            noPhotoText.setVisibility(View.VISIBLE);
            imageGridAdapter.clearAll();
            imageGridAdapter.notifyDataSetChanged();
            if (categoryAdapter.getCount() == 0) {
                pickPhotoLayout.setEnabled(false);
                pickPhotoLayout.setClickable(false);
            }
        }
        if (categories != null && categories.size() > 0) {
            // Categories are added only while the adapter is empty, so later category requests do
            // not duplicate the list; the highlight and label still follow
            // selectedCategoryPosition.
            if (categoryAdapter.getCount() == 0) {
                categoryAdapter.getData().addAll(categories);
            }
            categoryAdapter.setCurrentEntity(selectedCategoryPosition);
            categoryAdapter.notifyDataSetChanged();
            categoryText.setText(categoryAdapter.getItem(selectedCategoryPosition).getCategory());
        }
    }

    /**
     * Appends to ditNolEntities every item of perEntities whose image path is not already there,
     * and returns that same, changed list. Added items are checked against as well, so duplicates
     * inside perEntities are dropped too: paths [a] merged with [a, b, b] give [a, b].
     */
    public ArrayList<ImageInfoEntity> mergeEntities(ArrayList<ImageInfoEntity> ditNolEntities, ArrayList<ImageInfoEntity> perEntities) {
        int perEntitiesSize = perEntities.size();
        for (int i = 0; i < perEntitiesSize; i++) {
            boolean insertFlag = true;
            for (ImageInfoEntity e : ditNolEntities) {
                // 如果要插入的item和已经存在的item没有重复的，则插入，否则不插入(只判断图片path)
                if (e.getImagePath().equals(perEntities.get(i).getImagePath())) {
                    insertFlag = false;
                    break;
                }
            }
            if (insertFlag) {
                ditNolEntities.add(perEntities.get(i));
            }
        }
        return ditNolEntities;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.take_photo:
                // In multi-pick mode the camera opens only while existing plus selected images
                // stay under the limit: with maxCount 9, existCount 3 and 5 selected, 8 < 9 lets
                // it through, while 6 selected gives 9 and shows the full toast. Single-pick mode
                // always passes.
                if (existCount + imageGridAdapter.getSelectedItems().size() < maxCount || maxCount == 1) {
                    // 选中图片数量小于最大数，转到预览界面。
                    if (maxCount == 1) {
                        // Single-pick mode hands the preview an empty list, so the current
                        // selection is not carried along.
                        NavigateManager.ImagePick.gotoImagePreviewActivity(ImagePickActivity.this, new ArrayList<ImageInfoEntity>());
                    } else {
                        NavigateManager.ImagePick.gotoImagePreviewActivity(ImagePickActivity.this, imageGridAdapter.getSelectedItems());
                    }
                } else {
                    TipTool.onCreateToastDialog(ImagePickActivity.this, String.format(getString(R.string.select_full), maxCount));
                }
                break;
            case R.id.pick_photo:
                // Toggles the category list together with the dimming cover; tapping the cover or
                // a category hides both.
                if (categoryList.getVisibility() == View.GONE) {
                    categoryList.setVisibility(View.VISIBLE);
                    coverView.setVisibility(View.VISIBLE);
                } else {
                    categoryList.setVisibility(View.GONE);
                    coverView.setVisibility(View.GONE);
                }
                break;
            case R.id.cover_bg:
                categoryList.setVisibility(View.GONE);
                coverView.setVisibility(View.GONE);
                break;
            case R.id.tv_right:
                // Returns the selection to the caller; with nothing selected, a toast asks for an
                // avatar in single-pick mode and for photos otherwise.
                if (imageGridAdapter.getSelectedItems().size() > 0) {
                    NavigateManager.ImagePick.backFromActivity(ImagePickActivity.this, imageGridAdapter.getSelectedItems());
                } else {
                    if (getIntent().getIntExtra("maxcount", 1) == 1) {
                        TipTool.onCreateToastDialog(ImagePickActivity.this, "请选择头像");
                    } else {
                        TipTool.onCreateToastDialog(ImagePickActivity.this, "请选择照片");
                    }
                }
                break;
            case R.id.ll_back:
                confirmExit();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to be called before content is added, so it comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newupload_image);
        // Title views are bound first because initViews writes to rightTextView; views, data and
        // listeners are then set up in that order.
        ButterKnife.inject(this);
        initTitleBar(getResources().getString(R.string.picimg_selectphoto_title));
        initViews();
        initBlackListManager();
        initListeners();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        coverView.setVisibility(View.GONE);
        categoryList.setVisibility(View.GONE);
        categoryAdapter.setCurrentEntity(position);
        // getInitDataCallBack uses selectedCategoryPosition for the highlight and the category
        // label.
        control.getInitData(imageGridAdapter.getSelectedItems(), categoryAdapter.getItem(position).getName());
        selectedCategoryPosition = position;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            confirmExit();
            // Back is consumed here, so it leaves only through confirmExit.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
