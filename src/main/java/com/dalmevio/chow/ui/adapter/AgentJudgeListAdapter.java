/*
 * Shows AgentJudgeListEntity items straight from a list supplied by the caller. Each row shows the
 * content text. When the entity has user info with a positive numeric id, the row also shows an
 * agent section with avatar, name and telephone, plus two click handlers. One handler calls the
 * agent's number, or shows a toast when there is none. The other builds a UserEntity from the
 * agent's IM account, phone, name and avatar and opens a chat through NavigateManager.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AgentJudgeListEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AgentJudgeListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied. The count, the item lookup and both click handlers read this
     * list.
     */
    private List<AgentJudgeListEntity> entities;

    public AgentJudgeListAdapter(Context context, List<AgentJudgeListEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so they change when items move.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // With a null parent, the layout parameters on the row's XML root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_agentjudgelist, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.contentText.setText(entities.get(position).getContent());
        // Set on every bind so a recycled row never shows this icon.
        holder.zanIcon.setVisibility(View.GONE);
        // Copied into a final local so the anonymous listeners can capture it. They read entities
        // again at click time, so they see the list as it is then.
        final int posi=position;
        // getId is parsed as an int, so a null or non-numeric id throws. An id of zero or below
        // hides the agent section, the same as missing user info.
        if (entities.get(position).getUserInfo() != null && Integer.parseInt(entities.get(position).getUserInfo().getId()) > 0) {
            holder.agentLayout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(entities.get(position).getUserInfo().getAvatar(), holder.avatarImage);
            holder.agentNameText.setText(entities.get(position).getUserInfo().getUsername());
            holder.agentTelText.setText(entities.get(position).getUserInfo().getTel());
            holder.zanIcon.setVisibility(View.GONE);
            // Listeners are attached again on every bind, replacing any left from the row's
            // earlier position.
            holder.callIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty number takes the toast branch. Otherwise a tel: URI is
                    // dialled directly with ACTION_CALL, which Android permits only when the app
                    // holds CALL_PHONE.
                    if (entities.get(posi).getUserInfo().getTel() == null || entities.get(posi).getUserInfo().getTel().equals("")) {
                        Toast.makeText(context, "经纪人没有留下联系方式", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + entities.get(posi).getUserInfo().getTel()));
                        context.startActivity(intent);
                    }
                }
            });
            holder.chatIcon.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view){
                    // Fills the chat target from the agent's IM account, phone, name and avatar
                    // before navigating.
                    UserEntity userEntity = new UserEntity();
                    userEntity.setTarget(entities.get(posi).getUserInfo().getIm());
                    userEntity.setUser_tel(entities.get(posi).getUserInfo().getTel());
                    userEntity.setNickname(entities.get(posi).getUserInfo().getUsername());
                    userEntity.setImg(entities.get(posi).getUserInfo().getAvatar());
                    NavigateManager.Chat.gotoChat(context,userEntity);
                }
            });
        }else
            holder.agentLayout.setVisibility(View.GONE);
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.iv_agent_photo)
        CircleImageView avatarImage;

        @InjectView(R.id.ll_photo)
        LinearLayout photoLayout;

        @InjectView(R.id.tv_agent_name)
        TextView agentNameText;

        @InjectView(R.id.tv_agent_tel)
        TextView agentTelText;

        @InjectView(R.id.iv_zan)
        ImageView zanIcon;

        @InjectView(R.id.iv_chat)
        ImageView chatIcon;

        @InjectView(R.id.iv_call)
        ImageView callIcon;

        @InjectView(R.id.ll_menu)
        LinearLayout menuLayout;

        @InjectView(R.id.ll_agent)
        LinearLayout agentLayout;

        @InjectView(R.id.tv_content)
        TextView contentText;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
