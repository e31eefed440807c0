/*
 * Backs an expandable list of regions, where each group shows a region name and its children show
 * text entries, using stock Android row layouts.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvorio.base.BaseExpandableAdapter;
import com.selvorio.model.RegionBean;

import java.util.List;

public class RegionExpandableAdapter extends BaseExpandableAdapter<RegionBean> {


    public RegionExpandableAdapter(Context context, List<RegionBean> objList) {
        super(context,objList);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null counts as having no children, so it expands to nothing;
        // a null outer list also gives 0.
        return getList()!=null&&getList().get(groupPosition).getChild()!=null
                ?getList().get(groupPosition).getChild().size():0;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null in the same cases in which the count is 0.
        return getList()!=null&&getList().get(groupPosition).getChild()!=null
                ?getList().get(groupPosition).getChild().get(childPosition):null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are child positions, which hasStableIds declares stable; they are unique only
        // within one group.
        return childPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView==null){
            convertView=getInflater().inflate(android.R.layout.simple_expandable_list_item_1,parent,false);
        }

        TextView tvParent=BaseExpandableAdapter.ViewHolder.get(convertView,android.R.id.text1);

        tvParent.setText(getList().get(groupPosition).getName());

        return convertView;

    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView==null){
            convertView=getInflater().inflate(android.R.layout.simple_list_item_1,parent,false);
        }
        TextView tvChild=BaseExpandableAdapter.ViewHolder.get(convertView, android.R.id.text1);
        // Reads the child list with no null check; this method is only reached for children
        // counted by getChildrenCount, which gives 0 when that list is null.
        tvChild.setText(getList().get(groupPosition).getChild().get(childPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
