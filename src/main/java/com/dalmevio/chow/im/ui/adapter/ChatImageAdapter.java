/*
 * Shows chat rows whose text parses into an image message. The picture is loaded either from its
 * URL or from a local path, and the image's extra label and uid are passed to the shared binding.
 * Rows of status -2 show the failure icon and rows of status 0 show a send progress bar. Tapping a
 * row opens ImagePagerActivity on that one picture, and a failed image is resent by uploading it
 * again through control.
 */
package com.dalmevio.chow.im.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.im.db.EALLChatEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.im.ui.entity.ImageEntity;
import com.dalmevio.chow.im.ui.viewholder.BaseViewHolder;
import com.dalmevio.chow.im.utils.EALLMessageParser;
import com.dalmevio.chow.im.utils.GetImage;
import com.dalmevio.chow.ui.ImagePagerActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class ChatImageAdapter extends BaseIMChatAdapter {

    private UserEntity user;

    /**
     * Set by getView for the current row and read by bindImageMessage, so binding must follow
     * getView's assignment.
     */
    private ViewHolder holder;

    public ChatImageAdapter(Activity context, UserEntity user) {
        super(context);
        this.user = user;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        EALLChatEntity entity = getItem(position);
        if (convertView == null) {
            convertView = inflater
                    .inflate(R.layout.chat_item_image, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindImageMessage(position, entity, convertView);

        return convertView;
    }

    private void bindImageMessage(int position, EALLChatEntity entity,
                                  View convertView) {

        String message = entity.getText();

        EALLMessageParser messageParser = new EALLMessageParser(message);
        ImageEntity imageEntity = (ImageEntity) messageParser
                .MessageAllocator(3);
        String url = imageEntity.getUrl();
        int type = GetImage.getType(url);


        if (type == 0 || type == -1) {
            ImageLoader.getInstance().displayImage(url, holder.imageView,
                    imageOptions);
            // A download failure is printed and swallowed, leaving the image already requested
            // above in place.
            try {
            control.downloadFile(imageEntity, url, "jpg", null, entity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            ImageLoader.getInstance().displayImage("file://" + url, holder.imageView,
                    imageOptions);
        }


        // 消息如果发送失败，则开放重新发送按钮
        if (entity.getStatus() == -2) {
            holder.failureIcon.setVisibility(View.VISIBLE);
        } else {
            holder.failureIcon.setVisibility(View.GONE);
        }

        // Only status 0 shows the progress bar and only -2 shows the failure icon; any other
        // status hides both.
        if (entity.getStatus() == 0) {

            holder.sendProgress.setVisibility(View.VISIBLE);
        }

        else {
            holder.sendProgress.setVisibility(View.GONE);
        }
        bindCommonItem(position, convertView, imageEntity.getExtra(),
                imageEntity.getExtra_uid());

    }

    @Override
    protected UserEntity getUserEntity() {
        return user;
    }

    @Override
    protected void onMessageClick(EALLChatEntity entity) {

        EALLMessageParser messageParser = new EALLMessageParser(
                entity.getText());
        ImageEntity imageEntity = (ImageEntity) messageParser
                .MessageAllocator(3);

        ArrayList<String> imageUrls = new ArrayList<String>();


        if (imageEntity.getUrl().startsWith("http")) {

            imageEntity= new ImageEntity(imageEntity.getUrl());

        } else {
            imageEntity = new ImageEntity("file://"+imageEntity.getUrl());
        }

        imageUrls.add(imageEntity.getUrl());

        // The viewer gets a one-item list under "date", start position 0 and the title 返回.
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra("date", imageUrls);
        intent.putExtra("position", 0);
        intent.putExtra("title", "返回");
        context.startActivity(intent);

    }

    @Override
    protected void resendMessage(EALLChatEntity entity, String receive) {
        // Resending uploads the image again rather than sending text.
        this.control.ReUploadImage(context, entity, receive);
    }

    static class ViewHolder extends BaseViewHolder {

        ImageView imageView;

        ViewHolder(View view) {
            super();
            ButterKnife.inject(this, view);
        }

    }

}
