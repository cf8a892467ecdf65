/*
 * Lists AgentEvaluationEntity reviews. Each row shows the average grade as both a rating bar and a
 * FormatUtil text label, the optional review text, the customer name and the update time. Rows are
 * reused through a ButterKnife-bound ViewHolder saved as the view's tag.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AgentEvaluationEntity;
import com.dalmevio.chow.util.FormatUtil;

public class AgentEvaluationEntityAdapter extends BaseListAdapter<AgentEvaluationEntity> {
    public AgentEvaluationEntityAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_agent_evalution_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AgentEvaluationEntity entity = getItem(position);

        // The same average_grade drives the bar and the label, so the two always describe one
        // value.
        holder.gradeBar.setRating(entity.getAverage_grade());
        holder.gradeText.setText(FormatUtil.getEvaluationGrade(context,
                entity.getAverage_grade()));

        // Content is set to GONE when it is null or empty, which frees its space. Visibility is
        // set on every bind because a recycled row may still carry the previous state.
        holder.contentText.setVisibility(TextUtils.isEmpty(entity
                .getContent()) ? View.GONE : View.VISIBLE);
        // Concatenating with "" turns a null content into the text "null", but the view is already
        // hidden in that case.
        holder.contentText.setText("" + entity.getContent());

        holder.nameText.setText(entity.getCustomer_name());
        // update_time goes straight to convertLongToStringDate with a minute-precision pattern. No
        // scaling is applied before the call.
        holder.timeText.setText(FormatUtil.convertLongToStringDate(
                entity.getUpdate_time(), "yyyy-MM-dd HH:mm"));
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.rb_grade)
        RatingBar gradeBar;

        @InjectView(R.id.rb_grade_text)
        TextView gradeText;

        @InjectView(R.id.tv_content)
        TextView contentText;

        @InjectView(R.id.tv_name)
        TextView nameText;

        @InjectView(R.id.tv_time)
        TextView timeText;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
