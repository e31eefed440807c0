/*
 * Shows a bus or subway lookup page for the saved default city, chosen by the integer "type" extra
 * that startIntent sets.
 */
package com.selvorio.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.selvorio.R;
import com.selvorio.data.CityStore;
import com.selvorio.databinding.ActivityWebBinding;

/**
 * 公交（1）与地铁（2）查询页，按当前城市显示。
 */
public class SubwayBusWebViewActivity extends AppCompatActivity {

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, SubwayBusWebViewActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityWebBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        // Type 1, or a missing extra, means bus; any other value means subway.
        String title = getIntent().getIntExtra("type", 1) == 1 ? "公交查询" : "地铁查询";
        setTitle(title);
        // Example: with no city saved, CityStore returns 北京, so the bus type shows "北京 公交查询".
        binding.tvContent.setText(CityStore.getCityName() + " " + title);
    }
}
