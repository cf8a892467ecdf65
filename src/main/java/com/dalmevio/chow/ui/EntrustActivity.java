/*
 * Shows a blank form for a new entrust of a given type and submits it. onCreate reads the "type"
 * and "title" extras, sets the title bar and asks control for that type's items;
 * getEntrustAddItemBack takes the list from modelMap key 1, fills values with one empty string per
 * item, sizes the pair arrays and calls addItems. Watchers copy typed text into values by item
 * index and into twoValues by pair order. The save button builds a URL-encoded query, checks
 * required fields and calls saveEntrust; saveEntrustBack then confirms and closes the screen.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.EntrustEntity;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.ui.control.SingleControl;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 委托
 */
public class EntrustActivity extends BaseActivity<SingleControl> {

	/**
	 * Filled by the view injector in onCreate, like the four view fields below it.
	 */
	LinearLayout entrustContainer;
	TextView saveView;
	LinearLayout backLayout;
	TextView titleView;
	TextView rightView;
	/**
	 * The items for this entrust type, set by getEntrustAddItemBack.
	 */
	List<EntrustEntity> entities;
	private View itemView;
	private List<String> values;
	/**
	 * Text of each pair's second input, in pair order; a slot stays null until its box is typed
	 * in.
	 */
	private String[] twoValues;
	private String[] twoIds;
	/**
	 * 成对出现的委托数目
	 */
	private int twoCount = 0;
	/**
	 * 已添加的成对委托数目
	 */
	private int twoIndex = 0;
	/**
	 * The "type" extra, used both to load the items and to save the entrust.
	 */
	private String entrustType;
	private String title;

	/**
	 * Inflates one row per item, leaving the inputs blank. The watchers use values.set, so values
	 * must already hold one slot per item before this runs.
	 */
	private void addItems(List<EntrustEntity> data) {
		if (data != null) {
			for (int i = 0; i < data.size(); i++) {
				if (!data.get(i).isHave_two()) {// 不是两个连拍的时候
					itemView = LayoutInflater.from(this).inflate(
							R.layout.layout_entrust, null);
					TextView requireText = (TextView) itemView
							.findViewById(R.id.tv_xing1);
					TextView titleText1 = (TextView) itemView
							.findViewById(R.id.tv_title1);
					TextView unitText1 = (TextView) itemView
							.findViewById(R.id.tv_unit1);
					TextView gap = (TextView) itemView.findViewById(R.id.tv_gap);
					EditText editText1 = (EditText) itemView
							.findViewById(R.id.et_01);
					LinearLayout ll_two = (LinearLayout) itemView
							.findViewById(R.id.ll_two);
					// A single item uses only the first half of the row layout, so the gap label
					// and second input are hidden.
					gap.setVisibility(View.GONE);
					ll_two.setVisibility(View.GONE);
					if (!data.get(i).isMust()) {
						requireText.setVisibility(View.GONE);
					} else {
						requireText.setVisibility(View.VISIBLE);
					}
					titleText1.setText(data.get(i).getTitle());
					unitText1.setText(data.get(i).getUnit());
					// "double" allows digits with a decimal point, "int" digits only; other rules
					// keep the layout's input type.
					if (data.get(i).getRule().equals("int") || data.get(i).getRule().equals("double")) {
						editText1.setInputType(data.get(i).getRule().equals("double") ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
					}
					final int index = i;
					editText1.addTextChangedListener(new TextWatcher() {
						@Override
						public void onTextChanged(CharSequence s, int start,
								int before, int count) {
							// set replaces the slot that getEntrustAddItemBack pre-filled, keeping
							// the list size equal to the item count.
							values.set(index, editText1.getText().toString());
						}

						@Override
						public void beforeTextChanged(CharSequence s, int start,
								int count, int after) {
						}

						@Override
						public void afterTextChanged(Editable s) {
						}
					});
					itemView.setMinimumHeight(30);
					entrustContainer.addView(itemView);
				} else {
					// Incremented first, so this pair's slot is twoIndex - 1, starting at 0.
					twoIndex++;
					itemView = LayoutInflater.from(this).inflate(
							R.layout.layout_entrust, null);
					TextView requireText = (TextView) itemView
							.findViewById(R.id.tv_xing1);
					TextView requireText2 = (TextView) itemView
							.findViewById(R.id.tv_xing2);
					TextView titleText1 = (TextView) itemView
							.findViewById(R.id.tv_title1);
					TextView unitText1 = (TextView) itemView
							.findViewById(R.id.tv_unit1);
					TextView gap = (TextView) itemView.findViewById(R.id.tv_gap);
					TextView titleText2 = (TextView) itemView
							.findViewById(R.id.tv_title2);
					TextView unitText2 = (TextView) itemView
							.findViewById(R.id.tv_unit2);
					EditText editText1 = (EditText) itemView
							.findViewById(R.id.et_01);
					EditText editText2 = (EditText) itemView
							.findViewById(R.id.et_02);
					if (!data.get(i).isMust()) {
						requireText.setVisibility(View.GONE);
					} else {
						requireText.setVisibility(View.VISIBLE);
					}
					if (!data.get(i).getTwo().isMust()) {
						requireText2.setVisibility(View.GONE);
					} else {
						requireText2.setVisibility(View.VISIBLE);
					}
					gap.setText(data.get(i).getGap());
					titleText1.setText(data.get(i).getTitle());
					unitText1.setText(data.get(i).getUnit());
					titleText2.setText(data.get(i).getTwo().getTitle());
					unitText2.setText(data.get(i).getTwo().getUnit());
					if (data.get(i).getRule().equals("int") || data.get(i).getRule().equals("double")) {
						editText1.setInputType(data.get(i).getRule().equals("double") ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
					}
					if (data.get(i).getTwo().getRule().equals("int") || data.get(i).getTwo().getRule().equals("double")) {
						editText2.setInputType(data.get(i).getTwo().getRule().equals("double") ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
					}
					final int index = i;
					// Frozen because twoIndex keeps rising as later pairs are added.
					final int twoPosition = twoIndex - 1;
					editText1.addTextChangedListener(new TextWatcher() {
						@Override
						public void onTextChanged(CharSequence s, int start,
								int before, int count) {
							values.set(index, editText1.getText().toString());
						}

						@Override
						public void beforeTextChanged(CharSequence s, int start,
								int count, int after) {
						}

						@Override
						public void afterTextChanged(Editable s) {
						}
					});
					editText2.addTextChangedListener(new TextWatcher() {
						@Override
						public void onTextChanged(CharSequence s, int start,
								int before, int count) {
							twoValues[twoPosition] = editText2.getText().toString();
						}

						@Override
						public void beforeTextChanged(CharSequence s, int start,
								int count, int after) {
						}

						@Override
						public void afterTextChanged(Editable s) {

						}
					});
					// Stored in the same pair order as twoValues, so twoIds[k] and twoValues[k]
					// describe one second input.
					twoIds[twoIndex - 1] = data.get(i).getTwo().getId();
					entrustContainer.addView(itemView);
				}
			}
		}
	}

	/**
	 * Loads the item list and prepares state in the order addItems needs: values pre-filled, then
	 * twoValues and twoIds sized from the pair count, then the rows built.
	 */
	public void getEntrustAddItemBack() {
		entities = modelMap.getList(new ModelMap.GInteger(1));
		values = new ArrayList<String>();
		// 两个一起的个数
		for (int i = 0; i < entities.size(); i++) {
			// Pre-filling gives each watcher a slot to set and makes untouched fields count as
			// empty during validation.
			values.add("");
			if (entities.get(i).isHave_two()) {
				twoCount++;
			}
		}
		twoValues = new String[twoCount];
		twoIds = new String[twoCount];
		addItems(entities);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_entrust);
		ButterKnife.inject(this);
		entrustType = getIntent().getStringExtra("type");
		title = getIntent().getStringExtra("title");
		// The title comes from the intent, so it is shown before the items load.
		initTitleBar(title);
		control.getEntrustAddItem(entrustType);
		saveView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Builds "&id=value" pairs with UTF-8 URL encoding; for items a="2" and b="x y"
				// the string is "&a=2&b=x+y".
				String params = "";
				for (int i = 0; i < entities.size(); i++) {
					if (values.size() > 0) {
						params += "&" + entities.get(i).getId() + "=" + encodeValue(values.get(i));
					}
				}
				// Second inputs follow all main fields in pair order; a box never typed in is
				// still null and is sent as "".
				if (twoCount > 0 && twoIds.length > 0 && twoValues.length > 0) {
					for (int i = 0; i < twoCount; i++) {
						params += "&" + twoIds[i] + "=" + encodeValue(twoValues[i] == null ? "" : twoValues[i]);
					}
				}
				boolean flag = false;
				// flag becomes true only when values is non-empty; a required main field or
				// required second input that is null or "" clears it.
				if (values.size() > 0) {
					flag = true;
					// Index into twoValues, advanced only on paired items so it matches the order
					// addItems used.
					int t = 0;
					for (int i = 0; i < values.size(); i++) {
						if (entities.get(i).isMust() && (values.get(i) == null || values.get(i).equals(""))) {
							flag = false;
							break;
						}
						if (entities.get(i).isHave_two()) {
							if (entities.get(i).getTwo().isMust() && (twoValues[t] == null || twoValues[t].equals(""))) {
								flag = false;
								break;
							}
							t++;
						}
					}
				}

				if (flag) {
					// Reached only when every required field is filled; otherwise the toast asks
					// the user to complete the form.
					control.saveEntrust(entrustType, params);
				} else {
					Toast.makeText(EntrustActivity.this, "您还有未填数据,请填写完整",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	/**
	 * Encodes as UTF-8; if that charset were reported unsupported, the raw text would be sent
	 * unchanged.
	 */
	private static String encodeValue(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}

	/**
	 * Runs after a successful save: shows a success toast and closes the screen.
	 */
	public void saveEntrustBack() {
		Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
		this.finish();
	}

}
