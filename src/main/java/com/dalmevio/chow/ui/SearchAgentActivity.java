/*
 * Search overlay for agents: as the user types, the text is copied into a name row and a phone
 * row, which are shown only while the field has text. Tapping a row writes the keyword and the
 * mode "name" or "phone" into static fields on GoldAgentActivity and closes this screen, with no
 * result Intent. The close area only finishes.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.control.PageControl;

public class SearchAgentActivity extends BaseActivity<PageControl> {

	EditText etSearchAgent;


	TextView tvPhone01;


	TextView tvPhone02;


	RelativeLayout rlPhone;


	TextView tvName01;

	TextView tvName02;



	RelativeLayout rlName;

	LinearLayout llSearchText;

	LinearLayout llClose;


	private String keyword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this comes before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_searchagent);
		ButterKnife.inject(this);
		etSearchAgent.addTextChangedListener(watcher);
		// Hides the result rows at start, since no watcher callback has run yet.
		if (etSearchAgent.getText().toString().length() ==0){
			llSearchText.setVisibility(View.GONE);
		}
		rlName.setOnClickListener(new View.OnClickListener() {
			          @Override
					  public void onClick(View v) {
				          new GoldAgentActivity();
				          // keyword holds the last non-empty text the watcher saw; when the field
				          // is empty the rows are hidden, so an old keyword cannot be tapped.
				          GoldAgentActivity.searchKeyword = keyword;
				          GoldAgentActivity.searchCity = "name";
				          finish();
			         }
		          });
		rlPhone.setOnClickListener(new View.OnClickListener() {
			          @Override
					  public void onClick(View v) {
				          new GoldAgentActivity();
				          GoldAgentActivity.searchKeyword = keyword;
				          GoldAgentActivity.searchCity = "phone";
				          finish();
			          }
		          });
		llClose.setOnClickListener(new View.OnClickListener() {
			          @Override
					  public void onClick(View v) {
				          finish();
			          }
		          });
	}



	/**
	 * All three callbacks run the same update. beforeTextChanged still sees the old text, and the
	 * two later callbacks see the new text. For example, typing "a" into an empty field first
	 * hides the rows, then shows them with keyword "a".
	 */
	private TextWatcher watcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			if (etSearchAgent.getText().toString().length() ==0){
				llSearchText.setVisibility(View.GONE);
			} else {
				llSearchText.setVisibility(View.VISIBLE);
				keyword = etSearchAgent.getText().toString();
				tvName02.setText(""+keyword);
				tvPhone02.setText(""+keyword);
			}
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (etSearchAgent.getText().toString().length() ==0){
				llSearchText.setVisibility(View.GONE);
			} else {
				llSearchText.setVisibility(View.VISIBLE);
				keyword = etSearchAgent.getText().toString();
				tvName02.setText(""+keyword);
				tvPhone02.setText(""+keyword);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (etSearchAgent.getText().toString().length() ==0){
				llSearchText.setVisibility(View.GONE);
			} else {
				llSearchText.setVisibility(View.VISIBLE);
				keyword = etSearchAgent.getText().toString();
				tvName02.setText(""+keyword);
				tvPhone02.setText(""+keyword);
			}
		}

	};



}
