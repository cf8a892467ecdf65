package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.im.db.EALLConversationEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.im.utils.KFExpressionUtil;
import com.dalmevio.chow.ui.control.ChatControl;
import com.dalmevio.chow.util.DisplayUtil;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Conversation rows showing avatar, name, company, last message, time and an unread badge.
 */
public class ConversationListAdapter extends BaseAsyncListAdapter<ChatControl, EALLConversationEntity> {

    private DisplayImageOptions displayOptions;

    public ConversationListAdapter(Context context, List<EALLConversationEntity> conversations) {
        super(context);
        this.addALL(conversations);
        // Avatars show default_head while loading, for an empty URL and on failure. They fade in
        // over 200 ms and are cached in memory and on disc.
        this.displayOptions = new DisplayImageOptions.Builder()
                .displayer(new FadeInBitmapDisplayer(200))
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .showImageOnLoading(R.drawable.default_head)
                .showImageForEmptyUri(R.drawable.default_head)
                .showImageOnFail(R.drawable.default_head)
                .build();
    }

    private int getItemLayout() {
        return R.layout.fragment_conversation_item;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        final ViewHolder viewHolder;
        if (view != null) {
            viewHolder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.
                    from(context)
                    .inflate(
                            getItemLayout(),
                            viewGroup,
                            false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }
        EALLConversationEntity conversationEntity = getItem(i);
        UserEntity userEntity = conversationEntity.getUser();

        // The badge is hidden at zero and capped, so 150 unread shows "99+" and 42 shows "42".
        if (conversationEntity.getCount() == 0) {
            viewHolder.unread.setVisibility(View.GONE);
        } else {
            viewHolder.unread.setVisibility(View.VISIBLE);
            if (conversationEntity.getCount() > 99) {
                viewHolder.unread.setText("99+");
            } else {
                viewHolder.unread.setText(conversationEntity.getCount() + "");
            }

        }
        // An empty last message hides the content line instead of showing blank text.
        if (IsNullOrEmpty.isEmpty(conversationEntity.getMsg())) {
            viewHolder.content.setVisibility(View.GONE);

        } else {
            viewHolder.content.setVisibility(View.VISIBLE);
            SpannableString spannableString = toSpannableString(context, conversationEntity.getMsg());
            viewHolder.content.setText(spannableString);
        }
        viewHolder.time.setText(FormatUtil.friendly_time(conversationEntity.getDate() + "",
                context));

        if (!IsNullOrEmpty.isEmpty(userEntity.getNickname())) {          
        	viewHolder.agentName.setText(userEntity.getNickname());
        }
        if (!IsNullOrEmpty.isEmpty(userEntity.getCompany())) {
            viewHolder.company.setText(userEntity.getCompany());
        }
        // The target "fumeilai" always shows official_head and never the authentication badge. For
        // other users the badge shows only when getAuthorized() is 1.
        if( "fumeilai".equals( conversationEntity.getTarget() ) ) {
            viewHolder.authentication.setVisibility( View.GONE );
            viewHolder.avatar.setImageResource( R.drawable.official_head );
        } else {
            if(userEntity.getAuthorized()==1) {
                viewHolder.authentication.setVisibility( View.VISIBLE );
            }else{
                viewHolder.authentication.setVisibility( View.GONE );
            }
            ImageLoader.getInstance().displayImage( userEntity.getImg(), viewHolder.avatar, displayOptions);
        }

        return view;
    }


    /**
     * CNtoFace rewrites the text first. Then every token "chow_f" plus three digits, for example
     * chow_f012, is looked up by that name as a drawable and drawn as a 16dp square image. Text
     * that is empty after conversion gives an empty SpannableString.
     */
    public SpannableString toSpannableString(Context context, String text) {
        text = KFExpressionUtil.CNtoFace(text);
        SpannableString spannableString;
        if (TextUtils.isEmpty(text)) {
            spannableString = new SpannableString("");
        } else {
            // Only a suffix is appended, so positions found in text are also valid positions in
            // spannableString.
            spannableString = new SpannableString(text + " ");
            String zhengze = "chow_f[0-9]{3}";
            // 通过传入的正则表达式来生成一个pattern
            Pattern sinaPatten = Pattern
                    .compile(zhengze, Pattern.CASE_INSENSITIVE);

            Matcher matcher = sinaPatten.matcher(text);
            int start = 0;

            while (matcher.find()) {
                // 注意这边如果要追求严谨用String.valueOf去做非空检查,这边是认为在符合正则的情况下必不为空
                String key = matcher.group();

                int imageRId = context.getResources().getIdentifier(key, "drawable",
                        context.getPackageName());
                Drawable d = context.getResources().getDrawable(imageRId);
                d.setBounds(0, 0, DisplayUtil.dip2px(context, 16),
                        DisplayUtil.dip2px(context, 16));
                ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);

                // Searching from start makes repeated tokens map to successive occurrences, not
                // all to the first one.
                int starts = text.indexOf(key, start);
                int end = starts + key.length();
                if (starts >= 0) {
                    spannableString.setSpan(span, starts, end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The next search begins at this token's last character, which still finds a token
                // that follows right after it.
                start = end - 1;

            }
        }

        return spannableString;
    }


    static class ViewHolder {
        CircleImageView avatar;
        TextView agentName;
        TextView company;
        TextView content;
        TextView time;
        TextView unread;
        ImageView authentication;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
