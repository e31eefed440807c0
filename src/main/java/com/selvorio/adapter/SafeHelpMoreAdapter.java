/*
 * Lists every entry of one safe-help category, a name and phone per row, for the view-more screen,
 * without the six-entry cap of the nested grid. Items arrive through setItems, which triggers a
 * full refresh. Tapping a phone number hands the displayed number to an OnMorePhoneClickListener.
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
 * 安全求助-查看更多 适配器
 */

public class SafeHelpMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SafeHelpBean.SafehelpBean.CategoryListBean.CategoryBean.ListBean> items;
    private OnMorePhoneClickListener phoneClickListener;

    public SafeHelpMoreAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list reference is kept as given, not copied; returning this lets setItems and
     * setOnMorePhoneClickListener be chained.
     */
    public SafeHelpMoreAdapter setItems(List<SafeHelpBean.SafehelpBean.CategoryListBean.CategoryBean.ListBean> items) {
        this.items = items;
        notifyDataSetChanged();
        return this;
    }

    public SafeHelpMoreAdapter setOnMorePhoneClickListener(OnMorePhoneClickListener phoneClickListener) {
        this.phoneClickListener = phoneClickListener;
        return this;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_safe_help_more, parent, false);
        return new MoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MoreViewHolder vh = (MoreViewHolder) holder;
        SafeHelpBean.SafehelpBean.CategoryListBean.CategoryBean.ListBean bean = items.get(position);
        vh.nameView.setText(bean.getName());
        vh.phoneView.setText(bean.getPhone());
    }

    @Override
    public int getItemCount() {
        // Before setItems is called, or after it is given null, the list is empty.
        return null == items ? 0 : items.size();
    }

    public class MoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView nameView;
        private TextView phoneView;

        public MoreViewHolder(View itemView) {
            super(itemView);
            this.nameView = itemView.findViewById(R.id.tvName);
            this.phoneView = itemView.findViewById(R.id.tvPhone);

            // The listener is attached once when the holder is created. Binding only changes the
            // text, so the same handler serves every item the holder later shows.
            if (!phoneView.hasOnClickListeners()) {
                phoneView.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (null != phoneClickListener) {
                // The number is taken from the TextView and trimmed, so it matches what the user
                // sees; with no listener set, the tap is ignored.
                phoneClickListener.onMorePhoneClick(phoneView.getText().toString().trim());
            }
        }
    }

    public interface OnMorePhoneClickListener {
        void onMorePhoneClick(String phone);
    }
}
