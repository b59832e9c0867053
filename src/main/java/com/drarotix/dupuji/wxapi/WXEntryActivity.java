/*
 * Handles callbacks from the WeChat SDK. onCreate and onNewIntent create the shared IWXAPI in
 * MyApplication.mWxApi if it is still null, then pass the intent to handleIntent with this
 * activity as the handler. The SDK then calls onReq or onResp. Login (SENDAUTH) responses are
 * forwarded to WXSignClient, and the activity closes after any response or after a show-message
 * request.
 */
package com.drarotix.dupuji.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obdato.realdrum.MyApplication;
import com.obdato.realdrum.utils.help.Constant;
import com.obdato.realdrum.utils.wxapi.WXSignClient;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXSignClient.getInstance();
        if (MyApplication.mWxApi == null) {
            MyApplication.mWxApi = WXAPIFactory.createWXAPI(MyApplication.getInstance(), Constant.wx_appID, false);
        }
        // handleIntent reads the intent and calls back into onReq or onResp on this activity.
        MyApplication.mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (MyApplication.mWxApi == null) {
            MyApplication.mWxApi = WXAPIFactory.createWXAPI(MyApplication.getInstance(), Constant.wx_appID, false);
        }
        // onNewIntent repeats the lazy creation so that a reused activity instance still has an
        // API object to dispatch through.
        MyApplication.mWxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.e("SplashActivity", "onReq==" + baseReq.getType());
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq instanceof ShowMessageFromWX.Req) {
            // Any other request type leaves the activity open.
            finish();
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.e("SplashActivity", "onResp==" + baseResp.getType());
        // Login responses go to the sign client; the null check guards against getInstance
        // returning null.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (WXSignClient.getInstance() != null) {
                WXSignClient.getInstance().onResp(baseResp);
            }
        }
        // Runs for every response type, not only login, so the activity never stays on screen
        // after a response.
        finish();
    }
}
