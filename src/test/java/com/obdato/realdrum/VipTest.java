/*
 * Robolectric tests of buying the membership. buy() fakes an installed WeChat, logs in, opens
 * BuyVipActivity, taps buy and returns the request the app sent to WeChat; answerWeChatPay() sends
 * a PayResp back to the app's pay entry activity. Tests mark the order paid or leave it unpaid
 * before answering, then check toasts and the stored user level.
 */
package com.obdato.realdrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.obdato.realdrum.model.HttpComWrapper;
import com.obdato.realdrum.ui.MainActivity;
import com.obdato.realdrum.ui.activity.vip.BuyVipActivity;
import com.obdato.realdrum.ui.activity.web.TextWebViewActivity;
import com.obdato.realdrum.ui.fragment.me.MeFragment;
import com.obdato.realdrum.utils.user.UserUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Buying the membership through WeChat pay, answered through WeChat's channel. */
public class VipTest extends AppTestCase {

    /**
     * A logged-in plain user taps buy on the purchase screen. With WeChat installed on the device
     * (the SDK looks up its pay entry in WeChat's metadata), the order goes to WeChat: returns
     * that request.
     */
    private static Intent buy() {
        agreePrivacy();
        ApplicationInfo weChat = new ApplicationInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.metaData = new Bundle();
        weChat.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "WXPayEntry");
        PackageInfo weChatPackage = new PackageInfo();
        weChatPackage.packageName = weChat.packageName;
        weChatPackage.applicationInfo = weChat;
        // Installing this package in the shadow package manager makes the SDK see WeChat as
        // present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChatPackage);

        login(start(MainActivity.class, null));
        BuyVipActivity vip = start(BuyVipActivity.class, null);
        // Waits for the product from the server; 30 is the same price the search prompt states.
        waitFor(() -> "年度会员".equals(text(vip, R.id.tv_vip_name)));
        assertEquals("30", text(vip, R.id.tv_vip_price));
        find(vip, R.id.btn_buy_vip).performClick();
        return requestToWeChat();
    }

    private static void answerWeChatPay(Intent request, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        answerAsWeChat(request, resp, ".wxapi.WXPayEntryActivity");
    }

    @Test
    public void paidOrderMakesTheUserAMember() throws Exception {
        Intent request = buy();
        PayReq sent = new PayReq();
        sent.fromBundle(request.getExtras());
        // The request carries WeChat's fixed package value for app pay.
        assertEquals("Sign=WXPay", sent.packageValue);
        // The order is marked paid before WeChat's answer reaches the app.
        markPaid(sent.prepayId);
        answerWeChatPay(request, BaseResp.ErrCode.ERR_OK);

        // Expects level 19 after a paid order, against level 1 for the plain user in
        // cancelledPayLeavesAPlainUser.
        waitFor(() -> UserUtils.getUser().getLevel() == 19);
        assertEquals("支付成功", lastToast());
        assertTrue(MeFragment.needRefresh);
    }

    @Test
    public void cancelledPayLeavesAPlainUser() throws Exception {
        answerWeChatPay(buy(), BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals("支付取消", lastToast());

        // A fresh user-info request shows that the server kept level 1, so a cancelled payment
        // does not make the user a member.
        HttpComWrapper.getInstance().getUpdateUserInfo(start(MainActivity.class, null));
        idleFor(500);
        assertEquals(1, UserUtils.getUser().getLevel());
    }

    @Test
    public void payAnswerAtTheLoginEntryIsNotTaken() {
        // A null entry sends a default PayResp to the login entry, and no success toast may
        // follow.
        answerAsWeChat(buy(), new PayResp(), null);
        idleFor(500);
        assertFalse("支付成功".equals(lastToast()));
    }

    @Test
    public void membershipAgreementOpensItsText() {
        // Opening the agreement needs no login; it opens TextWebViewActivity with type 2.
        BuyVipActivity vip = start(BuyVipActivity.class, null);
        tap(find(vip, R.id.tv_hui_yuan));
        assertEquals(2, assertStarted(TextWebViewActivity.class).getIntExtra("type", 0));
    }
}
