/*
 * doLogin and doPay build a WeChat request, and send hands it to MyApplication.mWxApi. A listener
 * is stored only when sending succeeds, and there is one slot for login and one for pay. WeChat's
 * answer later reaches onResp, which matches it by type to the waiting slot, empties that slot and
 * calls the listener once. A new request of the same kind replaces a listener that is still
 * waiting, so only the latest caller hears the answer; an answer with no waiting listener is
 * dropped.
 */
package com.obdato.realdrum.utils.wxapi;

import com.obdato.realdrum.MyApplication;
import com.obdato.realdrum.http.impl.OnRequestSuccessListeners;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat login and pay: sends the request to WeChat and hands WeChat's answer, which arrives
 * through the wxapi activities, to the callback waiting for it, as (errCode, auth code or message).
 * errCode 0 is success.
 */
public class WXSignClient {

    /**
     * This code goes to the listener when the request never reached WeChat or the order text could
     * not be parsed; it is non-zero, so it never reads as success.
     */
    private static final int ERR_UNREACHABLE = -1;

    private static WXSignClient sInstance;

    private OnRequestSuccessListeners<Integer, String> mLoginListener;
    private OnRequestSuccessListeners<Integer, String> mPayListener;

    private WXSignClient() {
    }

    /**
     * synchronized so that two first calls on different threads cannot create two instances, which
     * would split the stored listeners between them.
     */
    public static synchronized WXSignClient getInstance() {
        if (sInstance == null) {
            sInstance = new WXSignClient();
        }
        return sInstance;
    }

    public void doLogin(OnRequestSuccessListeners<Integer, String> listener) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        if (send(req, listener, null)) {
            mLoginListener = listener;
        }
    }

    /**
     * @param payOrder the order from api/order/add: appid, partnerid, prepayid, package, noncestr,
     *                 timestamp and sign
     */
    public void doPay(String payOrder, OnRequestSuccessListeners<Integer, String> listener) {
        PayReq req = new PayReq();
        try {
            // optString gives an empty string for a missing key, so only text that is not a JSON
            // object ends up in the catch; a missing field still goes to WeChat as an empty value.
            JSONObject order = new JSONObject(payOrder);
            req.appId = order.optString("appid");
            req.partnerId = order.optString("partnerid");
            req.prepayId = order.optString("prepayid");
            req.packageValue = order.optString("package");
            req.nonceStr = order.optString("noncestr");
            req.timeStamp = order.optString("timestamp");
            req.sign = order.optString("sign");
        } catch (JSONException e) {
            listener.onSuccess(ERR_UNREACHABLE, "订单错误");
            return;
        }
        if (send(req, listener, "无法打开微信支付")) {
            mPayListener = listener;
        }
    }

    /** WeChat not reached: the listener gets a non-zero code at once. */
    private boolean send(BaseReq req, OnRequestSuccessListeners<Integer, String> listener, String failMsg) {
        if (MyApplication.mWxApi.sendReq(req)) {
            return true;
        }
        listener.onSuccess(ERR_UNREACHABLE, failMsg);
        return false;
    }

    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && mLoginListener != null) {
            // The slot is cleared before the call, so a listener that starts a new login from
            // inside its callback is not wiped out afterwards, and a repeated answer finds nothing
            // to call.
            OnRequestSuccessListeners<Integer, String> listener = mLoginListener;
            mLoginListener = null;
            listener.onSuccess(resp.errCode, resp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) resp).code : null);
        } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && mPayListener != null) {
            OnRequestSuccessListeners<Integer, String> listener = mPayListener;
            mPayListener = null;
            listener.onSuccess(resp.errCode, resp.errCode == BaseResp.ErrCode.ERR_OK ? "支付成功"
                    : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付取消" : "支付失败");
        }
    }
}
