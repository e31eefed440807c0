/*
 * Lists indoor floor names and highlights the one equal to the current floor code, which defaults
 * to F1 when the code is null or blank.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvorio.R;
import com.selvorio.base.BaseListAdapter;

import java.util.List;

public class FloorAdapter extends BaseListAdapter<String> {

    private String tag;
    private String floorCode;

    public FloorAdapter(Context context, List<String> objList,String floors, String tag) {
        super(context, objList);
        setFloorCode(floors);
        setTag(tag);
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
    public String getFloorCode() {
        return floorCode;
    }

    /**
     * Only stores the value and does not refresh the list, so notifyDataSetChanged is needed to
     * move the highlight.
     */
    public void setFloorCode(String floorCode) {
        this.floorCode = floorCode;
        if(this.floorCode == null || this.floorCode.trim().isEmpty()){
            this.floorCode = "F1";
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_indoor_floor, parent, false);
        }
        TextView textView = BaseListAdapter.ViewHolder.get(convertView, R.id.text_floor);
        textView.setText(getList().get(position));


        // The match is exact and case-sensitive, so f1 does not highlight F1; rows that don't
        // match are set transparent so recycled rows lose an old highlight.
        if(getList().get(position).equals(getFloorCode())) {
            textView.setBackgroundColor(getContext().getResources().getColor(R.color.colorPressed));
        }else {
            textView.setBackgroundColor(Color.TRANSPARENT);
        }

        return convertView;
    }

}
