/*
 * Shows the tip layout, titled either as the tip page or as the tip ranking, depending on the
 * boolean "ranking" extra that startIntent sets.
 */
package com.selvorio.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.selvorio.R;

/**
 * 打赏
 */
public class UI4DaShangActivity extends AppCompatActivity {

    public static void startIntent(Context context, boolean ranking) {
        Intent intent = new Intent(context, UI4DaShangActivity.class);
        intent.putExtra("ranking", ranking);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_dashang);
        // A missing extra counts as false, which gives the plain tip title.
        setTitle(getIntent().getBooleanExtra("ranking", false) ? "打赏排行" : "打赏");
    }
}
