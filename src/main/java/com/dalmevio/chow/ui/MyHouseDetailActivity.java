/*
 * Shows one of the user's own house listings, for sale or for rent, and lets the owner cancel it,
 * change its price, upload photos and edit the owner description. onCreate sets the layout,
 * injects the views and calls initBlackListManager, which reads the "type" and "id" extras, wires
 * the buttons and asks the controller for the detail. The controller answers through
 * getMyHouseDetailCallBack, which stores the result in houseDetail and fills each section from it.
 * onResume and a successful cancel request the detail again, so every show method may run many
 * times on the same views. The image pager adapter reads the same houseDetail field to lay out
 * three images per page.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.DescriptionEntity;
import com.dalmevio.chow.entity.DetailHouseEntity;
import com.dalmevio.chow.entity.FollowVisitEntity;
import com.dalmevio.chow.entity.MyHouseModifyEntity;
import com.dalmevio.chow.entity.PhotoNewEntity;
import com.dalmevio.chow.entity.RoomImageEntity;
import com.dalmevio.chow.entity.SaleHouseDetailEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.ui.adapter.SecondHouseDetailVisitAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.views.MyListView;
import com.dalmevio.chow.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * control and modelMap used below are inherited from BaseActivity; control sends the requests, and
 * modelMap is where getMyHouseDetailCallBack finds the loaded detail.
 */
public class MyHouseDetailActivity extends BaseActivity<SingleControl> {

    //    标题栏/////////////////////////////////
    @InjectView(R.id.ll_back)
    LinearLayout llBack;

    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @InjectView(R.id.tv_right)
    TextView tvRight;

    //    经纪人信息
    @InjectView(R.id.ll_top)
    LinearLayout llTop;

    @InjectView(R.id.iv_agent_photo)
    CircleImageView ivAgentPhoto;

    @InjectView(R.id.ll_photo)
    LinearLayout llPhoto;

    @InjectView(R.id.tv_agent_name)
    TextView tvAgentName;

    @InjectView(R.id.tv_agent_tel)
    TextView tvAgentTel;

    @InjectView(R.id.iv_zan)
    ImageView ivZan;

    @InjectView(R.id.iv_call)
    ImageView ivCall;

    @InjectView(R.id.iv_chat)
    ImageView ivChat;

    //    底部菜单
    @InjectView(R.id.ll_menu)
    LinearLayout llMenu;

    @InjectView(R.id.ll_bottom)
    LinearLayout llBottom;

    @InjectView(R.id.tv_housetitle)
    TextView tvHousetitle;

    @InjectView(R.id.tv_price)
    TextView tvPrice;

    @InjectView(R.id.fl_housetitle)
    FrameLayout flHousetitle;

    @InjectView(R.id.ll_updateprice)
    LinearLayout llUpdateprice;

    @InjectView(R.id.tv_cancel)
    TextView tvCancel;

    @InjectView(R.id.tv_pricechangelog)
    TextView tvPricechangelog;

    @InjectView(R.id.ll_container_house)
    LinearLayout llContainerHouse;

    @InjectView(R.id.tv_add)
    TextView tvAdd;

    @InjectView(R.id.rl_addspec)
    RelativeLayout rlAddspec;

    @InjectView(R.id.ll_visitmyhouselog)
    LinearLayout llVisitmyhouselog;

    @InjectView(R.id.iv_visitmyhouselog)
    ImageView ivVisitmyhouselog;

    @InjectView(R.id.viewline3)
    View visitLogDivider;

    @InjectView(R.id.lv_visitmyhouselog)
    MyListView visitLogList;

    @InjectView(R.id.rl_visitmyhouselog)
    RelativeLayout visitLogContainer;

    @InjectView(R.id.ll_submitphoto)
    LinearLayout llSubmitphoto;

    @InjectView(R.id.tv_housedesc)
    TextView tvHousedesc;

    @InjectView(R.id.view_housedesc)
    View houseDescDivider;

    @InjectView(R.id.tv_waitjudge)
    TextView tvWaitjudge;

    @InjectView(R.id.tv_ownerdesc)
    TextView tvOwnerdesc;

    @InjectView(R.id.ll_ownerdesc)
    LinearLayout llOwnerdesc;

    @InjectView(R.id.ll_housedesc)
    LinearLayout llHousedesc;

    @InjectView(R.id.images_pager)
    ViewPager imagesPager;

    @InjectView(R.id.ll_photoview)
    LinearLayout llPhotoview;

    @InjectView(R.id.images_indicator)
    CirclePageIndicator imagesIndicator;

    @InjectView(R.id.ll_image_bg)
    RelativeLayout llImageBg;

    @InjectView(R.id.tv_photoshenhe)
    TextView tvPhotoshenhe;

    @InjectView(R.id.ll_photoshenhe)
    LinearLayout llPhotoshenhe;

    @InjectView(R.id.tv_statuschangelog)
    TextView tvStatuschangelog;
    @InjectView(R.id.tv_moredesc)
    TextView tvMoredesc;

    /**
     * Listing id from the "id" extra; sent with every detail, cancel and navigation request.
     */
    private String houseId;
    /**
     * Holds "sale" or "rent" as read from the "type" extra; chooses the title and cancel label and
     * is passed with every detail request.
     */
    private String houseType;
    /**
     * Latest detail from the controller; null until the first callback, which is why the click
     * listeners check it before use.
     */
    SaleHouseDetailEntity houseDetail;
    /**
     * Holds the most recently inflated extra row; only used inside the loop in showHouseDetail.
     */
    private View itemView;
    SecondHouseDetailVisitAdapter visitAdapter;
    ArrayList<View> pageViews = new ArrayList<View>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView; requesting a window feature after content is set throws
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myhousedetail);
        // Injection needs the content view in place, and initBlackListManager must follow it
        // because it uses the injected fields at once.
        ButterKnife.inject(this);
        initBlackListManager();
    }

    /**
     * 显示楼盘信息
     *
     * @param houseDetail
     */
    private void showHouseDetail(final DetailHouseEntity houseDetail) {
        // Fills the title, price, agent block and extra attribute rows from the house part of the
        // detail. Price and unit are joined without a space, so a price of "350" with unit "k"
        // shows as "350k".
        tvHousetitle.setText(houseDetail.getTitle());
        tvPrice.setText(houseDetail.getPrice() + houseDetail.getUnit());
        // Without agent info, the agent views and the call and chat buttons keep whatever they
        // held before.
        if (houseDetail.getUserInfo() != null) {
            ImageLoader.getInstance().displayImage(houseDetail.getUserInfo().getAvatar(), ivAgentPhoto);
            tvAgentName.setText(houseDetail.getUserInfo().getUsername());
            tvAgentTel.setText(houseDetail.getUserInfo().getTel());
            ivZan.setVisibility(View.GONE);
            ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The number is read again at tap time, and a null or empty one shows a toast
                    // instead of dialing. ACTION_CALL dials straight away and needs the CALL_PHONE
                    // permission; without it startActivity throws SecurityException.
                    if (houseDetail.getUserInfo().getTel() == null
                            || houseDetail.getUserInfo().getTel().equals("")) {
                        Toast.makeText(MyHouseDetailActivity.this, "经纪人没有留下联系方式", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri
                                .parse("tel:" + houseDetail.getUserInfo().getTel()));
                        startActivity(phoneIntent);
                    }
                }
            });
            ivChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Builds the chat target from the agent's im value, phone, name and avatar;
                    // NavigateManager.Chat opens the conversation with it.
                    UserEntity userEntity = new UserEntity();
                    userEntity.setTarget(houseDetail.getUserInfo().getIm());
                    userEntity.setUser_tel(houseDetail.getUserInfo().getTel());
                    userEntity.setNickname(houseDetail.getUserInfo().getUsername());
                    userEntity.setImg(houseDetail.getUserInfo().getAvatar());
                    NavigateManager.Chat.gotoChat(MyHouseDetailActivity.this, userEntity);
                }
            });
        }

        if (houseDetail.getExtra() != null) {
            // Clears rows from an earlier load first; the callback runs on every reload and would
            // otherwise append a second copy of each row.
            llContainerHouse.removeAllViews();
            for (int i = 0; i < houseDetail.getExtra().size(); i++) {
                // Type 1 rows show one key:value pair and hide the second text. Type 2 rows show
                // two pairs side by side, and any other type adds nothing. For example, key1
                // "Floor" with value1 "5" renders as "Floor:5".
                if (houseDetail.getExtra().get(i).getType() == 1) {
                    // Inflating with a null parent drops the root layout attributes from the XML,
                    // so addView below gives the row the container's default layout params.
                    itemView = LayoutInflater.from(this).inflate(R.layout.layout_doubletext, null);
                    TextView text1 = (TextView) itemView.findViewById(R.id.text01);
                    TextView text2 = (TextView) itemView.findViewById(R.id.text02);
                    text2.setVisibility(View.GONE);
                    text1.setText(houseDetail.getExtra().get(i).getKey1() + ":" + houseDetail.getExtra().get(i).getValue1());
                    llContainerHouse.addView(itemView);
                } else if (houseDetail.getExtra().get(i).getType() == 2) {
                    itemView = LayoutInflater.from(this).inflate(R.layout.layout_doubletext, null);
                    TextView text1 = (TextView) itemView.findViewById(R.id.text01);
                    TextView text2 = (TextView) itemView.findViewById(R.id.text02);
                    text1.setText(houseDetail.getExtra().get(i).getKey1() + ":" + houseDetail.getExtra().get(i).getValue1());
                    text2.setText(houseDetail.getExtra().get(i).getKey2() + ":" + houseDetail.getExtra().get(i).getValue2());
                    llContainerHouse.addView(itemView);
                }
            }
        } else {
            // A null extra list hides the container instead of leaving it empty.
            llContainerHouse.setVisibility(View.GONE);
        }

    }

    /**
     * desc itself must be non-null; only its content is checked.
     */
    private void showDescription(DescriptionEntity desc) {
        // A null or empty description hides the whole block and its "more" link; a nonempty one
        // shows both again.
        if (desc.getContent() == null || desc.getContent().equals("")) {
            llHousedesc.setVisibility(View.GONE);
            tvMoredesc.setVisibility(View.GONE);
        } else {
            tvHousedesc.setText(desc.getContent());
            llHousedesc.setVisibility(View.VISIBLE);
            tvMoredesc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each of the photo, price, status and owner description strings drives its own view, which is
     * hidden when the string is null or empty and shown with the text otherwise. The photo text
     * becomes an underlined link that opens the upload screen with the current image data.
     */
    private void showModifyInfo(final MyHouseModifyEntity modify) {
        if (modify.getImg() == null || modify.getImg().equals("")) {
            llPhotoshenhe.setVisibility(View.GONE);
        } else {
            tvPhotoshenhe.setText(modify.getImg());
            llPhotoshenhe.setVisibility(View.VISIBLE);
            // Underline is added to the paint's other flags, so anti-aliasing stays.
            tvPhotoshenhe.getPaint().setFlags(tvPhotoshenhe.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvPhotoshenhe.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NavigateManager
                            .gotoUploadImageActivity(MyHouseDetailActivity.this, modify.getImg_data(), houseId);
                }
            });
        }
        if (modify.getPrice() == null || modify.getPrice().equals("")) {
            tvPricechangelog.setVisibility(View.GONE);
        } else {
            tvPricechangelog.setText(modify.getPrice());
            tvPricechangelog.setVisibility(View.VISIBLE);
        }

        if (modify.getStatus() == null || modify.getStatus().equals("")) {
            tvStatuschangelog.setVisibility(View.GONE);
        } else {
            tvStatuschangelog.setText(modify.getStatus());
            tvStatuschangelog.setVisibility(View.VISIBLE);
        }
        if (modify.getDesc() == null || modify.getDesc().equals("")) {
            tvOwnerdesc.setVisibility(View.GONE);
        } else {
            tvOwnerdesc.setText(modify.getDesc());
            tvOwnerdesc.setVisibility(View.VISIBLE);
        }

        // Reads houseDetail.getModify() rather than the parameter; called from
        // getMyHouseDetailCallBack both are the same object, so houseDetail must already be
        // assigned. An empty description hides the owner block and labels the button for adding; a
        // present one shows the block and labels the button for editing.
        if (houseDetail.getModify().getDesc() == null || houseDetail.getModify().getDesc().equals("")) {
            llOwnerdesc.setVisibility(View.GONE);
            tvAdd.setText("新增描述");
        } else {
            llOwnerdesc.setVisibility(View.VISIBLE);
            tvAdd.setText("修改描述");
        }
    }

    /**
     * Each reload builds a new adapter over the latest list; a null or empty list hides the whole
     * visit-log container.
     */
    private void showVisitLog(List<FollowVisitEntity> visitList) {
        if (visitList != null && visitList.size() > 0) {
            visitAdapter = new SecondHouseDetailVisitAdapter(this, visitList);
            visitLogList.setAdapter(visitAdapter);

        } else {
            visitLogContainer.setVisibility(View.GONE);
        }
    }

    private void showRoomImages(List<RoomImageEntity> roomImageList) {
        if (roomImageList != null && roomImageList.size() > 0) {
            // The adapter's getCount and instantiateItem read houseDetail, which the callback
            // assigns before calling this method.
            imagesPager.setAdapter(imagePagerAdapter);
            imagesIndicator.setViewPager(imagesPager);
            imagesIndicator.setSnap(true);
        } else {
            // A null or empty list hides the photo area and does not set this adapter on the
            // pager.
            llPhotoview.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the title bar and the owner action buttons, then sends the first detail request. It
     * runs once from onCreate, so the listeners set here stay for the life of the activity and
     * read houseId, houseType and houseDetail only when tapped.
     */
    private void initBlackListManager() {
        // Makes the title frame focusable and focuses it, so it holds focus when the screen opens.
        flHousetitle.setFocusable(true);
        flHousetitle.setFocusableInTouchMode(true);
        flHousetitle.requestFocus();
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tvRight.setVisibility(View.GONE);
        ivZan.setVisibility(View.GONE);
        // Both extras are read unchecked: a missing "type" makes the equals call below throw
        // NullPointerException. A value other than "sale" or "rent" leaves the title and cancel
        // label as the layout defines them.
        houseType = getIntent().getStringExtra("type");
        houseId = getIntent().getStringExtra("id");
        if (houseType.equals("sale")) {
            tvTitle.setText(getResources().getString(R.string.my_sale_house));
            tvCancel.setText("取消出售");
        } else if (houseType.equals("rent")) {
            tvTitle.setText(getResources().getString(R.string.my_rent_house));
            tvCancel.setText("取消出租");
        }

//        取消我的出售或出租
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The controller reports success through myHouseCancel, which reloads the detail.
                control.myHouseCancel(houseId);
            }
        });
//        修改出售或出租价格
        llUpdateprice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads houseDetail at tap time; before the first detail response arrives it is
                // still null, so the tap is ignored until then.
                if (houseDetail == null) return;
                NavigateManager.gotoUpdatePriceActivity(MyHouseDetailActivity.this, houseId, houseType, houseDetail.getHouse().getPrice());
            }
        });
//        提交新图片
        llSubmitphoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (houseDetail == null) return;
                // Opens the upload screen with the image data of the pending changes.
                NavigateManager.gotoUploadImageActivity(MyHouseDetailActivity.this, houseDetail.getModify().getImg_data(), houseId);
            }
        });
//      修改或编辑业主描述
        rlAddspec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (houseDetail == null) return;
                // Passes the current owner description, which may be null or empty.
                NavigateManager.gotoAddHouseDesActivity(MyHouseDetailActivity.this, houseId, houseDetail.getModify().getDesc());
            }
        });
//       经纪人评房
        tvMoredesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (houseDetail == null) return;
                // Uses the id carried in the loaded detail rather than the houseId extra.
                Intent intent = new Intent(MyHouseDetailActivity.this, AgentJudgeListActivity.class);
                intent.putExtra("id", houseDetail.getHouse().getId());
                intent.putExtra("title", "经纪人评房");
                startActivity(intent);
            }
        });
        // First load; the result arrives later through getMyHouseDetailCallBack.
        control.getMyHouseDetail(houseId, houseType);
    }

    /**
     * Controller callback for getMyHouseDetail; the result sits in modelMap under key 1.
     * houseDetail is assigned before the show methods run because showModifyInfo and the image
     * adapter read the field rather than their arguments. The show methods handle null or empty
     * lists and strings. However, the detail and its house, description and modify parts must be
     * non-null.
     */
    public void getMyHouseDetailCallBack() {
        houseDetail = (SaleHouseDetailEntity) modelMap.get(1);
        showHouseDetail(houseDetail.getHouse());
        showVisitLog(houseDetail.getFollowVisit());
        showDescription(houseDetail.getDescription());
        showRoomImages(houseDetail.getRoomImage());
        showModifyInfo(houseDetail.getModify());
    }

    /**
     * 移除我的出售或出租
     */
    public void myHouseCancel() {
        // Confirms the cancellation and requests the detail again, so the screen shows the
        // listing's new state.
        TipDialog.onOKDialog(this, "取消成功");
        control.getMyHouseDetail(houseId, houseType);
    }

    /**
     * Groups the room images three to a page; both the page count and page contents are worked out
     * again from houseDetail on every call.
     */
    private PagerAdapter imagePagerAdapter = new PagerAdapter() {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page from both the pager and pageViews, so neither keeps a destroyed
            // page.
            container.removeView((View) object);
            pageViews.remove(object);
        }

        @Override
        public int getCount() {
            // Page count is the image count divided by three, rounded up: 6 images give 2 pages,
            // and 7 give 7 / 3 + 1 = 3. A null list gives 0.
            int size = 0;
            if (houseDetail.getRoomImage() != null) {
                if (houseDetail.getRoomImage().size() % 3 == 0) {
                    size = houseDetail.getRoomImage().size() / 3;
                } else {
                    size = houseDetail.getRoomImage().size() / 3 + 1;
                }
            } else if (houseDetail.getRoomImage() != null && houseDetail.getRoomImage().equals("")) {
                return 0;
            }

            return size;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {

            super.setPrimaryItem(container, 0, object);
        }

        /**
         * 初始化viewpager
         * @param container
         * @param position
         * @return
         */
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Rebuilds the full grouping on every call, then fills only the page at position.
            final ImageView image1, image2, image3;

            View page = LayoutInflater.from(MyHouseDetailActivity.this).inflate(R.layout.layout_threeimage, null);
            image1 = (ImageView) page.findViewById(R.id.iv_01);
            image2 = (ImageView) page.findViewById(R.id.iv_02);
            image3 = (ImageView) page.findViewById(R.id.iv_03);
            // Each entry is a subList view of the image list: full chunks of three, then one chunk
            // with the remainder. With 8 images, index is 3, the loop adds [0,3) and [3,6), and 8
            // % 3 = 2 adds [6,8).
            final List<List<RoomImageEntity>> lists = new ArrayList<>();
            if (houseDetail.getRoomImage().size() == 1) {
                lists.add(0, houseDetail.getRoomImage().subList(0, 1));
            } else if (houseDetail.getRoomImage().size() == 2) {
                lists.add(0, houseDetail.getRoomImage().subList(0, 2));
            } else if (houseDetail.getRoomImage().size() == 3) {
                lists.add(0, houseDetail.getRoomImage().subList(0, 3));
            } else if (houseDetail.getRoomImage().size() > 3) {
                if (houseDetail.getRoomImage().size() % 3 == 0) {
                    int j = 0;
                    int s = houseDetail.getRoomImage().size() / 3;
                    for (int i = 0; i < s; i++) {
                        lists.add(i, houseDetail.getRoomImage().subList(j, j + 3));
                        j = j + 3;
                    }
                } else {
                    int j = 0;
                    int index = houseDetail.getRoomImage().size() / 3 + 1;
                    for (int i = 0; i < index - 1; i++) {
                        lists.add(i, houseDetail.getRoomImage().subList(j, j + 3));
                        j = j + 3;
                    }

                    if (houseDetail.getRoomImage().size() % 3 == 2) {
                        lists.add(index - 1, houseDetail.getRoomImage().subList(houseDetail.getRoomImage().size() - 2, houseDetail.getRoomImage().size()));
                    } else if (houseDetail.getRoomImage().size() % 3 == 1) {
                        lists.add(index - 1, houseDetail.getRoomImage().subList(houseDetail.getRoomImage().size() - 1, houseDetail.getRoomImage().size()));
                    }
                }
            }

            // Only the last page can be partial, and only when the count is not a multiple of
            // three. With 7 images there are 3 chunks, and position 2 takes the remainder-1
            // branch, loading just image1; image2 and image3 keep the layout's defaults.
            if (position >= lists.size() - 1 && houseDetail.getRoomImage().size() % 3 != 0) {
                if (houseDetail.getRoomImage().size() % 3 == 1 && position == lists.size() - 1) {
                    // Only an image whose full url starts with "http" loads its small_url; any
                    // other image is given an empty uri.
                    if (lists.get(lists.size() - 1).get(0).getUrl().startsWith("http")) {
                        ImageLoader.getInstance().displayImage(lists.get(lists.size() - 1).get(0).getSmall_url(), image1);
                    } else {
                        ImageLoader.getInstance().displayImage("", image1);
                    }

                    // pageViews holds the live pages; destroyItem removes them again.
                    pageViews.add(page);
                } else if (houseDetail.getRoomImage().size() % 3 == 2 && position == lists.size() - 1) {
                    if (lists.get(lists.size() - 1).get(0).getUrl().startsWith("http")) {
                        ImageLoader.getInstance().displayImage(lists.get(lists.size() - 1).get(0).getSmall_url(), image1);
                    } else {
                        ImageLoader.getInstance().displayImage("", image1);
                    }
                    if (lists.get(lists.size() - 1).get(1).getUrl().startsWith("http")) {
                        ImageLoader.getInstance().displayImage(lists.get(lists.size() - 1).get(1).getSmall_url(), image2);
                    } else {
                        ImageLoader.getInstance().displayImage("", image2);
                    }
                    pageViews.add(page);
                }
            } else {

                // Full page: all three slots of the chunk are filled.
                if (lists.get(position).get(0).getUrl().startsWith("http")) {
                    ImageLoader.getInstance().displayImage(lists.get(position).get(0).getSmall_url(), image1);
                } else {
                    ImageLoader.getInstance().displayImage("", image1);
                }

                if (lists.get(position).get(1).getUrl().startsWith("http")) {
                    ImageLoader.getInstance().displayImage(lists.get(position).get(1).getSmall_url(), image2);
                } else {
                    ImageLoader.getInstance().displayImage("", image2);
                }

                if (lists.get(position).get(2).getUrl().startsWith("http")) {
                    ImageLoader.getInstance().displayImage(lists.get(position).get(2).getSmall_url(), image3);
                } else {
                    ImageLoader.getInstance().displayImage("", image3);
                }
                pageViews.add(page);
            }
            // The pager may create pages out of order or again after they are destroyed, so the
            // page just built is added directly.
            container.addView(page);

            // Collects every image url and type in list order for the image viewer. The single
            // PhotoNewEntity holds all the urls, and its type ends up as the type of the last
            // image.
            PhotoNewEntity photoNewEntity = new PhotoNewEntity();
            ArrayList<String> photo_url = new ArrayList<String>();
            final ArrayList<String> types = new ArrayList<String>();
            ArrayList<PhotoNewEntity> list = new ArrayList<PhotoNewEntity>();
            for (int k = 0; k < houseDetail.getRoomImage().size(); k++) {
                photo_url.add(houseDetail.getRoomImage().get(k).getUrl());
                types.add(houseDetail.getRoomImage().get(k).getImage_type());
                photoNewEntity.setPhoto_url(photo_url);
                photoNewEntity.setType(houseDetail.getRoomImage().get(k).getImage_type());
            }
            list.add(photoNewEntity);
            final ArrayList<PhotoNewEntity> finalList = list;
            image1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyHouseDetailActivity.this, ImagePagerActivity.class);
                    intent.putExtra("date", types);
                    intent.putExtra("list", finalList);
                    // position * 3 plus the slot number maps a tap to the image's index in the
                    // full list: image2 on page 2 opens index 2 * 3 + 1 = 7.
                    intent.putExtra("position", position * 3);
                    intent.putExtra("title", "图片浏览");
                    startActivity(intent);
                    // The slide animation is set right after startActivity so it applies to this
                    // transition.
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
            });
            image2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyHouseDetailActivity.this, ImagePagerActivity.class);
                    intent.putExtra("date", types);
                    intent.putExtra("list", finalList);
                    intent.putExtra("position", position * 3 + 1);
                    intent.putExtra("title", "图片浏览");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
            });
            image3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyHouseDetailActivity.this, ImagePagerActivity.class);
                    intent.putExtra("date", types);
                    intent.putExtra("list", finalList);
                    intent.putExtra("position", position * 3 + 2);
                    intent.putExtra("title", "图片浏览");
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                }
            });

            return page;
        }
    };

    /**
     * Reloads on every resume: right after onCreate's request on first show, and on each return
     * from the price, upload, description or review screens started here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        control.getMyHouseDetail(houseId, houseType);
    }
}
