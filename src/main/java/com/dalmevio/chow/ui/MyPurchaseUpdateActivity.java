/*
 * Shows a client's purchase or rental demand for editing, with the agent's avatar, name and phone,
 * and sends the edited values through the inherited control. onCreate reads the client record from
 * the launching intent before initBlackListManager fills the form and wires the call button, so
 * that order must hold. Tapping the update text sends the fields' current text to
 * control.updateMyPurchase. updateMyPurchaseCallBack is not called in this class; it shows a
 * success toast and closes the screen.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.MyClientEntity;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyPurchaseUpdateActivity extends BaseActivity<SingleControl> {
    LinearLayout llBack;
    TextView tvTitle;
    TextView tvRight;
    CircleImageView ivMypurchaseAgentPhoto;
    LinearLayout llMypurchasePhoto;
    TextView tvMypurchaseAgentName;
    TextView tvMypurchaseAgentTel;
    ImageView ivLlMypurchaseChat;
    ImageView ivMypurchaseCall;
    LinearLayout llMypurchaseMenu;
    EditText etMypurchaseArea;
    EditText etMypurchasePrice01;
    TextView tvPurchasePrice01;
    EditText etMypurchasePrice02;
    TextView tvPurchasePrice02;
    EditText etMypurchaseSquare01;
    EditText etMypurchaseSquare02;
    EditText etMypurchaseHousetype01;
    EditText etMypurchaseHousetype02;
    TextView tvMyPurchaseUpdate;
    /**
     * Record being edited. It is set once in onCreate from the "entity" extra and read by the form
     * setup, the call button and the update request.
     */
    private MyClientEntity client;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_purchase_update);
        ButterKnife.inject(this);
        initTitleBar(getResources().getString(R.string.my_purchase_house_update));
        // Must run before initBlackListManager, which reads client on its first line.
        client = (MyClientEntity)getIntent().getSerializableExtra("entity");
        initBlackListManager();
        tvMyPurchaseUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments go in EallApi.updateMyPurcahse's order: id, area, then each pair max
                // first (house type, price, square); a blank field is sent as an empty string.
                control.updateMyPurchase(client.getId(),etMypurchaseArea.getText().toString(),etMypurchaseHousetype02.getText().toString(),etMypurchaseHousetype01.getText().toString(),etMypurchasePrice02.getText().toString(),etMypurchasePrice01.getText().toString(),etMypurchaseSquare02.getText().toString(),etMypurchaseSquare01.getText().toString());
            }
        });
    }

    /**
     * Copies the record's region, price, area and room ranges into the edit fields, picks the
     * price unit labels from the type, then shows the agent and sets up the call button.
     */
    private void initBlackListManager() {
        etMypurchaseArea.setText(client.getPrefer_region());
        etMypurchaseArea.setClickable(false);
        etMypurchasePrice01.setText(client.getPay_min());
        etMypurchasePrice02.setText(client.getPay_max());
        etMypurchaseSquare01.setText(client.getArea_min());
        etMypurchaseSquare02.setText(client.getArea_max());
        etMypurchaseHousetype01.setText(client.getRoom_min());
        etMypurchaseHousetype02.setText(client.getRoom_max());
        // The two purchase types get the 万 labels and the two rental types get the 元 labels; any
        // other type leaves the labels as the layout defines them.
        if(client.getType().equals("求购")||client.getType().equals("已购")){
            tvPurchasePrice01.setText("万 一 ");
            tvPurchasePrice02.setText("万");
        }else  if(client.getType().equals("求租")||client.getType().equals("已租")){
            tvPurchasePrice01.setText("元 一 ");
            tvPurchasePrice02.setText("元");
        }
        // An empty avatar uses the bundled default image instead of asking ImageLoader to load it.
        if(IsNullOrEmpty.isEmpty(client.getUserInfo().getAvatar())){
            ivMypurchaseAgentPhoto.setImageResource(R.drawable.default_agent_head);
        }else {
            ImageLoader.getInstance().displayImage(client.getUserInfo().getAvatar(),ivMypurchaseAgentPhoto);
        }
        tvMypurchaseAgentName.setText(client.getUserInfo().getUsername());
        tvMypurchaseAgentTel.setText(client.getUserInfo().getTel());

        ivMypurchaseCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Dials only when the agent's number is non-null and non-empty, otherwise it shows
                // a toast. ACTION_CALL places the call directly and needs the CALL_PHONE
                // permission.
                if(client.getUserInfo().getTel()!=null&&!client.getUserInfo().getTel().equals("")){
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri
                            .parse("tel:" + client.getUserInfo().getTel()));
                    startActivity(intent);
                }else {
                    Toast.makeText(MyPurchaseUpdateActivity.this,"经纪人没有留下联系方式",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows the success toast, then finishes the activity, which returns to the previous screen.
     */
    public void updateMyPurchaseCallBack(){
        Toast.makeText(this,"修改成功",Toast.LENGTH_SHORT).show();
        finish();
    }
}
