/*
 * Lists visit records for a second-hand house, one row per FollowVisitEntity. Each row shows the
 * visit time and, when user info is present, the agent's name and a working phone icon. Tapping
 * the icon starts a call to the agent's number, or shows a short toast when no number is recorded.
 * Rows are recycled through a ViewHolder that ButterKnife fills.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.FollowVisitEntity;

import java.util.List;

public class SecondHouseDetailVisitAdapter extends BaseAdapter {

    private Context context;
    private List<FollowVisitEntity> visits;

    public SecondHouseDetailVisitAdapter(Context context, List<FollowVisitEntity> visits) {
        this.context = context;
        this.visits = visits;
    }

    @Override
    public int getCount() {
        return visits.size();
    }

    @Override
    public Object getItem(int position) {
        return visits.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_secondhousedetailvisitlog, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Declared final because the click listener captures it; each bind installs a new listener
        // for the current entity.
        final FollowVisitEntity visit = visits.get(position);
        holder.time.setText(visit.getCreate_time());
        // Name and call action are set only when user info exists. The number is read again at
        // click time, so the call uses whatever the entity holds then.
        if (visit.getUserInfo() != null) {
            holder.agentName.setText(visit.getUserInfo().getUsername());
            holder.telIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Null and empty numbers both lead to the toast; "" shows the toast, while
                    // "12345" dials tel:12345.
                    if (visit.getUserInfo().getTel() != null && !visit.getUserInfo().getTel().equals("")) {
                        // ACTION_CALL places the call directly instead of opening the dialer, and
                        // Android requires the CALL_PHONE permission for it.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + visit
                                .getUserInfo().getTel()));
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "经纪人没有留下联系方式", Toast.LENGTH_SHORT).show();
                    }

                }
            });

        } else {
            holder.agentName.setText("");
            holder.telIcon.setOnClickListener(null);
        }

        return convertView;
    }

    /**
     * Caches the row's views; ButterKnife.inject fills them.
     */
    static class ViewHolder {
        TextView time;
        TextView agentName;

        ImageView chatIcon;
        ImageView telIcon;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
