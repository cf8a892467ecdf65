/*
 * Shows chat rows whose text parses into a shared location, putting its name and address in the
 * row and passing its extra label and uid to the shared binding. Tapping the bubble parses the
 * message again and opens ShowLocationPageActivity with the coordinates and a nickname chosen by
 * who sent the message.
 */
package com.dalmevio.chow.im.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.im.db.EALLChatEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.im.ui.activity.ShowLocationPageActivity;
import com.dalmevio.chow.im.ui.entity.ShareLocationEntity;
import com.dalmevio.chow.im.ui.viewholder.BaseViewHolder;
import com.dalmevio.chow.im.utils.EALLMessageParser;

public class ChatLocationAdapter extends BaseIMChatAdapter {

    private UserEntity user;

    /**
     * Set by getView for the current row and read by bindLocationMessage, so binding must follow
     * getView's assignment.
     */
    private ViewHolder holder;

    public ChatLocationAdapter(Activity context, UserEntity user) {
        super(context);
        this.user = user;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        EALLChatEntity entity = getItem(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.chat_item_location, parent,
                    false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindLocationMessage(position, convertView, entity);

        return convertView;
    }

    /**
     * Has an empty body, so choosing resend in the failure dialog does nothing for location
     * messages.
     */
    @Override
    protected void resendMessage(EALLChatEntity entity, String receive) {

    }


    private void bindLocationMessage(int position, View convertView,
                                     EALLChatEntity entity) {

        String message = entity.getText();

        EALLMessageParser messageParser = new EALLMessageParser(message);

        ShareLocationEntity sl = (ShareLocationEntity) messageParser
                .MessageAllocator(5);
        String name = sl.getName();
        String address = sl.getAddress();

        holder.shareNameView.setText(name);
        holder.shareAddressView.setText(address);

        bindCommonItem(position, convertView, sl.getExtra(),
                sl.getExtra_uid());
    }

    @Override
    protected UserEntity getUserEntity() {
        return user;
    }

    @Override
    protected void onMessageClick(EALLChatEntity entity) {
        EALLMessageParser messageParser = new EALLMessageParser(
                entity.getText());

        ShareLocationEntity sl = (ShareLocationEntity) messageParser
                .MessageAllocator(5);

        Intent intent = new Intent(context, ShowLocationPageActivity.class);

        // location_type is always 5 for this viewer.
        intent.putExtra("location_type", 5);

        // Status -1 marks the partner's message, so the partner's nickname is sent; the user's own
        // messages use the R.string.nin text.
        if (entity.getStatus() == -1) {
            intent.putExtra("nickname", user.getNickname());
        } else {
            intent.putExtra("nickname", this.context.getString(R.string.nin));
        }


        // Double.parseDouble throws on a null or non-numeric lat or lon, so the viewer opens only
        // when both parse.
        intent.putExtra("lat", Double.parseDouble(sl.getLat()));
        intent.putExtra("lon", Double.parseDouble(sl.getLon()));

        context.startActivity(intent);

    }

    /**
     * Its two TextViews are filled by ChatLocationAdapter$ViewHolder$$ViewInjector when
     * ButterKnife.inject runs.
     */
    static class ViewHolder extends BaseViewHolder {

        TextView shareNameView;
        TextView shareAddressView;

        ViewHolder(View view) {
            super();
            ButterKnife.inject(this, view);
        }

    }


}
