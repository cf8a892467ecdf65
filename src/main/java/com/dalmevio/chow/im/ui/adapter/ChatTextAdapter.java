/*
 * Adapter for plain text chat rows. getView inflates or reuses a row and its holder. bindText then
 * parses the stored message text into a TextEntity, renders bracketed expressions into the comment
 * view, shows or hides the alter info and toggles the failure icon. It finally hands the extra
 * fields to the base class's common binding. getView sets the shared viewHolder field just before
 * bindText and bindAlterInfo read it, so those two only work when called from there.
 */
package com.dalmevio.chow.im.ui.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.im.db.EALLChatEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.im.ui.entity.TextEntity;
import com.dalmevio.chow.im.ui.viewholder.BaseViewHolder;
import com.dalmevio.chow.im.utils.EALLMessageParser;
import com.dalmevio.chow.im.utils.KFExpressionUtil;
import com.dalmevio.chow.util.IsNullOrEmpty;

public class ChatTextAdapter extends BaseIMChatAdapter {

	/**
	 * Holder of the row being bound right now; every getView call overwrites it.
	 */
	private ViewHolder viewHolder;
	private UserEntity user;

	public ChatTextAdapter(Activity activity, UserEntity friEntity) {
		super(activity);
		this.user = friEntity;
	}

	@Override
	protected UserEntity getUserEntity() {
		return user;
	}

	@Override
	protected void onMessageClick(EALLChatEntity entity) {

	}

	private int getLayoutId() {
		return R.layout.chat_item_text;
	}

	@Override
	protected void resendMessage(EALLChatEntity entity, String filePath) {
		control.ReSendSingleTextMessage(context, entity, filePath);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final EALLChatEntity item = getItem(position);
		if (convertView == null) {
			convertView = inflater.inflate(getLayoutId(), parent, false);
			// The holder is kept as the row's tag so that a recycled convertView gets its own
			// holder back.
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		bindText(position, item, convertView);
		return convertView;
	}

	private void bindText(int position, EALLChatEntity item, View convertView) {
		String messageWhole = item.getText();
		EALLMessageParser parserText = new EALLMessageParser(messageWhole);
		TextEntity textEntity = (TextEntity) parserText
				.MessageAllocator(0);

		// An exception while rendering the text or alter info is printed and skipped, so the
		// status icon and common binding below still run for the row.
		try {
			// expressions are written as [chinese characters] in the text
			SpannableString spannableString = KFExpressionUtil
					.getExpressionString(context, textEntity.getText(),
							"\\[[\u4e00-\u9fa5]+\\]");
			viewHolder.mTvComment.setText(spannableString);
			bindAlterInfo(textEntity);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Only status -2 shows the failure icon and every other status hides it, so a recycled row
		// never keeps the icon from an earlier message.
		if (item.getStatus() == -2) {
			viewHolder.failureIcon.setVisibility(View.VISIBLE);
		} else {
			viewHolder.failureIcon.setVisibility(View.GONE);
		}
		bindCommonItem(position, convertView, textEntity.getExtra(),
				textEntity.getExtra_uid());
	}

	private void bindAlterInfo(final TextEntity alterInfo){
		// When isEmpty reports the alter info empty, the view is hidden so it takes no space in
		// the row.
		if(IsNullOrEmpty.isEmpty(alterInfo.getAlter_info())){
			viewHolder.mTvAlterInfo.setVisibility(View.GONE);
		}else{
			viewHolder.mTvAlterInfo.setVisibility(View.VISIBLE);
			viewHolder.mTvAlterInfo.setText(alterInfo.getAlter_info());
		}
	}

	static class ViewHolder extends BaseViewHolder {
		@InjectView(R.id.tv_comment)
		TextView mTvComment;
		@InjectView(R.id.tv_alter_info)
		TextView mTvAlterInfo;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
