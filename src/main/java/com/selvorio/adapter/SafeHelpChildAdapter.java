/*
 * Fills one category's nested grid with up to six name-and-phone entries and hands a tapped phone
 * number to an OnChildPhoneClickListener. The click handler is attached once per view holder and
 * reads the number from the bound TextView, so it reports what the row currently displays.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvorio.R;
import com.selvorio.model.SafeHelpBean;

import java.util.List;

/**
 * 安全求助二级适配器
 */

public class SafeHelpChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnChildPhoneClickListener phoneClickListener;
    private List<SafeHelpBean.SafehelpBean.CategoryListBean.CategoryBean.ListBean> children;

    public SafeHelpChildAdapter(Context context, List<SafeHelpBean.SafehelpBean.CategoryListBean.CategoryBean.ListBean> children) {
        this.context = context;
        this.children = children;
    }

    public SafeHelpChildAdapter setOnChildPhoneClickListener(OnChildPhoneClickListener phoneClickListener) {
        this.phoneClickListener = phoneClickListener;
        return this;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_safe_help_child, parent, false);
        return new ChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ChildViewHolder vh = (ChildViewHolder) holder;
        SafeHelpBean.SafehelpBean.CategoryListBean.CategoryBean.ListBean bean = children.get(position);
        vh.phoneView.setText(bean.getPhone());
        vh.nameView.setText(bean.getName());
        // Odd positions (1, 3, 5) show the divider and even ones hide it. In the two-column grid
        // SafeHelpCategoryAdapter sets up, that puts the divider on each second-column entry.
        if (position%2 == 1) { //偶数项竖直分割线
            vh.divider.setVisibility(View.VISIBLE);
        } else {
            vh.divider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {

        // At most six entries are shown: a list of nine gives 6, a list of four gives 4, and a
        // null list gives 0.
        return null == children ? 0 : children.size() <= 6 ? children.size() : 6;
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView nameView;
        private View divider;
        private TextView phoneView;

        public ChildViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tvName);
            this.divider = itemView.findViewById(R.id.line);
            this.phoneView = itemView.findViewById(R.id.tvPhone);

            // Holders are created once and rebound many times, so the listener is set here rather
            // than in onBindViewHolder.
            if (!phoneView.hasOnClickListeners()){
                phoneView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (null != phoneClickListener) {
                // Surrounding whitespace is trimmed from the displayed text before it is passed
                // on, and a null listener ignores the tap.
                phoneClickListener.onChildPhoneClick(phoneView.getText().toString().trim());
            }
        }
    }

    public interface OnChildPhoneClickListener {
        void onChildPhoneClick(String phone);
    }
}
