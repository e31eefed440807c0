/*
 * Shows a dialog with the currently stored city and a four-column grid of keyword tags taken from
 * the tips string array. Construction sets the width, fills the city label and builds the grid. A
 * tapped tag is read from the adapter's data and passed to the listener, and then the dialog
 * closes. The close icon dismisses the dialog without calling the listener.
 */
package com.selvorio.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selvorio.R;
import com.selvorio.adapter.SearchKeywordAdapter;
import com.selvorio.data.CityStore;
import com.selvorio.base.AppBaseDialog;

import java.util.Arrays;

public class FlagSelectDialog extends AppBaseDialog implements
        View.OnClickListener {

    private RecyclerView flagList;
    private Context context;
    private FlagSelectListener listener;

    /**
     * Returns this for chaining. It may be set after construction, since the listener is only read
     * when a tag is tapped.
     */
    public FlagSelectDialog setListener(FlagSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public FlagSelectDialog(@NonNull Context context) {
        super(context, R.style.dialogTheme);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_search_flag);
        Window window = getWindow();
        WindowManager.LayoutParams lp = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            lp = window.getAttributes();
        }
        // Only the width changes, to 90% of the screen, for example 972 pixels on a 1080-wide
        // display; the height keeps the theme's value. The context must be an Activity for the
        // cast to succeed.
        if (lp != null) {
            //获取Activity
            Activity act = (Activity) context;
            //获取全局的显示参数
            DisplayMetrics dm = new DisplayMetrics();
            //获取当前显示器参数
            act.getWindowManager().getDefaultDisplay().getMetrics(dm);
            //宽度
            int screenWidth = dm.widthPixels;
            //设置弹框宽度
            lp.width = (int) (screenWidth * 0.9);
            window.setAttributes(lp);
        }

        flagList = findViewById(R.id.grid_hot);
        TextView tvCity = findViewById(R.id.tvCityName);
        String city = CityStore.getCity();
        // CityStore is read once here, so the label shows the city that was stored when the dialog
        // was built.
        tvCity.setText(city);
        findViewById(R.id.ivClose).setOnClickListener(this);
        setupFlagGrid();
    }

    private void setupFlagGrid() {
        SearchKeywordAdapter keywordAdapter = new SearchKeywordAdapter(context,
                Arrays.asList(context.getResources().getStringArray(R.array.tips)));
        // Four tags per row, so the R.array.tips items fill rows left to right in array order.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        flagList.setLayoutManager(layoutManager);
        flagList.setAdapter(keywordAdapter);
        flagList.setVisibility(View.VISIBLE);
        // The lambda captures this same adapter, so the click handler reads the data shown in the
        // grid.
        keywordAdapter.setOnKeywordClickListener(position -> onFlagClicked(keywordAdapter, position));
    }

    private void onFlagClicked(SearchKeywordAdapter keywordAdapter, int position) {
        // The position indexes the adapter's data list, and the entry is cast to String. The
        // listener runs before the dialog is dismissed.
        notifySelected((String) keywordAdapter.getData().get(position));
        dismiss();
    }

    private void notifySelected(String flag) {
        if (listener != null) listener.onSelected(flag);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
        }
    }

    public interface FlagSelectListener {
        void onSelected(String flag);
    }
}
