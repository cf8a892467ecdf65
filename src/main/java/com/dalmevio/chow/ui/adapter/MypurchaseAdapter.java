/*
 * Fills a ListView with one row per MyClientEntity, showing the agent behind a housing request
 * together with its region, price, area, rooms and description. getView recycles rows through a
 * ViewHolder kept in each row's tag and binds the entity at that position. It then attaches
 * listeners for calling the agent, opening a chat, and an action chosen by type that goes through
 * NavigateManager. The adapter keeps the list it is given rather than a copy, so that list's size
 * and order define the rows.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.MyClientEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MypurchaseAdapter extends BaseAdapter {
    /**
     * This is the row source that getCount, getItem and getView all index into, so it must not be
     * null. Edits to it appear only once the list asks for its rows again.
     */
    private List<MyClientEntity> entities;
    private Context context;

    public MypurchaseAdapter(Context context, List<MyClientEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int i) {
        return entities.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position also serves as the id, so an entity's id changes whenever items before it
        // are added or removed.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A new row is inflated without a parent and stores its holder as its tag. A recycled row
        // reuses that holder, so every view set below must be set again for the new entity, or the
        // row would still show the previous entity's data.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mypurchase, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyClientEntity entity = entities.get(i);
        // getUserInfo() is used here and in both click listeners without a null check, so each
        // entity must carry user info. An empty avatar shows the bundled default head. Any other
        // value is passed to ImageLoader as the image URL.
        if (IsNullOrEmpty.isEmpty(entity.getUserInfo().getAvatar())) {
            holder.agentPhoto.setImageResource(R.drawable.default_agent_head);
        } else {
            ImageLoader.getInstance().displayImage(entity.getUserInfo().getAvatar(), holder.agentPhoto);

        }
        holder.agentName.setText(entity.getUserInfo().getUsername());
        holder.agentTel.setText(entity.getUserInfo().getTel());
        holder.area.setText(entity.getPrefer_region());
        holder.price.setText(entity.getPrice());
        holder.square.setText(entity.getArea());
        holder.houseType.setText(entity.getRoom());

        // The badge shows the type text. A type containing 购 gets the red background, and one
        // containing 租 gets the remark color, so 求租 is shown on the remark color. The 购 test runs
        // first, so a type containing both characters is shown red.
        if (entity.getType() != null && !entity.getType().equals("")) {
            holder.typeLogo.setText(entity.getType());
            holder.typeLogo.setVisibility(View.VISIBLE);
            if (entity.getType().contains("购")) {
                holder.typeLogo.setBackgroundResource(com.dalmevio.chow.msezhonghuan.R.color.text_red);
            } else if (entity.getType().contains("租")) {
                holder.typeLogo.setBackgroundResource(com.dalmevio.chow.msezhonghuan.R.color.remark_color);
            }
        } else {
            // For an empty type the row hides the badge. The branch above makes it visible again.
            holder.typeLogo.setVisibility(View.GONE);
        }
        holder.spec.setText(entity.getDesc());
        // The underline flag is added to the flags the TextView's paint already has.
        holder.spec.setPaintFlags(holder.spec.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The listener is replaced on each bind, so a recycled row never dials the previous
        // entity's agent. The number is read at click time. A null or empty number shows a toast.
        // Any other number is dialled straight through ACTION_CALL with a tel: URI, so 5551234
        // becomes tel:5551234. Android only allows this with the CALL_PHONE permission.
        holder.callIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (entity.getUserInfo().getTel() == null || entity.getUserInfo().getTel().equals("")) {
                    Toast.makeText(context, "经纪人没有留下联系方式", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + entity.getUserInfo().getTel()));
                    context.startActivity(intent);
                }
            }
        });

        holder.chatIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the agent's IM id, phone, name and avatar into a new UserEntity, which is
                // passed to NavigateManager.Chat.gotoChat as the chat partner.
                UserEntity entityUser = new UserEntity();
                entityUser.setTarget(entity.getUserInfo().getIm());
                entityUser.setUser_tel(entity.getUserInfo().getTel());
                entityUser.setNickname(entity.getUserInfo().getUsername());
                entityUser.setImg(entity.getUserInfo().getAvatar());
                NavigateManager.Chat.gotoChat(context, entityUser);
            }
        });
        // Only these exact type strings bind the button and spec click actions. Open requests (求购
        // and 求租) open the edit screen, a completed purchase (已购) opens its deal detail, and a
        // completed rental (已租) opens the rental detail. Any other type clears the text and
        // listeners of the recycled view.
        if ("求购".equals(entity.getType()) || "求租".equals(entity.getType())) {
            holder.updateButton.setText("修改需求");
            holder.updateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavigateManager.gotoPurchaseUpdateActivity(context, entity);
                }
            });

            holder.spec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavigateManager.gotoPurchaseUpdateActivity(context, entity);
                }
            });
        } else if ("已购".equals(entity.getType())) {
            holder.updateButton.setText("成交详情");
            holder.updateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavigateManager.gotoMyCompletedHouse(context, entity.getId());
                }
            });
            holder.spec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavigateManager.gotoMyCompletedHouse(context, entity.getId());
                }
            });
        } else if ("已租".equals(entity.getType())) {
            holder.updateButton.setText("成交详情");
            holder.updateButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavigateManager.gotoMyRentHouseActivity(context, entity.getId());
                }
            });
            holder.spec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NavigateManager.gotoMyRentHouseActivity(context, entity.getId());
                }
            });
        } else {
            holder.updateButton.setText("");
            holder.updateButton.setOnClickListener(null);
            holder.spec.setOnClickListener(null);
        }
        return convertView;
    }

    /**
     * Caches the views of one row, so a recycled row does not search its layout again on each
     * bind. The constructor has ButterKnife fill every field from the given row view.
     */
    static class ViewHolder {
        CircleImageView agentPhoto;
        LinearLayout photoLayout;
        TextView agentName;
        TextView agentTel;
        ImageView chatIcon;
        ImageView callIcon;
        LinearLayout menuLayout;
        TextView typeLogo;
        TextView area;
        TextView price;
        TextView square;
        TextView houseType;
        TextView spec;
        TextView updateButton;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
