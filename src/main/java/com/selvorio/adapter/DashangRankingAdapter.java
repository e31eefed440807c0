/*
 * Renders a ranking of tip records in a list adapter, showing each record's nickname, message,
 * amount and creation time. Rows are recycled through a holder stored in the view's tag, so the
 * four views are looked up only when a row is first inflated.
 */
package com.selvorio.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvorio.R;
import com.selvorio.base.BaseListAdapter;
import com.selvorio.net.api.common.vo.DashangVO;
import com.selvorio.utils.DateUtils;

import java.util.List;

public class DashangRankingAdapter extends BaseListAdapter<DashangVO> {

    public DashangRankingAdapter(Context context, List<DashangVO> objList) {
        super(context,objList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RankingViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new RankingViewHolder();
            convertView = getInflater().inflate(R.layout.item_dashang_ranking, parent, false);
            viewHolder.nickView=convertView.findViewById(R.id.tvNick);
            viewHolder.wishesView=convertView.findViewById(R.id.tvWishes);
            viewHolder.dateView=convertView.findViewById(R.id.tvDate);
            viewHolder.moneySumView=convertView.findViewById(R.id.tvMoneySum);
            convertView.setTag(viewHolder);
        }else {
            viewHolder=(RankingViewHolder) convertView.getTag();
        }

        DashangVO dashangVO=getList().get(position);
        viewHolder.nickView.setText(dashangVO.getNickName());
        viewHolder.wishesView.setText(dashangVO.getRemark());
        // The amount is concatenated as it is, with no formatting, so an amount of 5 renders as
        // 打赏￥5元.
        viewHolder.moneySumView.setText("打赏￥"+dashangVO.getPrice()+"元");
        // getTime gives epoch milliseconds, which are formatted to the minute, with no seconds.
        viewHolder.dateView.setText(DateUtils.format(dashangVO.getCreateTime().getTime(),"yyyy-MM-dd HH:mm"));

        return convertView;
    }
    @Override
    public Object getItem(int position) {
        return getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever the list order changes.
        return position;
    }

    static class RankingViewHolder {
        /**昵称 */
        TextView nickView;
        /**祝福语 */
        TextView wishesView;
        /**打赏日期 */
        TextView dateView;
        /**打赏总额  */
        TextView moneySumView;
    }
}
