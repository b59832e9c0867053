/*
 * Membership purchase screen. On start it fetches the plan title and price for display. The buy
 * button requests a pay order from the server and hands it to WXSignClient for WeChat payment. On
 * payment code 0 it marks MeFragment for refresh, reloads user info and shows a success toast; any
 * other code shows the returned message. The screen is kept awake while it is open.
 */
package com.obdato.realdrum.ui.activity.vip;

import android.os.Bundle;
import android.view.WindowManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.obdato.realdrum.R;
import com.obdato.realdrum.base.BaseActivity;
import com.obdato.realdrum.databinding.ActivityBuyVipBinding;
import com.obdato.realdrum.model.HttpComWrapper;
import com.obdato.realdrum.ui.activity.web.TextWebViewActivity;
import com.obdato.realdrum.ui.fragment.me.MeFragment;
import com.obdato.realdrum.utils.help.BigDecimalUtils;
import com.obdato.realdrum.utils.help.Toasty;
import com.obdato.realdrum.utils.help.ViewClickHelp;
import com.obdato.realdrum.utils.wxapi.WXSignClient;

/**
 * @see  购买vip
 * */
public class BuyVipActivity extends BaseActivity<ActivityBuyVipBinding> {

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        ImmersionBar.with(this)
                .titleBar(binding.llBarLayout)
                .statusBarDarkFont(true)
                .init();

        binding.imgBack.setOnClickListener(v -> finish());

        binding.btnBuyVip.setOnClickListener(v -> {
            requestBuyVip();
        });

        // Price info loads once per initView. A null bean leaves both the name and price views
        // unchanged.
        requestBuyInfo();

        ViewClickHelp.setOnClickListener(binding.tvHuiYuan, v -> {
            TextWebViewActivity.showText(this, 2); //会员协议
        });
    }

    private void requestBuyInfo() {
        HttpComWrapper.getInstance().getUserPrice(this, bean -> {
            if (bean != null) {
                binding.tvVipName.setText(bean.getTitle());
                binding.tvVipPrice.setText(BigDecimalUtils.formatZeroPlain(bean.getMoney()));
            }
        });
    }

    private void requestBuyVip() {
        loading();
        // The loading indicator shown above is hidden only in onBuyVip, so this callback is what
        // ends it.
        HttpComWrapper.getInstance().getUserPayOrder(this, this::onBuyVip);
    }

    private void onBuyVip(String payOrder) {
        hideLoading();
        // An empty or null order only ends the loading state: no payment starts and no message is
        // shown.
        if (ObjectUtils.isNotEmpty(payOrder)) {
            doWeChatPay(payOrder);
        }
    }

    private void doWeChatPay(String payOrder) {
        WXSignClient.getInstance().doPay(payOrder, (code, msg) -> {
            if (code == 0) {
                // After a 400 ms delay on the UI thread, it flags MeFragment to refresh and asks
                // the server for updated user info before showing the success toast.
                ThreadUtils.runOnUiThreadDelayed(() -> {
                    MeFragment.needRefresh = true;
                    HttpComWrapper.getInstance().getUpdateUserInfo(this); // 更新用户数据
                    Toasty.showTipToast("支付成功", 1);
                }, 400);
            } else {
                Toasty.showTipToast(msg, 0);
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_buy_vip;
    }
}
