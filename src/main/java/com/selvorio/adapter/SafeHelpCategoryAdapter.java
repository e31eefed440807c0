/*
 * Builds the safe-help screen as a list of categories, each row showing a category title above a
 * nested two-column grid of its phone entries. Each bind creates a fresh SafeHelpChildAdapter for
 * that category's list and relays its phone taps upward through OnCategoryItemClickListener, so
 * the host gets numbers from every nested grid through one callback. When a category is flagged as
 * having more, its title gets a right arrow and opens UI4SafeHelpMoreActivity with the full list
 * and the category name.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvorio.R;
import com.selvorio.act.UI4SafeHelpMoreActivity;
import com.selvorio.model.SafeHelpBean;

import java.util.List;

/**
 * 安全求助一级适配器
 */

public class SafeHelpCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SafeHelpBean.SafehelpBean.CategoryListBean> categories;
    private OnCategoryItemClickListener categoryClickListener;

    public SafeHelpCategoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the list reference without copying it and refreshes the whole view; returning this
     * lets the setters be chained.
     */
    public SafeHelpCategoryAdapter setCategories(List<SafeHelpBean.SafehelpBean.CategoryListBean> categories) {
        this.categories = categories;
        notifyDataSetChanged();
        return this;
    }

    public SafeHelpCategoryAdapter setOnCategoryItemClickListener(OnCategoryItemClickListener categoryClickListener) {
        this.categoryClickListener = categoryClickListener;
        return this;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_safe_help, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder vh = (CategoryViewHolder) holder;
        final SafeHelpBean.SafehelpBean.CategoryListBean bean = categories.get(position);
        vh.titleView.setText(bean.getCategory().getCategoryName());

        final boolean hasMore = bean.getCategory().isHasMore();
        if (hasMore) { //有更多
            // The intrinsic-bounds variant sizes the arrow from the drawable itself. The else
            // branch clears it so a recycled title does not keep an arrow from a category that had
            // more.
            vh.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_arrow_right), null);
        } else {
            vh.titleView.setCompoundDrawables(null, null, null, null);
        }

        // A new layout manager and child adapter are made on every bind, so a recycled row never
        // keeps the grid of the category it showed before.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2);
        SafeHelpChildAdapter adapter = new SafeHelpChildAdapter(context, bean.getCategory().getList());
        vh.childRecycler.setAdapter(adapter);
        vh.childRecycler.setLayoutManager(layoutManager);

        adapter.setOnChildPhoneClickListener(new SafeHelpChildAdapter.OnChildPhoneClickListener() {
            @Override
            public void onChildPhoneClick(String phone) {
                //点击的是二级分类电话[最多显示6个]
                if (null != categoryClickListener) {
                    categoryClickListener.onCategoryItemClick(phone);
                }
            }
        });

        if (hasMore) { //有更多点击事件
            vh.titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到安全求助更多详情界面
                    UI4SafeHelpMoreActivity.startIntent(context, bean.getCategory().getList(), bean.getCategory().getCategoryName());
                }
            });
        } else {
            // Clearing the listener stops a recycled title from still opening the previous
            // category's details.
            vh.titleView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as before setCategories is first called, shows no rows.
        return null == categories ? 0 : categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView titleView;
        private RecyclerView childRecycler;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tvCategory);
            this.childRecycler = itemView.findViewById(R.id.chileRecycler);
        }

        @Override
        public void onClick(View v) {

        }
    }

    public interface OnCategoryItemClickListener {
        void onCategoryItemClick(String itemData);
    }
}
