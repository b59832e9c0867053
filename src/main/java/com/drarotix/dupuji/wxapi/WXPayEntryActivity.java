/*
 * Routes each intent that reaches this activity, at launch through onCreate or on reuse through
 * onNewIntent, into the shared MyApplication.mWxApi, creating that API first when it is still
 * null. The API parses the intent and calls back onReq or onResp here; pay-type responses go on to
 * the WXSignClient singleton.
 */
package com.drarotix.dupuji.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.obdato.realdrum.MyApplication;
import com.obdato.realdrum.utils.help.Constant;
import com.obdato.realdrum.utils.wxapi.WXSignClient;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Receives WeChat's pay results and hands them to WXSignClient, as WXEntryActivity does for
 * login results; then finishes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Builds the API with the app id when none exists yet, so handling does not depend on the
        // API having been created elsewhere first.
        if (MyApplication.mWxApi == null) {
            MyApplication.mWxApi = WXAPIFactory.createWXAPI(MyApplication.getInstance(), Constant.wx_appID, false);
        }
        MyApplication.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WXSignClient.getInstance().onResp(baseResp);
        }
        // Runs for every response type, so a non-pay response also closes the activity.
        finish();
    }
}
