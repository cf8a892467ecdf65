/*
 * Renders AgentComment items as rows showing the reviewer name, a formatted date, the comment text
 * and three rating bars. getView recycles rows through a hand-built ViewHolder kept in the view's
 * tag. Empty names and content fall back to the R.string.null_value text through textOrNullValue.
 * addALL and update both notify the list after changing the data; update calls clearAll first.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AgentComment;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.util.IsNullOrEmpty;

import java.util.List;

public class AgentCommentAdapter extends BaseListAdapter<AgentComment> {
    public AgentCommentAdapter(Context context){
        super(context);
    }

    /**
     * Holds the six child views, looked up once per inflated row, so rebinding skips findViewById.
     */
    public class ViewHolder{
        public TextView reviewerName;
        public TextView updateTime;
        public TextView contentText;
        public RatingBar attitudeBar;
        public RatingBar experienceBar;
        public RatingBar trustBar;
    }

    /**
     * Calls notifyDataSetChanged after the base addALL so the list redraws as soon as items
     * arrive.
     */
    @Override
    public void addALL(List<AgentComment> items){
        super.addALL(items);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.item_agent_comment, null);
            holder = new ViewHolder();
            holder.reviewerName = (TextView) convertView.findViewById(R.id.tv_comment_reviewer_name);
            holder.updateTime = (TextView) convertView.findViewById(R.id.tv_comment_update_time);
            holder.contentText = (TextView) convertView.findViewById(R.id.tv_comment_content);
            holder.attitudeBar = (RatingBar) convertView.findViewById(R.id.rb_comment_attitude);
            holder.experienceBar = (RatingBar) convertView.findViewById(R.id.rb_comment_experience);
            holder.trustBar = (RatingBar) convertView.findViewById(R.id.rb_comment_trust);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AgentComment e = getItem(position);
        // The reviewer name, or the null_value string when it is empty, is wrapped in a fixed
        // prefix and quote characters.
        holder.reviewerName.setText("来自 " + "“" + textOrNullValue(e.getReviewer_name()) + "”");
        // update_time is a string of seconds. It is parsed and multiplied by 1000 to get
        // milliseconds, so "1420070400" becomes 1420070400000. A null or non-numeric value throws
        // NumberFormatException.
        long time = Long.parseLong(e.getUpdate_time()) * 1000l;
        holder.updateTime.setText("-" + FormatUtil.convertLongToString(time,"yyyy年M月dd日"));
        holder.contentText.setText(textOrNullValue(e.getContent()));
        // Each rating arrives as a string and is parsed to a float. The bars map to rate_attitude,
        // rate_profession and rate_character in that order, and unparseable text throws.
        holder.attitudeBar.setRating(Float.parseFloat(e.getRate_attitude()));
        holder.experienceBar.setRating(Float.parseFloat(e.getRate_profession()));
        holder.trustBar.setRating(Float.parseFloat(e.getRate_character()));
        return convertView;
    }
    private String textOrNullValue(String txt){
        return textOrResource(txt,R.string.null_value);
    }

    /**
     * Returns val unless IsNullOrEmpty.isEmpty reports it empty. In that case the string resource
     * resId is looked up through context.
     */
    private String textOrResource(String val, int resId) {
        return IsNullOrEmpty.isEmpty(val) ? context.getString(resId) : val;
    }

    /**
     * Calls clearAll before addALL, then notifies, so the list redraws once for the whole change.
     */
    public void update(List<AgentComment> items) {
        super.clearAll();
        super.addALL(items);
        notifyDataSetChanged();
    }
}
