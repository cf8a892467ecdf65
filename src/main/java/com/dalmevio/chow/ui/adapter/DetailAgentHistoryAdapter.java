package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.SecondBuyHouseAgentVisistEntity;
import com.dalmevio.chow.util.DateUtils;

/**
 * 房源的经纪人带看记录：每行显示带看时间和经纪人姓名。
 */
public class DetailAgentHistoryAdapter extends BaseListAdapter<SecondBuyHouseAgentVisistEntity> {

    public DetailAgentHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_detail_agent_history, parent, false);
            holder = new ViewHolder();
            holder.visitTime = (TextView) convertView.findViewById(R.id.tv_visit_time);
            holder.agentName = (TextView) convertView.findViewById(R.id.tv_visit_agent_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SecondBuyHouseAgentVisistEntity entity = getItem(position);
        holder.visitTime.setText(DateUtils.getYearMonthDayHourMinute(entity.getSee_time() + ""));
        holder.agentName.setText(entity.getAgent_name());
        return convertView;
    }

    static class ViewHolder {
        TextView visitTime;
        TextView agentName;
    }
}
