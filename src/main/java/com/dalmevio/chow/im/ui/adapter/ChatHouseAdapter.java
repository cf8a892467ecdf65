/*
 * Shows chat rows whose text parses into a house detail. Each row gets the detail's text and its
 * getAlter_info value, a failure icon for status -2, then the shared binding with no extra label.
 * Failed messages are resent as single text messages through control, and tapping the bubble does
 * nothing.
 */
package com.dalmevio.chow.im.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.im.db.EALLChatEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.im.ui.entity.HouseDetailEntity;
import com.dalmevio.chow.im.ui.viewholder.BaseViewHolder;
import com.dalmevio.chow.im.utils.EALLMessageParser;

public class ChatHouseAdapter extends BaseIMChatAdapter {
    /**
     * Shared by getView and bindHouseMessage. getView must set it to the current row's holder
     * before binding, because bindHouseMessage reads this field rather than the view's tag.
     */
    private ViewHolder holder;
    private UserEntity user;

    public ChatHouseAdapter(Activity context, UserEntity user) {
        super(context);
        this.user = user;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EALLChatEntity entity = getItem(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chat_item_house, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bindHouseMessage(position, entity, convertView);
        return convertView;
    }
    @Override
    protected void resendMessage(EALLChatEntity entity, String receive) {
        this.control.ReSendSingleTextMessage(context,entity,receive);
    }
    /**
     * Passes "" as both extra and extra uid to bindCommonItem, so house rows never show the extra
     * label.
     */
    private void bindHouseMessage(int position, EALLChatEntity entity, View view) {

        String message = entity.getText();
        EALLMessageParser messageParser = new EALLMessageParser(message);
        HouseDetailEntity houseDetailEntity = (HouseDetailEntity) messageParser.MessageAllocator(1);

        // Any exception in the two setText calls, such as one from a null parse result, is
        // printed, and the row keeps whatever text it already had.
        try {
            holder.commentView.setText(houseDetailEntity.getText());
            holder.houseContentView.setText(houseDetailEntity.getAlter_info());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Status -2 shows the failure icon that opens the resend dialog set up in bindCommonItem.
        if (entity.getStatus() == -2) {
            holder.failureIcon.setVisibility(View.VISIBLE);
        } else {
            holder.failureIcon.setVisibility(View.GONE);
        }

        // 再调用公共的
        bindCommonItem(position, view, "", "");
    }

    @Override
    protected UserEntity getUserEntity() {

        return user;
    }

    @Override
    protected void onMessageClick(EALLChatEntity entity) {


    }


    /**
     * Its two TextViews are filled by ChatHouseAdapter$ViewHolder$$ViewInjector when
     * ButterKnife.inject runs.
     */
    static class ViewHolder extends BaseViewHolder {

        TextView commentView;
        TextView houseContentView;

        ViewHolder(View view) {
            super();
            ButterKnife.inject(this, view);
        }

    }

}
