/*
 * Lists blacklisted agents with a letter header on the first row of each letter group, plus an
 * avatar, the name, the company and the store. Tapping a row opens the agent's detail screen, and
 * the action icon asks the owning BlacklistActivity to call the agent. Section lookup works only
 * through getPositionForSection, and the other SectionIndexer methods return fixed values.
 */
package com.dalmevio.chow.ui.adapter;

import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AgentBase;
import com.dalmevio.chow.ui.BlacklistActivity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.widget.FlagCircleImageView;

import java.util.List;

public class BlacklistAdapter extends BaseAdapter implements SectionIndexer {
    private BlacklistActivity activity;
    /**
     * May be null, in which case getCount reports 0.
     */
    private List<AgentBase> agents = null;

    public BlacklistAdapter(BlacklistActivity activity, List<AgentBase> agents) {
        this.activity = activity;
        this.agents = agents;
    }

    public int getCount() {
        return agents!=null?agents.size():0;
    }

    public AgentBase getItem(int position) {
        return agents.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public String getItemTitle(final int position) {
        return agents.get(position).getUser_name();
    }

    public int getPositionForSection(int section) {
        // Section 33 maps straight to position 0.
        if (section == 33) {
            return 0;
        } else {
            // Returns the index of the first agent whose uppercased first letter equals section,
            // plus one. For example, with agents 'A' at 0 and 'B' at 1, section 'B' gives 2, and
            // no match gives -1.
            for (int j = 0; j < getCount(); j++) {
                if (agents.get(j).getLetter().toUpperCase().charAt(0) == section) {
                    return j + 1;
                }
            }
            return -1;
        }
    }

    /**
     * Every position reports section 0, and getSections offers no array.
     */
    public int getSectionForPosition(int position) {
        return 0;
    }

    public Object[] getSections() {
        return null;
    }

    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = LayoutInflater.from(activity).inflate(R.layout.blacklist_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        AgentBase item = agents.get(position);
        // A header shows when the letter differs from the previous agent's, so the list must stay
        // grouped by letter for each letter to appear once. For example, A, A, B shows headers on
        // rows 0 and 2.
        if (position == 0) {
            // 第一个显示通讯录后的名字的第一个字符
            holder.letterView.setVisibility(View.VISIBLE);
            holder.letterView.setText(item.getLetter());

        } else {
            // 大于0的 就是 判断 和 前面一个item的是否一致
            String preLetter = agents.get(position - 1).getLetter();

            // 与前一项相同则隐藏字母
            if (item.getLetter().equals(preLetter)) {
                holder.letterView.setVisibility(View.GONE);
            } else {
                holder.letterView.setVisibility(View.VISIBLE);
                //显示首字母
                holder.letterView.setText(item.getLetter());
            }
        }

        holder.avatar.fillCircleHeadView(item);
        holder.username.setText(item.getUser_name());
        // Empty company and store values are cleared explicitly so that a recycled row doesn't
        // keep another agent's text.
        if (!IsNullOrEmpty.isEmpty(item.getCompany()))
            holder.district.setText(item.getCompany());
        else
            holder.district.setText("");

        if (!IsNullOrEmpty.isEmpty(item.getCompany_store()))
            holder.region.setText(item.getCompany_store());
        else
            holder.region.setText("");

        // The listeners are recreated on every bind and capture this position, so taps act on the
        // row's current agent.
        holder.moreAction.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                activity.call(getItem(position).getUser_name(), getItem(position).getUid());//拨号
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                NavigateManager.gotoAgentDetail(activity, agents.get(position).getUid(), 1);
            }
        });
        view.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
            public void onCreateContextMenu(ContextMenu menu,
                                            View v, ContextMenu.ContextMenuInfo menuInfo) {
            }
        });
        return view;
    }

    /**
     * Replaces the list by reference without notifying, so the caller must call
     * notifyDataSetChanged.
     */
    public void setList(List<AgentBase> list) {
        this.agents = list;
    }

    static class ViewHolder {
        TextView letterView;
        FlagCircleImageView avatar;
        TextView username;
        TextView district;
        TextView region;
        ImageView moreAction;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
