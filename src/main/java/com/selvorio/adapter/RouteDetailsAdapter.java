/*
 * Shows route detail steps in a RecyclerView, each item an HTML string rendered into one TextView.
 * Row taps are reported with the item's position and raw string to an OnItemClickListener. The
 * framework's onCreateViewHolder and onBindViewHolder forward to BaseRecyclerAdapter's
 * onCreateHolder and onBindHolder, which do the inflating and binding.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvorio.R;
import com.selvorio.base.BaseRecyclerAdapter;

import java.util.List;

public class RouteDetailsAdapter extends BaseRecyclerAdapter {

	private OnItemClickListener itemClickListener;

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		onBindHolder((BaseRecyclerAdapter.RecyclerHolder) holder, position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return onCreateHolder(parent, viewType);
	}

	/**
	 * 设置监听事件
	 * @param listener	监听事件
	 */
	public void setOnItemClickListener(OnItemClickListener listener) {
		this.itemClickListener = listener;
	}

	public RouteDetailsAdapter(Context context, List data) {
		super(context, data);
	}


	@Override
	public BaseRecyclerAdapter.RecyclerHolder onCreateHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater
				.from(getContext())
				.inflate(R.layout.item_route_details, parent, false);
		return new BaseRecyclerAdapter.RecyclerHolder(view);
	}

	@Override
	public void onBindHolder(final BaseRecyclerAdapter.RecyclerHolder holder, int position) {
		TextView tvDetails = BaseRecyclerAdapter.RecyclerHolder.get(holder.getConvertView(), R.id.text_details);
		// The data list is raw, so each item is cast to String, and an item of another type fails
		// here with a ClassCastException. Html.fromHtml turns tags in the string into styled text.
		tvDetails.setText(Html.fromHtml((String) getData().get(holder.getAdapterPosition())));
		//important! use holder.getAdapterPosition to get item position.
		holder.getConvertView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// getAdapterPosition returns -1 (NO_POSITION) once the holder no longer maps to an
				// item, such as during a removal, and reading the data with it would throw.
				if (holder.getAdapterPosition() < 0) return;
				if (null != itemClickListener) {
					itemClickListener.onItemClick(holder.getAdapterPosition(), (String) getData().get(holder.getAdapterPosition()));
				}
			}
		});
	}

	/**
	 * 点击监听事件
	 */
	public interface OnItemClickListener {
		void onItemClick(int position, String data);
	}
}
