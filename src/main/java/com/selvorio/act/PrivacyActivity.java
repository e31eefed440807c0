/*
 * Shows either the user agreement or the privacy policy, chosen by the integer "type" extra that
 * startIntent sets.
 */
package com.selvorio.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.selvorio.R;
import com.selvorio.databinding.ActivityPrivacyBinding;

/**
 * 协议页：1 用户协议，2 隐私政策。
 */
public class PrivacyActivity extends AppCompatActivity {

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPrivacyBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy);
        // Any value other than 1 shows the privacy policy, and a missing extra defaults to 1, the
        // agreement. For example, type 2 and type 5 both show the policy.
        boolean agreement = getIntent().getIntExtra("type", 1) == 1;
        setTitle(agreement ? "用户协议" : "隐私政策");
        binding.tvContent.setText(agreement ? R.string.user_agreement : R.string.privacy_policy);
    }
}
