/*
 * Displays one rented house: its details, rent, completion and end dates, and the agent with call,
 * chat and comment buttons. onCreate and onResume both ask the inherited control for the record by
 * the "id" extra. getMyRentHouseCallback, not called in this class, reads the result from modelMap
 * and binds it in three steps. Because onResume follows onCreate, the first display requests the
 * record twice, and every resume rebinds all views and listeners.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AgentInfomationEntity;
import com.dalmevio.chow.entity.MyRentHouseDetailEntity;
import com.dalmevio.chow.entity.MyRentedHouseEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyRentHouseActivity extends BaseActivity<SingleControl> {
    LinearLayout llBack;
    TextView tvTitle;
    TextView tvRight;
    LinearLayout llTop;
    CircleImageView ivAgentPhoto;
    LinearLayout llPhoto;
    TextView tvAgentName;
    TextView tvAgentTel;
    ImageView ivZan;
    ImageView ivChat;
    ImageView ivCall;
    LinearLayout llMenu;
    LinearLayout llBottom;
    TextView tvHouseTitle;
    TextView tvPrice;
    FrameLayout flHouseTitle;
    TextView tvHouseSpec;
    TextView tvArea;
    TextView tvFloor;
    TextView tvDirection;
    TextView tvPurpose;
    TextView tvCompleteDate;
    TextView tvEndDate;
    /**
     * Latest record from getMyRentHouseCallback. It is null until the first callback and is read
     * again when the comment button is tapped.
     */
    MyRentHouseDetailEntity detail;
    TextView tvLine1;
    TextView tvLine2;
    private String houseId;

    // Inserts a comma every three digits, counting from the right
    private static String formatWithCommas(String str) {
        // Works on the reversed digits so groups of three start from the right. For example,
        // "1234567" reverses to "7654321", the loop builds "765,432," and then appends the
        // leftover "1", and reversing "765,432,1" gives "1,234,567".
        String source = new StringBuilder(str).reverse().toString();
        String target = "";
        for (int i = 0; i < source.length(); i++) {
            if (i * 3 + 3 > source.length()) {
                target += source.substring(i * 3, source.length());
                break;
            }
            target += source.substring(i * 3, i * 3 + 3) + ",";
        }
        // When the length is a multiple of three, the last pass appends an empty remainder after a
        // comma ("123456" gives "654,321,"), so the trailing comma is removed here. An empty
        // string returns empty.
        if (target.endsWith(",")) {
            target = target.substring(0, target.length() - 1);
        }
        return new StringBuilder(target).reverse().toString();
    }

    private void bindAgent(final AgentInfomationEntity agent) {
        // A null agent leaves the agent views and buttons untouched.
        if (agent != null) {
            ImageLoader.getInstance().displayImage(
                    agent.getAvatar(), ivAgentPhoto);
            tvAgentName.setText(agent.getUsername());
            tvAgentTel.setText(agent.getTel());
            ivCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(agent.getTel()!=null&&!agent.getTel().equals("")){
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri
                                .parse("tel:" + agent.getTel()));
                        startActivity(intent);
                    }else {
                        Toast.makeText(MyRentHouseActivity.this,"经纪人没有留下联系方式",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            ivChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the chat target from the agent's im id, phone, name and avatar and
                    // hands it to the chat screen.
                    UserEntity entity = new UserEntity();
                    entity.setTarget(agent.getIm());
                    entity.setUser_tel(agent.getTel());
                    entity.setNickname(agent.getUsername());
                    entity.setImg(agent.getAvatar());
                    NavigateManager.Chat.gotoChat(MyRentHouseActivity.this, entity);
                }
            });
        }
    }


    private void bindHouse(MyRentedHouseEntity house) {
        // A null house leaves the detail views as they were; each label joins a fixed caption with
        // the raw value.
        if (house != null) {
            tvHouseTitle.setText(house.getTitle());
            tvHouseSpec.setText("户型：" + house.getRoom() + "室" +
                    house.getLiving_room() + "厅" +
                    house.getWashroom() + "卫");
            tvDirection.setText("朝向：" + house.getDirection());

            tvArea.setText("面积：" + house.getArea() + "㎡");
            tvFloor.setText("楼层：" + house.getFloor() + "/" + house.getTop_floor());
            tvPurpose.setText("用途：" + house.getPurpose());
        }
    }

    private void initBlackListManager() {
        // This method has no null check, so detail and its payment must be present, since
        // StringBuilder throws on a null string. The payment is grouped by formatWithCommas and
        // given the 元 unit.
        tvPrice.setText(formatWithCommas(detail.getPayment()) + "元");
        tvCompleteDate.setText("成交时间：" + detail.getComplete_date());
        tvEndDate.setText("到期时间：" + detail.getRent_end());
        tvLine1.setVisibility(View.VISIBLE);
        ivZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the comment screen for the agent, passing the agent id as a string and the
                // deal id prefixed with "deal:".
                if (detail.getUserInfo() != null) {
                    NavigateManager.gotoCommentActivity(MyRentHouseActivity.this, "" + detail.getUserInfo().getId(), "deal:" + detail.getDeal_id(), detail.getUserInfo());
                }
            }
        });
    }

    public void getMyRentHouseCallback() {
        // Must come before the three calls below, because initBlackListManager reads detail
        // directly.
        detail = (MyRentHouseDetailEntity) modelMap.get(1);
        bindHouse(detail.getHouseInfo());
        initBlackListManager();
        bindAgent(detail.getUserInfo());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // requestWindowFeature has to be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myrenthouse);
        ButterKnife.inject(this);
        initTitleBar(getResources().getString(R.string.my_rent_house));
        houseId = getIntent().getStringExtra("id");
        control.getMyRentHouse(houseId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        control.getMyRentHouse(houseId);
    }
}
