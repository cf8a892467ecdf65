/*
 * Lists the judgements for one agent in a plain ListView under a custom title bar. onCreate hides
 * the window title, sets the layout, binds the views, sets the title from the "title" extra and
 * asks control for the list for the "id" extra. getAgentJudgeList then reads the result from
 * modelMap and attaches an adapter.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AgentJudgeListEntity;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.ui.adapter.AgentJudgeListAdapter;
import com.dalmevio.chow.ui.control.PageControl;
import com.dalmevio.chow.widget.CircleImageView;

import java.util.List;

public class AgentJudgeListActivity extends BaseActivity<PageControl> {

	AgentJudgeListAdapter judgeListAdapter;
	List<AgentJudgeListEntity> judgeList;
	@InjectView(R.id.ll_back)
	LinearLayout llBack;
	@InjectView(R.id.tv_title)
	TextView tvTitle;
	@InjectView(R.id.tv_right)
	TextView tvRight;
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
	@InjectView(R.id.iv_chat)
	ImageView ivChat;
	@InjectView(R.id.iv_call)
	ImageView ivCall;
	@InjectView(R.id.ll_menu)
	LinearLayout llMenu;
	@InjectView(R.id.ll_bottom)
	LinearLayout llBottom;
	@InjectView(R.id.lv_mylist)
	ListView lvMylist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView, which Android enforces by
		// throwing. control is set only once super.onCreate has run initVar, so the request comes
		// after that call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_mylistview);
		ButterKnife.inject(this);
		initTitleBar(getIntent().getStringExtra("title"));

		control.getAgentJudgeList(getIntent().getStringExtra("id"));
	}

	public void getAgentJudgeList() {
		// Each call reads the list under GInteger(1) and builds a fresh adapter, which replaces
		// any earlier adapter instead of updating it.
		judgeList = (modelMap.getList(new ModelMap.GInteger(1)));
		judgeListAdapter = new AgentJudgeListAdapter(this, judgeList);
		lvMylist.setAdapter(judgeListAdapter);

	}

}
