/*
 * Shows a housing market quote screen with a summary header, a line chart and two price lists. The
 * chart switches between price series (all, or by room count) and demand series (per month or per
 * day). onCreate binds the views, reads the screen width and starts a data request through control
 * with an empty community id. getHangQingCallback reads the loaded HangqingEntity from modelMap
 * under key 1, builds the list adapters, fills the header, installs the radio-group listeners and
 * draws the all-price chart. Picking a community in the search screen returns result code 1009,
 * which starts a new request for that community. The chart column width and blank label are
 * written to static fields of LineView and EALLParameters, so they are shared beyond this
 * activity.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.constant.EALLParameters;
import com.dalmevio.chow.entity.HangqingEntity;
import com.dalmevio.chow.entity.MarketChildEntity;
import com.dalmevio.chow.entity.MarketEntity;
import com.dalmevio.chow.entity.filter.type.EFilterList;
import com.dalmevio.chow.ui.adapter.AreaPriceAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.DisplayUtil;
import com.dalmevio.chow.views.LineView;
import com.dalmevio.chow.views.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * control and modelMap, used below but not declared here, are inherited from BaseActivity.
 */
public class HangQingActivity extends BaseActivity<SingleControl>{

	/**
	 * These view fields are package-private so the generated injector can assign them, and they
	 * stay null until onCreate calls ButterKnife.inject.
	 */
	LinearLayout backLayout;
	TextView rightText;
	TextView cityText;
	TextView timeText;
	TextView priceText;
	TextView priceChangeText;
	TextView unitsText;
	TextView title1Text;
	TextView content1Text;
	TextView title2Text;
	TextView content2Text;
	TextView title3Text;
	TextView content3Text;
	RadioButton tab0Button;
	RadioButton tab1Button;
	RadioGroup classGroup;
	ImageView bottomLine01;
	ImageView bottomLine02;
	RadioButton allButton;
	RadioButton oneRoomButton;
	RadioButton twoRoomButton;
	RadioButton threeRoomButton;
	RadioGroup priceGroup;
	RadioButton monthButton;
	RadioButton dayButton;
	RadioGroup gongxuGroup;
	LineView lineView;
	ImageView areaPriceIcon;
	MyListView areaPriceList;
	TextView communityPriceText;
	RadioButton tab2Button;
	RadioButton tab3Button;
	RadioGroup upDownGroup;
	ImageView bottomLine03;
	ImageView bottomLine04;
	MyListView communityPriceList;
	TextView unitText;
	TextView numsText;
	LinearLayout lineContainer;
	EditText searchEdit;
	RelativeLayout dealListLayout;
	TextView averagePriceText;
	TextView upDownRangeText;
	
	
	/**
	 * Set in getHangQingCallback; setupTabListeners runs only after this assignment, so its
	 * listeners can dereference it.
	 */
	HangqingEntity hangQingEntity;
	private int screenWidth; //屏幕宽度
	/**
	 * Screen width converted to dip in initBlackListManager; it drives the chart column width and
	 * is passed to every AreaPriceAdapter.
	 */
	private int screenWidthDip;//屏幕宽度dip
	private int columnCount;  //横轴列数
	/**
	 * Passed as the chart's blank label: priceUnit for price series, countUnit for demand series.
	 */
	private String priceUnit = "元";
	private String countUnit = "次";
	private MarketEntity market;
	/**
	 * Both are taken from the search screen's result in onActivityResult.
	 */
	private String communityName;
	private String communityId;
	/**
	 * 折线图表
	 */
	private void showMarketChart(MarketChildEntity marketChildEntity,String unit){
		// Example for a 360 dip screen: 5 columns gives 360/5 = 72 dip per column, while 12
		// columns gives 360/8 = 45 dip, so at most 8 columns fit across the screen width. Integer
		// division applies, and an empty cols list throws ArithmeticException.
		columnCount = marketChildEntity.getCols().size();
		EALLParameters.blankValue = unit;
		if (columnCount < 8) {
			LineView.columnWidth = DisplayUtil.dip2px(HangQingActivity.this, (screenWidthDip / columnCount));
		}else {
			LineView.columnWidth = DisplayUtil.dip2px(HangQingActivity.this, (screenWidthDip / 8));
		}
		
		//纵轴最大值留出余量
		lineView.yMax = (int) (marketChildEntity.getMax() * 4.0 / 3.0);
		
		ArrayList<ArrayList<Integer>> dataList = new ArrayList<ArrayList<Integer>>();
		ArrayList<String> bottomTexts = new ArrayList<String>();
		for (int i = 0; i < columnCount; i++) {
			String title = marketChildEntity.getCols().get(i);
			bottomTexts.add(title);
		}
		lineView.setBottomTextList(bottomTexts);
		
		ArrayList<ArrayList<Integer>> originaDatalListsList = new ArrayList<ArrayList<Integer>>();

		// Each series must hold at least columnCount values. Each value is parsed as a double and
		// truncated, so "12.9" becomes 12, and a non-numeric string throws NumberFormatException.
		for (int i = 0; i < marketChildEntity.getDate().size(); i++) {
			// data and data1 hold the same values as two separate list objects, so the two
			// LineView setters never receive the same list.
			ArrayList<Integer> data = new ArrayList<Integer>();
			ArrayList<Integer> data1 = new ArrayList<Integer>();
			for (int j = 0; j < columnCount; j++) {
				double y = Double.parseDouble(marketChildEntity.getDate().get(i).getValues().get(j));
				data.add((int) y);
				data1.add((int) y);
			}
			originaDatalListsList.add(data1);
			dataList.add(data);
		}

		lineView.setOriginaDatalListsList(originaDatalListsList);
		
		List<String> titlesList = new ArrayList<String>();
		String [] typeTexts = new String[marketChildEntity.getDate().size()];
		String [] colorValues = new String[marketChildEntity.getDate().size()];
		// titles, typeTexts and colorValues are parallel by series index, so series i gets title i
		// and color i.
		for (int i = 0; i < marketChildEntity.getDate().size(); i++) {
			titlesList.add(marketChildEntity.getDate().get(i).getTitle());
			typeTexts[i] = marketChildEntity.getDate().get(i).getTitle();
			colorValues[i] = marketChildEntity.getDate().get(i).getColor();
		}

		lineView.addType(titlesList);
		lineView.setTypeTexts(typeTexts);
		lineView.setColorArray(colorValues);
		lineView.setYNums(4);
		lineView.setDataList(dataList);
	}
	
	
	/**
	 * Must run before any chart or adapter is built, because both read screenWidthDip; onCreate
	 * calls it before starting the data request.
	 */
	private void initBlackListManager() { 
		//初始化每一列的宽度
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenWidthDip = DisplayUtil.px2dip(this, screenWidth);
		
		
		backLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				HangQingActivity.this.finish();
			}
		});

		// Starting underline state: the first tab of each pair is highlighted, matching the
		// all-price chart and rise list that getHangQingCallback shows.
		bottomLine01.setImageResource(com.dalmevio.chow.msezhonghuan.R.color.main_color);
		bottomLine02.setImageResource(com.dalmevio.chow.msezhonghuan.R.color.line_bg);
		bottomLine03.setImageResource(com.dalmevio.chow.msezhonghuan.R.color.main_color);
		bottomLine04.setImageResource(com.dalmevio.chow.msezhonghuan.R.color.line_bg);
		
		// Opens the filter search with request code 1000; onActivityResult matches the reply only
		// by result code 1009 and does not check the request code.
		searchEdit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent filterIntent = new Intent(HangQingActivity.this,FilterSearchActivity.class);
				filterIntent.putExtra("filterListType",EFilterList.TYPE_HOUSE_ERP);
				filterIntent.putExtra("isflag" , true);
				startActivityForResult(filterIntent, 1000);
			}
		});
	}
	
	
	/**
	 * Copies header texts from hangQingEntity, so it must run after that field is set.
	 */
	private void fillSummary(){
		//加载头部信息
		//地区
		cityText.setText(hangQingEntity.getZone_name());
		communityPriceText.setText("统计范围["+hangQingEntity.getZone_name()+"]");
		
		content1Text.setText(hangQingEntity.getClient_house_add_rate());
		content2Text.setText(hangQingEntity.getDeal_num());
		content3Text.setText(hangQingEntity.getVisit_num());
		
		// The arrow follows price_direction: "up" appends an up arrow, "down" a down arrow.
		String direction = hangQingEntity.getPrice_direction();
		// Example: description "2.1%" with direction "up" shows "2.1%↑". Any other direction,
		// including null, adds no arrow, since "up".equals(null) is false.
		priceChangeText.setText(hangQingEntity.getUnit_price_desc()
				+ ("up".equals(direction) ? "↑" : "down".equals(direction) ? "↓" : ""));
		priceText.setText(hangQingEntity.getUnit_price());
		
		timeText.setText("·"+hangQingEntity.getMonth()+"参考均价");
		numsText.setText(hangQingEntity.getNinety_day_deal_num());
		
		averagePriceText.setText(hangQingEntity.getMonth()+"各区参考均价");
		upDownRangeText.setText("近一年涨跌幅排行榜");
	}
	/**
	 * Installs four listeners. classGroup switches between the price and demand charts and shows
	 * only the matching sub-group, while the sub-groups redraw the chart for the chosen series.
	 * upDownGroup swaps the community list between rising and falling prices.
	 */
	private void setupTabListeners(){
		classGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_tab0:
					
					
					bottomLine01.setImageResource(com.dalmevio.chow.msezhonghuan.R.color.main_color);
					bottomLine02.setImageResource(com.dalmevio.chow.msezhonghuan.R.color.line_bg);
					gongxuGroup.setVisibility(View.GONE);
					priceGroup.setVisibility(View.VISIBLE);
					
					showMarketChart(hangQingEntity.getMarket().getPrice_market_all(),priceUnit);
					// Resets the sub-group to its first option. If that changes the checked
					// button, the priceGroup listener fires and draws the same all-price chart a
					// second time.
					allButton.setChecked(true);
					
					break;
				case R.id.rb_tab1:
					bottomLine01.setImageResource(com.dalmevio.chow.msezhonghuan.R.color.line_bg);
					bottomLine02.setImageResource(com.dalmevio.chow.msezhonghuan.R.color.main_color);
					priceGroup.setVisibility(View.GONE);
					gongxuGroup.setVisibility(View.VISIBLE);
					
					showMarketChart(hangQingEntity.getMarket().getRemand_market_month(),countUnit);
					// Same pattern for demand: if the checked button changes, the gongxuGroup
					// listener redraws the monthly series.
					monthButton.setChecked(true);
					break;
				
				
				default:
					break;
				}
			}
		});
		
		upDownGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				AreaPriceAdapter areaPriceAdapter;
				switch (checkedId) {
				case R.id.rb_tab2:
					bottomLine03.setImageResource(com.dalmevio.chow.msezhonghuan.R.color.main_color);
					bottomLine04.setImageResource(com.dalmevio.chow.msezhonghuan.R.color.line_bg);
					// Builds a fresh adapter on each switch, with the same flags
					// getHangQingCallback uses for the initial rise list.
					areaPriceAdapter = new AreaPriceAdapter(HangQingActivity.this,hangQingEntity.getRise_price(),screenWidthDip,false,true);
					communityPriceList.setAdapter(areaPriceAdapter);
					areaPriceAdapter.notifyDataSetChanged();
					break;
				case R.id.rb_tab3:
					bottomLine03.setImageResource(com.dalmevio.chow.msezhonghuan.R.color.line_bg);
					bottomLine04.setImageResource(com.dalmevio.chow.msezhonghuan.R.color.main_color);
					areaPriceAdapter = new AreaPriceAdapter(HangQingActivity.this,hangQingEntity.getFall_price(),screenWidthDip,false,true);
					communityPriceList.setAdapter(areaPriceAdapter);
					areaPriceAdapter.notifyDataSetChanged();
					break;
				
				
				default:
					break;
				}
			}
		});
		
		priceGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_all:
					showMarketChart(hangQingEntity.getMarket().getPrice_market_all(),priceUnit);
					break;
				case R.id.rb_1:
					showMarketChart(hangQingEntity.getMarket().getPrice_market_one_room(),priceUnit);
					break;
				case R.id.rb_2:
					showMarketChart(hangQingEntity.getMarket().getPrice_market_two_room(),priceUnit);
					break;
				case R.id.rb_3:
					showMarketChart(hangQingEntity.getMarket().getPrice_market_three_room(),priceUnit);
					break;
				

				default:
					break;
				}
			}
		});
		
		gongxuGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_month:
					showMarketChart(hangQingEntity.getMarket().getRemand_market_month(),countUnit);
					break;
				case R.id.rb_day:
					showMarketChart(hangQingEntity.getMarket().getRemand_market_day(),countUnit);
					break;
				
				default:
					break;
				}
			}
		});
	}
	
	 /**
	  * Order matters: the entity is stored before the adapters, the header and the listeners read
	  * it. Calling this again after a new community replaces the adapters and the listeners,
	  * because setOnCheckedChangeListener keeps only the latest listener.
	  */
	 public void getHangQingCallback(){
		// The cast assumes key 1 in modelMap holds a HangqingEntity; any other type throws
		// ClassCastException.
		hangQingEntity =	(HangqingEntity) modelMap.get(1);
		market = hangQingEntity.getMarket();
		AreaPriceAdapter areaPriceAdapter = new AreaPriceAdapter(HangQingActivity.this,hangQingEntity.getRefer(),screenWidthDip,true,false);
		areaPriceList.setAdapter(areaPriceAdapter);
		
		AreaPriceAdapter communityPriceAdapter = new AreaPriceAdapter(HangQingActivity.this,hangQingEntity.getRise_price(),screenWidthDip,false,true);
		communityPriceList.setAdapter(communityPriceAdapter);
		
		//加载头部信息
		fillSummary();
		setupTabListeners();
		showMarketChart(hangQingEntity.getMarket().getPrice_market_all(),priceUnit);
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			if (data != null && resultCode== 1009) {
				communityName = data.getStringExtra("community_name");
				communityId = data.getStringExtra("community_id");
				control.getHangQing(communityId);
				searchEdit.setText(communityName);
			}
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to come before setContentView, because Android rejects window
		// features once content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_secondhousehangqing);
		
		// Injection must precede initBlackListManager, which sets listeners on the bound views.
		ButterKnife.inject(this);
		initBlackListManager();
		control.getHangQing("");
		dealListLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				FilterContainerActivity filterContainerActivity = new FilterContainerActivity();
				// The 90-day condition is handed to the deal list screen through a static field on
				// FilterContainerActivity rather than through the intent.
				FilterContainerActivity.pendingCondition = "&day=90";
				NavigateManager.gotoHouseContainer(HangQingActivity.this, EFilterList.TYPE_HOUSE_DEAL);
			}
		});
		areaPriceIcon.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Passes the on-screen label text plus the entity's month and zone name to the
				// area average list screen.
				NavigateManager.gotoAreaAverageListActivity(HangQingActivity.this, averagePriceText.getText().toString(), hangQingEntity.getMonth(), hangQingEntity.getZone_name());
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

}
