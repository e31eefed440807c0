/*
 * Lists one category's phone entries in a RecyclerView and opens the dialer when a number is
 * tapped. startIntent puts the entries and the title into extras. onCreate reads the list back
 * with an unchecked cast and hands it to SafeHelpMoreAdapter together with the dial callback.
 */
package com.selvorio.act;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selvorio.R;
import com.selvorio.adapter.SafeHelpMoreAdapter;
import com.selvorio.databinding.RecyclerIncludeSecondBinding;
import com.selvorio.model.SafeHelpBean.SafehelpBean.CategoryListBean.CategoryBean.ListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全求助-查看更多：某一类别的全部电话，点击号码拨号。
 */
public class UI4SafeHelpMoreActivity extends AppCompatActivity {

    public static void startIntent(Context context, List<ListBean> list, String title) {
        Intent intent = new Intent(context, UI4SafeHelpMoreActivity.class);
        // Copying into an ArrayList selects the Serializable putExtra overload, whatever List type
        // the caller passes.
        intent.putExtra("list", new ArrayList<>(list));
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerIncludeSecondBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_safe_help_more);
        binding.tvTitle.setText(getIntent().getStringExtra("title"));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new SafeHelpMoreAdapter(this)
                .setItems((List<ListBean>) getIntent().getSerializableExtra("list"))
                .setOnMorePhoneClickListener(phone ->
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)))));
    }
}
