package com.dalmevio.chow.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RatingBar;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.TipTool;

/**
 * 评价经纪人：服务、专业、诚信三项打分加文字，提交到 customer/addAgentEvaluation。extras "id"
 * (经纪人) 和 "agent_name"；成功后 RESULT_OK 返回，经纪人页据此刷新。
 */
public class AgentCommentActivity extends BaseActivity<SingleControl> {

	private RatingBar serviceBar;
	private RatingBar professionalBar;
	private RatingBar honestBar;
	private EditText contentInput;
	private String agentId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agent_comment);
		serviceBar = (RatingBar) findViewById(R.id.rb_agent_service);
		professionalBar = (RatingBar) findViewById(R.id.rb_agent_professional);
		honestBar = (RatingBar) findViewById(R.id.rb_agent_honest);
		contentInput = (EditText) findViewById(R.id.et_agent_comment);
		agentId = getIntent().getStringExtra("id");
		initActionBar(true, getString(R.string.title_agent_comment, getIntent().getStringExtra("agent_name")));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.commit, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_report) {
			// Every score needs at least one star; the text is optional.
			if (serviceBar.getRating() == 0 || professionalBar.getRating() == 0 || honestBar.getRating() == 0) {
				TipTool.onCreateToastDialog(this, getString(R.string.warning_comment_rating));
			} else {
				control.addAgentEvaluation(agentId, serviceBar.getRating(), professionalBar.getRating(),
						honestBar.getRating(), contentInput.getText().toString().trim());
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void addAgentEvaluationCallback() {
		TipTool.onCreateTip(this, getString(R.string.comment_success), TipTool.Status.RIGHT);
		setResult(Activity.RESULT_OK);
		finish();
	}
}
