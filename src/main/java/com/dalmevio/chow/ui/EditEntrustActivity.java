/*
 * Loads an existing entrust by id, builds one input row per field and sends the edited values
 * back. onCreate asks control to load the data; editEntrustListCallback then reads the result from
 * modelMap key 1, counts paired fields to size twoValues and twoIds, and calls addItems to inflate
 * the rows. Text watchers keep values (one slot per field, by position) and twoValues (one slot
 * per pair, by pair order) in step with the edit boxes. The save button builds a URL-encoded query
 * string, checks required fields and calls updateEntrust; updateEntrustCallBack confirms and
 * closes the screen.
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
import com.dalmevio.chow.entity.EditEntrustEntity;
import com.dalmevio.chow.entity.EntrustEntity;
import com.dalmevio.chow.ui.control.SingleControl;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 委托编辑
 */
public class EditEntrustActivity extends BaseActivity<SingleControl> {
	/**
	 * This field and the four view fields below it are filled by the view injector in onCreate.
	 */
	LinearLayout backLayout;
	TextView titleView3;
	TextView rightView2;
	LinearLayout entrustContainer;
	TextView saveView;
	/**
	 * Holds only the most recently inflated row; each pass of the addItems loop overwrites it.
	 */
	private View itemView;
	/**
	 * Null until editEntrustListCallback runs, and the save click does nothing while it is null.
	 */
	EditEntrustEntity entity;
	/**
	 * One string per entry of entity.getData(), at the same index, kept current by the text
	 * watchers.
	 */
	private List<String> values;
	private String entrustId;
	/**
	 * Id of each pair's second input, in the order the pairs appear in the data.
	 */
	private String[] twoIds;
	/**
	 * Current text of each pair's second input, in the same order as twoIds, so twoIds[k] and
	 * twoValues[k] belong together.
	 */
	private String[] twoValues;
	/**
	 * 成对出现的委托数目
	 */
	private int twoCount = 0;

	/**
	 * 已添加的成对委托数目
	 */
	private int twoIndex = 0;

	/**
	 * Inflates one layout_entrust row per entry and appends it to entrustContainer. values must
	 * start empty: each pass adds exactly one entry at index i, which then always equals the
	 * list's current size. For entries [single, pair, single, pair] values fills slots 0 to 3,
	 * while the pairs take twoValues[0] at i=1 and twoValues[1] at i=3.
	 */
	private void addItems(List<EntrustEntity> detail) {
		if (detail != null) {
			for (int i = 0; i < detail.size(); i++) {
				if (!detail.get(i).isHave_two()) {// 不是两个连拍的时候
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
					// A single field uses only the first half of the shared row layout, so the gap
					// label and the second-input block are hidden.
					gap.setVisibility(View.GONE);
					ll_two.setVisibility(View.GONE);
					if (!detail.get(i).isMust()) {
						requireText.setVisibility(View.GONE);
					} else {
						requireText.setVisibility(View.VISIBLE);
					}
					titleText1.setText(detail.get(i).getTitle());
					unitText1.setText(detail.get(i).getUnit());
					// Only the rules "int" and "double" change the keyboard: "double" adds the
					// decimal flag, "int" allows digits only, and any other rule keeps the
					// layout's input type.
					if (detail.get(i).getRule().equals("int") || detail.get(i).getRule().equals("double")) {
						editText1.setInputType(detail.get(i).getRule().equals("double") ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
					}
					// The starting text is set before the watcher is attached, so this setText
					// does not trigger it; values takes the starting text directly.
					editText1.setText(detail.get(i).getValue());
					values.add(i, editText1.getText().toString());
					// Captured so the watcher always writes back to this field's own slot.
					final int index = i;
					editText1.addTextChangedListener(new TextWatcher() {

						@Override
						public void onTextChanged(CharSequence s, int start,
								int before, int count) {
							// Replacing by remove then add keeps the list size unchanged and its
							// positions aligned with the data.
							values.remove(index);
							values.add(index, editText1.getText().toString());
						}

						@Override
						public void beforeTextChanged(CharSequence s, int start,
								int count, int after) {

						}

						@Override
						public void afterTextChanged(Editable s) {

						}
					});
					// setMinimumHeight takes pixels, not dp.
					itemView.setMinimumHeight(30);
					entrustContainer.addView(itemView);
				} else {
					// Incremented before use, so this pair's slot is twoIndex - 1: the first pair
					// gets 0, the second 1.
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
					if (!detail.get(i).isMust()) {
						requireText.setVisibility(View.GONE);
					} else {
						requireText.setVisibility(View.VISIBLE);
					}
					if (!detail.get(i).getTwo().isMust()) {
						requireText2.setVisibility(View.GONE);
					} else {
						requireText2.setVisibility(View.VISIBLE);
					}
					gap.setText(detail.get(i).getGap());
					titleText1.setText(detail.get(i).getTitle());
					unitText1.setText(detail.get(i).getUnit());
					titleText2.setText(detail.get(i).getTwo().getTitle());
					unitText2.setText(detail.get(i).getTwo().getUnit());
					if (detail.get(i).getRule().equals("int") || detail.get(i).getRule().equals("double")) {
						editText1.setInputType(detail.get(i).getRule().equals("double") ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
					}
					if (detail.get(i).getTwo().getRule().equals("int") || detail.get(i).getTwo().getRule().equals("double")) {
						editText2.setInputType(detail.get(i).getTwo().getRule().equals("double") ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
					}
					editText1.setText(detail.get(i).getValue());// 设置初始值
					editText2.setText(detail.get(i).getTwo().getValue());
					// The first value goes into values at the row's index like a single field,
					// while the second goes into twoValues, so values stays one entry per data
					// item.
					values.add(i, editText1.getText().toString());
					twoValues[twoIndex - 1] = editText2.getText().toString();
					final int index = i;
					// Frozen here because twoIndex keeps rising as later pairs are added.
					final int twoPosition = twoIndex - 1;
					editText1.addTextChangedListener(new TextWatcher() {

						@Override
						public void onTextChanged(CharSequence s, int start,
								int before, int count) {
							values.remove(index);
							values.add(index, editText1.getText().toString());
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
							twoValues[twoPosition] = editText2.getText()
									.toString();
						}

						@Override
						public void beforeTextChanged(CharSequence s, int start,
								int count, int after) {

						}

						@Override
						public void afterTextChanged(Editable s) {

						}
					});
					twoIds[twoIndex - 1] = detail.get(i).getTwo().getId();
					entrustContainer.addView(itemView);

				}

			}
		}

	}

	/**
	 * Reads the loaded entity from modelMap key 1 and sets the title from it. twoValues and twoIds
	 * must be sized from the pair count before addItems writes to them at twoIndex - 1, or those
	 * writes would run past the arrays.
	 */
	public void editEntrustListCallback() {
		entity = (EditEntrustEntity) modelMap.get(1);
		initTitleBar(entity.getTitle());
		// A fresh empty list is needed because addItems inserts at index i and relies on the size
		// starting at 0.
		values = new ArrayList<String>();
		// 两个一起的个数
		for (int i = 0; i < entity.getData().size(); i++) {
			if (entity.getData().get(i).isHave_two()) {
				twoCount++;
			}
		}
		twoValues = new String[twoCount];
		twoIds = new String[twoCount];

		addItems(entity.getData());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must come before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_entrust);
		// Injection has to follow setContentView so the views it looks up exist.
		ButterKnife.inject(this);
		// The same id is used to load the entrust and to send the update.
		entrustId = getIntent().getStringExtra("id");

		// Rows appear only once editEntrustListCallback has run with the loaded data.
		control.editEntrustList(entrustId);
		saveView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A click before the data has loaded is ignored.
				if (entity == null || values == null) {
					return;
				}
				// Builds "&id=value" pairs with each value URL-encoded as UTF-8, so the string
				// starts with "&"; for fields a="1" and b="x y" it becomes "&a=1&b=x+y".
				String params = "";
				for (int i = 0; i < entity.getData().size(); i++) {
					if (values.size() > 0) {
						params += "&" + entity.getData().get(i).getId() + "="
								+ encodeValue(values.get(i));
					}
				}
				// Second inputs are appended after all main fields, in pair order; a null slot is
				// sent as an empty value.
				if (twoCount > 0 && twoIds.length > 0 && twoValues.length > 0) {
					for (int i = 0; i < twoCount; i++) {
						params += "&" + twoIds[i] + "=" + encodeValue(twoValues[i] == null ? "" : twoValues[i]);
					}
				}
				boolean flag = false;// 有无空数据
				// flag becomes true only when values is non-empty; then any required main field,
				// or required second input, that is null or "" clears it.
				if (values.size() > 0) {
					flag = true;
					// Walks twoValues in the same pair order addItems used, advancing only on
					// paired entries; with [single, pair] the check at i=1 reads twoValues[0].
					int two = 0;
					for (int i = 0; i < values.size(); i++) {
						EntrustEntity item = entity.getData().get(i);
						if (item.isMust() && (values.get(i) == null || values.get(i).equals(""))) {
							flag = false;
							break;
						}
						if (item.isHave_two()) {
							if (item.getTwo().isMust() && (twoValues[two] == null || twoValues[two].equals(""))) {
								flag = false;
								break;
							}
							two++;
						}
					}
				}
				// The request is sent only when every required field is filled; otherwise a toast
				// asks the user to complete the form.
				if (flag) {
					control.updateEntrust(entrustId, params);
				} else {
					Toast.makeText(EditEntrustActivity.this, "您还有未填数据,请填写完整",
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
	 * Runs after a successful update: shows a success toast and closes the screen.
	 */
	public void updateEntrustCallBack() {
		Toast.makeText(EditEntrustActivity.this, "保存成功", Toast.LENGTH_SHORT)
				.show();
		finish();

	}

}
