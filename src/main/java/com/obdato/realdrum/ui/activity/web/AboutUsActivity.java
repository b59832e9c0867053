/*
 * About screen that shows the app version as "V:" followed by the version name. It routes two rows
 * to WebActivity: the user-agreement row opens type 1 and the privacy row opens type 2. Both rows
 * share this activity as their click listener, and onClick tells them apart by view id.
 */
package com.obdato.realdrum.ui.activity.web;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.obdato.realdrum.R;
import com.obdato.realdrum.base.BaseActivity;
import com.obdato.realdrum.databinding.ActivityAboutUsBinding;
import com.obdato.realdrum.utils.help.ViewClickHelp;

/**
 * @see  关于我们
 * */
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> implements View.OnClickListener {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .titleBar(binding.llBarLayout)
                .statusBarDarkFont(true)
                .init();

        binding.imgBack.setOnClickListener(v -> finish());

        String code = "V:" + AppUtils.getAppVersionName();
        binding.tvCode.setText(code);

        ViewClickHelp.setOnClickListener(binding.llMeUser, this);
        ViewClickHelp.setOnClickListener(binding.llMePrivate, this);
    }

    @Override
    public void onClick(View v) {
        // Only the two rows registered in initView reach this method; any other id falls through
        // and does nothing.
        if (v.getId() == R.id.ll_me_user) {
            WebActivity.showUserUrl();
        } else if (v.getId() == R.id.ll_me_private) {
            WebActivity.showPriUrl();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_us;
    }
}
