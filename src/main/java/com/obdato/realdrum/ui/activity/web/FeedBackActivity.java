/*
 * Feedback form with a phone field and a text field. Submit checks both fields in order and runs
 * requestFeed only when both are filled. The first field that is empty after trimming produces a
 * centered prompt and stops the submit.
 */
package com.obdato.realdrum.ui.activity.web;

import android.os.Bundle;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.obdato.realdrum.R;
import com.obdato.realdrum.base.BaseActivity;
import com.obdato.realdrum.databinding.ActivityFeedBackBinding;
import com.obdato.realdrum.utils.help.Toasty;

/**
 * @see  意见反馈
 * */
public class FeedBackActivity extends BaseActivity<ActivityFeedBackBinding> {


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ImmersionBar.with(this)
                .titleBar(binding.llBarLayout)
                .statusBarDarkFont(false)
                .init();

        binding.imgBack.setOnClickListener(v -> finish());

        binding.btnCommit.setOnClickListener(v -> {
            // Phone is checked first, so with both fields empty only the phone prompt appears.
            // Input made only of whitespace counts as empty after trim.
            String phone = binding.edtPhone.getText().toString().trim();
            if (ObjectUtils.isEmpty(phone)) {
                Toasty.showCenter("请输入手机号码");
                return;
            }

            String feedText = binding.ediText.getText().toString().trim();
            if (ObjectUtils.isEmpty(feedText)) {
                Toasty.showCenter("请输入反馈内容");
            } else {
                requestFeed(phone, feedText);
            }
        });

    }

    /**
     * Shows loading, then after 800 ms on the UI thread hides it, shows a success message and
     * clears both fields for a new entry.
     */
    private void requestFeed(String phone, String feedText) {
        loading();
        ThreadUtils.runOnUiThreadDelayed(() -> {
            hideLoading();
            Toasty.showCenter("提交成功");
            binding.edtPhone.setText(null);
            binding.ediText.setText(null);
        }, 800);

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }
}
