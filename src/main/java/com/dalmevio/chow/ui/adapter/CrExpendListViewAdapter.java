/*
 * Displays a two-level expandable list in which every group and child is a ContentWithTitle shown
 * as a title and a content text. The groups are the keys of the supplied LinkedHashMap, copied
 * into an array so that a group position indexes that array. Each group's children are the list
 * stored under its key. Child rows recycle views through a tag holder. Group rows are inflated
 * fresh on each call and switch their trailing arrow and content text depending on whether the
 * group has children and whether it is expanded.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.views.ContentWithTitle;

import java.util.LinkedHashMap;
import java.util.List;

public class CrExpendListViewAdapter extends BaseExpandableListAdapter {

    private LinkedHashMap<ContentWithTitle, List<ContentWithTitle>> childrenMap;
    private LayoutInflater inflater;
    /**
     * The group array is a snapshot of the map's keys taken in the constructor. Keys added to the
     * map later are never shown, so group count and positions stay fixed.
     */
    private ContentWithTitle[] groups;

    public CrExpendListViewAdapter(Context context, LinkedHashMap<ContentWithTitle, List<ContentWithTitle>> linkedHashMap) {
        inflater = LayoutInflater.from(context);

        // 将LinkedHashMap的key转化为对应的ContentWithTitles对象
        groups = new ContentWithTitle[linkedHashMap.keySet().size()];
        // LinkedHashMap iterates in insertion order, so position 0 is the first key put into the
        // map.
        linkedHashMap.keySet().toArray(groups);
        // 为字段赋值
        this.childrenMap = linkedHashMap;

    }

    public Object getChild(int groupPosition, int childPosition) {
        // Resolves the group key from groups, then takes the child at that index in the key's
        // list.
        return childrenMap.get(groups[groupPosition]).get(childPosition); // 返回二级标题
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition; // 二级标题id就是其自身在arrayList中的位置
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {

        ViewHold holder = null;
        // 优化，同理如果groupView已经被创建，那就复用该但是里面的标题和内容需要自己设置
        if (convertView == null) {
            holder = new ViewHold();
            convertView = inflater.inflate(R.layout.calculator_result_group, null);
            holder.title = (TextView) convertView.findViewById(R.id.group_title);
            holder.content = (TextView) convertView.findViewById(R.id.group_content);
            // Child rows reuse the group layout but with a light grey background. It is set only
            // when the row is inflated, because recycled rows keep it.
            convertView.setBackgroundColor(Color.rgb(239, 239, 239));
            convertView.setTag(holder);

        } else {
            holder = (ViewHold) convertView.getTag();
        }

        ContentWithTitle entity = (ContentWithTitle) getChild(groupPosition, childPosition);
        holder.title.setText(entity.getTitle());
        holder.content.setText(entity.getContent());

        return convertView;
    }

    private static final class ViewHold {
        TextView title;
        TextView content;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childrenMap.get(groups[groupPosition]).size(); // 返回每个一级标题下的二级标题记录数
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups[groupPosition];

    }

    @Override
    public int getGroupCount() {
        return groups.length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;// 一级标题id就是其自身在arrayList中的位置
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // No convertView reuse: every call inflates a new row, so the arrow and clickable changes
        // below cannot carry over from one group to another.
        View groupView = inflater.inflate(R.layout.calculator_result_group, null);
        TextView titleView = (TextView) groupView.findViewById(R.id.group_title);
        TextView contentView = (TextView) groupView.findViewById(R.id.group_content);
        ContentWithTitle contentWithTitle = (ContentWithTitle) getGroup(groupPosition);

        // A group with an empty child list shows its content text with no arrow and is marked
        // clickable, so the row view takes its own clicks. A group with, say, two children shows
        // the content text with a right arrow.
        if (childrenMap.get(contentWithTitle).isEmpty()) {
            groupView.setClickable(true);
            contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            contentView.setText(contentWithTitle.getContent());

        } else {
            groupView.setClickable(false);
            Drawable drawable = inflater.getContext().getResources().getDrawable(R.drawable.calcutor_arrow_right);
            contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            contentView.setText(contentWithTitle.getContent());
        }

        // Expansion overrides both branches above: the arrow turns down and the content text is
        // cleared, so an expanded group shows only its title.
        if (isExpanded) {

            contentView.setCompoundDrawablesWithIntrinsicBounds(null, null, inflater.getContext().getResources()
                    .getDrawable(R.drawable.calcutor_arrow_down), null);
            contentView.setText("");
        }
        titleView.setText(contentWithTitle.getTitle()); // 显示一级标题
        return groupView;
    }

    @Override
    public boolean hasStableIds() {
        // The ids are plain positions from getGroupId and getChildId. They stay stable only while
        // the map and its lists are not reordered.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are display only; no child reports itself as selectable.
        return false;// 控制二级标题是否可被选中
    }

}
