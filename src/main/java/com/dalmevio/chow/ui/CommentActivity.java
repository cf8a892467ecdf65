package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AgentInfomationEntity;
import com.dalmevio.chow.entity.CommentInfoEntity;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.TipTool;

/**
 * 对一次成交或带看的经纪人评价（专业知识、响应速度、服务态度 + 文字）。extras："user_id" 经纪人，
 * "type" 评价对象（"deal:&lt;id&gt;" | "visit:&lt;id&gt;"），"userinfo" 经纪人信息。先取已有评价
 * (customer/getEvaluation)，评过的只读显示；提交到 customer/saveEvaluation。
 */
public class CommentActivity extends BaseActivity<SingleControl> {

	private RatingBar knowledgeBar;
	private RatingBar speedBar;
	private RatingBar attitudeBar;
	private EditText contentInput;
	private TextView descView;
	private String userId;
	private String type;
	private boolean commented;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		knowledgeBar = (RatingBar) findViewById(R.id.rb_comment_knowledge);
		speedBar = (RatingBar) findViewById(R.id.rb_comment_speed);
		attitudeBar = (RatingBar) findViewById(R.id.rb_comment_attitude_score);
		contentInput = (EditText) findViewById(R.id.et_comment);
		descView = (TextView) findViewById(R.id.tv_comment_desc);
		userId = getIntent().getStringExtra("user_id");
		type = getIntent().getStringExtra("type");
		AgentInfomationEntity agent = (AgentInfomationEntity) getIntent().getSerializableExtra("userinfo");
		initActionBar(true, getString(R.string.title_agent_comment, agent == null ? "" : agent.getUsername()));
		control.getCommentInfo(type);
	}

	private float score(String value) {
		try {
			return TextUtils.isEmpty(value) ? 0 : Float.parseFloat(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * An earlier evaluation is shown read-only and the submit action is removed.
	 */
	public void getCommentInfoCallback() {
		CommentInfoEntity info = (CommentInfoEntity) modelMap.get(1);
		if (info == null) {
			return;
		}
		if (!TextUtils.isEmpty(info.getDesc())) {
			descView.setVisibility(View.VISIBLE);
			descView.setText(info.getDesc());
		}
		float knowledge = score(info.getScore_knowledge());
		if (knowledge > 0) {
			commented = true;
			knowledgeBar.setRating(knowledge);
			speedBar.setRating(score(info.getScore_speed()));
			attitudeBar.setRating(score(info.getScore_attitude()));
			contentInput.setText(info.getContent());
			knowledgeBar.setIsIndicator(true);
			speedBar.setIsIndicator(true);
			attitudeBar.setIsIndicator(true);
			contentInput.setEnabled(false);
			supportInvalidateOptionsMenu();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (!commented) {
			getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.commit, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_report) {
			if (knowledgeBar.getRating() == 0 || speedBar.getRating() == 0 || attitudeBar.getRating() == 0) {
				TipTool.onCreateToastDialog(this, getString(R.string.warning_comment_rating));
			} else {
				// Arguments in the order EallApi.submitMyComment takes them: type, user_id, content,
				// score_knowledge, score_speed, score_attitude.
				control.submitMyComment(type, userId, contentInput.getText().toString().trim(),
						String.valueOf((int) knowledgeBar.getRating()), String.valueOf((int) speedBar.getRating()),
						String.valueOf((int) attitudeBar.getRating()));
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void submitMyCommentCallBack() {
		TipTool.onCreateTip(this, getString(R.string.comment_success), TipTool.Status.RIGHT);
		setResult(RESULT_OK);
		finish();
	}
}
