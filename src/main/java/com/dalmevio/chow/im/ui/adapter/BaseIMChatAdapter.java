/*
 * Binds the parts of a chat list row that every message kind shares, and leaves the message body
 * to subclasses. A subclass's getView inflates a row whose tag is a BaseViewHolder and fills its
 * own views. It then calls bindCommonItem, which sets the time label, the left or right alignment
 * and avatar, an optional tappable extra label, and the long-press and failure-icon dialogs.
 * Deleting from either dialog removes the message through control, from the adapter's data and
 * through the RemoveMsgListener, then redraws. Send results arrive through successOrFailedCallBack
 * or tempCallBack, and both ask the RefreshMsgListener to refresh.
 */
package com.dalmevio.chow.im.ui.adapter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmevio.chow.R;
import com.dalmevio.chow.im.db.EALLChatEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.im.ui.entity.TextEntity;
import com.dalmevio.chow.im.ui.viewholder.BaseViewHolder;
import com.dalmevio.chow.im.utils.EALLMessageParser;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.ui.adapter.BaseAsyncListAdapter;
import com.dalmevio.chow.ui.control.ChatControl;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.ViewVisibilityTool;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

import java.util.HashMap;

public abstract class BaseIMChatAdapter extends
        BaseAsyncListAdapter<ChatControl, EALLChatEntity> {

    /**
     * Maps a list position to a row view and is filled only through addConvertView; a second put
     * for the same position replaces the first.
     */
    public HashMap<Integer, View> convertViews = new HashMap<Integer, View>();
    /**
     * When true, each bound row shows its message date through FormatUtil.friendly_time; when
     * false the time label is hidden.
     */
    public boolean showTime;
    /**
     * Read once in the constructor from AccountSharePreference and shown on the right-hand avatar
     * of the user's own messages.
     */
    public String userAvatar;// 获取用户头像
    public boolean isReadOnly;
    /**
     * Head images fall back to default_head_im while loading, for an empty URI and on failure;
     * both option sets cache in memory and on disc and fade in with zero duration.
     */
    public DisplayImageOptions headOptions;
    /**
     * Used by subclasses for message pictures, with default_img as the fallback in all three
     * cases.
     */
    public DisplayImageOptions imageOptions;
    /**
     * Both delete handlers call this without a null check, so it must be set through
     * setRemoveMsgListener before a user can delete a message.
     */
    public RemoveMsgListener removeListener;
    /**
     * Called by successOrFailedCallBack and tempCallBack without a null check; set it through
     * setRefreshMsgListener before any send result arrives.
     */
    public RefreshMsgListener refreshListener;


    public BaseIMChatAdapter(Context context) {
        super(context);
        userAvatar = control.getSharePreference(AccountSharePreference.class)
                .user_avatar();

        headOptions = new DisplayImageOptions.Builder()
                .displayer(new FadeInBitmapDisplayer(0)).cacheInMemory(true)
                .cacheOnDisc(true).showImageOnLoading(R.drawable.default_head_im)
                .showImageForEmptyUri(R.drawable.default_head_im)
                .showImageOnFail(R.drawable.default_head_im).build();

        imageOptions = new DisplayImageOptions.Builder()
                .displayer(new FadeInBitmapDisplayer(0)).cacheInMemory(true)
                .cacheOnDisc(true).showImageOnLoading(R.drawable.default_img)
                .showImageForEmptyUri(R.drawable.default_img)
                .showImageOnFail(R.drawable.default_img).build();




    }

    /**
     * Supplies the chat partner whose image fills the left avatar and whose host is passed to
     * resendMessage.
     */
    protected abstract UserEntity getUserEntity();

    /**
     * Expects convertView's tag to already hold a BaseViewHolder, and position to index getItem;
     * subclasses call it last, after filling their own views. extra is the label text, and
     * extraUid picks where tapping that label goes.
     */
    protected void bindCommonItem(final int position, final View convertView,
                                  final String extra, final String extraUid) {


        BaseViewHolder holder = (BaseViewHolder) convertView.getTag();


        UserEntity fromUser = getUserEntity();


        final EALLChatEntity chatEntity = getItem(position);

        // Status -1 puts the row on the left with the partner's avatar; any other status puts it
        // on the right with the user's own avatar.
        int status = chatEntity.getStatus();

        // // 是否显示时间
        if (showTime) {
            holder.sendTime.setVisibility(View.VISIBLE);
            holder.sendTime.setText(FormatUtil.friendly_time(chatEntity.getDate(), context));
        } else {
            holder.sendTime.setVisibility(View.GONE);
        }
        // // 好友是谁
        if (status == -1) {

            // // 左侧是好友信息
            holder.mainContent.setGravity(Gravity.LEFT);

            holder.meUserHead.setVisibility(View.GONE);
            holder.contentLayout.setBackgroundResource(R.drawable.selector_chat_target);
            holder.userHead.setVisibility(View.VISIBLE);
            // Messages whose target is "fumeilai" get the fixed official_head drawable instead of
            // a loaded image.
            if ("fumeilai".equals(chatEntity.getTarget())) {
                holder.userHead.setImageResource(R.drawable.official_head);
            } else {
                ImageLoader.getInstance().displayImage(fromUser.getImg(),
                        holder.userHead, headOptions);
            }

            // Checks the partner's target, not the message's; the listener attached here has an
            // empty body.
            if (!"fumeilai".equals(fromUser.getTarget())) {
                holder.userHead.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                });
            }

        } else {
            // The right side hides the partner avatar and loads userAvatar into meUserHead.
            holder.mainContent.setGravity(Gravity.RIGHT);

            holder.userHead.setVisibility(View.GONE);

            holder.contentLayout.setBackgroundResource(R.drawable.selector_chat_me);
            ImageLoader.getInstance().displayImage(userAvatar,
                    holder.meUserHead, headOptions);

            holder.meUserHead.setVisibility(View.VISIBLE);

        }

        // An extra that IsNullOrEmpty judges empty, such as the "" the house adapter passes, hides
        // the label.
        if (IsNullOrEmpty.isEmpty(extra)) {
            holder.extra.setVisibility(View.GONE);
        } else {
            holder.extra.setVisibility(View.VISIBLE);
            holder.extra.setText(extra);
            holder.extra.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    if (!IsNullOrEmpty.isEmpty(extraUid)) {
                        // An id beginning with "e" goes whole to the buy detail page, and one
                        // beginning with "r" goes to the rent detail page; any other id does
                        // nothing.
                        if (extraUid.startsWith("e")) {
                            NavigateManager.gotoHouseBuyDetailActivity(context,
                                    extraUid);

                        } else if (extraUid.startsWith("r")) {
                            // replace drops every "r" in the id, not only the first, so "r123"
                            // becomes "123".
                            String id = extraUid.replace("r", "");
                            NavigateManager.gotoHouseRentDetailActivity(context,
                                    id);
                        }

                    }

                }
            });

        }

        // Returning true reports each touch on the whole row as consumed.
        convertView.setOnTouchListener(new OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // A long press opens a dialog with delete and cancel; the copy item is shown only when the
        // parser reports the message as type 0.
        holder.contentLayout.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View arg0) {

                EALLMessageParser messageParser = new EALLMessageParser(chatEntity.getText());

                //创建弹出框
                @SuppressWarnings("deprecation")
                final AlertDialog dialog = new AlertDialog.Builder(context).create();
                // The custom layout is set on the window after show, so it replaces the dialog's
                // default content.
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.long_click_dialog);
                TextView delete=(TextView)window.findViewById(R.id.delete);
                TextView cancel=(TextView)window.findViewById(R.id.cancel);
                delete.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Deletes through control, drops the same entity from getData(), tells
                        // removeListener, then redraws before closing the dialog.
                        control.deleteMessage(context, chatEntity);
                        getData().remove(chatEntity);
                        removeListener.remove(chatEntity);
                        notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                // Only type 0 is cast to TextEntity; for other types the copy item and its
                // separator are left untouched.
                if (messageParser.getMessageType() == 0) {
                    final TextEntity text = (TextEntity) messageParser
                            .MessageAllocator(0);
                    //初始化组件，引入布局
                    TextView copy = (TextView) window.findViewById(R.id.copy);
                    View seperate = window.findViewById(R.id.seperate);
                    //根据相应信息显示内容
                    ViewVisibilityTool.setVisible(View.VISIBLE, copy, seperate);
                    //实现点击复制操作
                    copy.setOnClickListener(new OnClickListener() {
                        @SuppressLint("NewApi")
                        public void onClick(View arg0) {
                            // Below API 11 only the older android.text.ClipboardManager exists;
                            // from 11 on, the text goes in as a plain-text ClipData labelled
                            // "simple text".
                            if (Build.VERSION.SDK_INT < 11) {
                                android.text.ClipboardManager c = (android.text.ClipboardManager) context
                                        .getSystemService(Context.CLIPBOARD_SERVICE);
                                c.setText(text.getText());
                            } else {
                                android.content.ClipboardManager c = (android.content.ClipboardManager) context
                                        .getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText(
                                        "simple text", text.getText());
                                c.setPrimaryClip(clip);
                            }
                            dialog.dismiss();
                            Toast.makeText(context, "文本已复制", Toast.LENGTH_SHORT).show();

                        }
                    });
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        });

        //重发功能
        holder.failureIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Tapping the failure icon offers resend, delete and cancel in the
                // failure_click_layout dialog.
                @SuppressWarnings("deprecation")
                final AlertDialog dialog = new AlertDialog.Builder(context).create();
                dialog.show();
                Window window = dialog.getWindow();
                window.setContentView(R.layout.failure_click_layout);
                TextView resend=(TextView) window.findViewById(R.id.resend);
                TextView delete =(TextView) window.findViewById(R.id.delete);
                TextView cancel =(TextView) window.findViewById(R.id.cancel);
                resend.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    // Resends to the partner's host taken from getUserEntity(); how the resend is
                    // done depends on the subclass.
                    resendMessage(chatEntity,getUserEntity().getHost());
                        dialog.dismiss();
                    }
                });
                delete.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Same delete sequence as the long-press dialog.
                        control.deleteMessage(context,chatEntity);
                        getData().remove(chatEntity);
                        removeListener.remove(chatEntity);
                        notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

        // A plain tap on the bubble is passed to the subclass through onMessageClick.
        holder.contentLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                onMessageClick(chatEntity);
            }
        });

    }


    /**
     * receive is the partner's host, taken from getUserEntity().
     */
    protected abstract void resendMessage(EALLChatEntity entity, String receive);


    /**
     * Called on a plain tap of the message bubble.
     */
    protected abstract void onMessageClick(EALLChatEntity entity);

    public void addConvertView(int position, View convertView) {

        convertViews.put(position, convertView);

    }

    /**
     * Told after a message has been deleted through control and removed from this adapter's data.
     */
    public interface RemoveMsgListener {
        void remove(EALLChatEntity entity);
    }

    public void setRefreshMsgListener(RefreshMsgListener refreshMsgListener) {
        this.refreshListener = refreshMsgListener;
    }

    /**
     * Asked to refresh after each send result reported to this adapter.
     */
    public interface RefreshMsgListener {

        void refresh();
    }

    public void setRemoveMsgListener(RemoveMsgListener removeMsgListener) {
        this.removeListener = removeMsgListener;
    }

    //发送成功或失败的回调
    public void successOrFailedCallBack() {
        // Plays the iphone_s sound and releases the player once it finishes. Any exception from
        // creating or starting it, including a null player from MediaPlayer.create, is printed and
        // swallowed so the refresh below still runs.
        try {
            MediaPlayer player = MediaPlayer.create(context, R.raw.iphone_s);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
       refreshListener.refresh();
    }

    /**
     * Refreshes without playing the sound.
     */
    public void tempCallBack() {
       refreshListener.refresh();
    }

}
