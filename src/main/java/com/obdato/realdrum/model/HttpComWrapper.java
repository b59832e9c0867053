/*
 * Wraps the app's HTTP calls to its own backends (URLs built by HttpConst) and to WeChat's OAuth
 * endpoints. Each call uses RxHttp to fetch the body as a string, binds the subscription to the
 * caller's LifecycleOwner through RxLife so results arrive on the main thread, and parses the body
 * with Gson or org.json. Results go back through listener callbacks, and most failures are
 * reported as a success carrying null, an empty list, "0" or a server message rather than through
 * onError. WeChat login chains getWXToken into getWXInfoOpenId into getLoginIndex, and each step
 * writes to the user stored by UserUtils. Authenticated calls send the stored access token in a
 * "token" header, and a 401 code calls login401.
 */
package com.obdato.realdrum.model;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.rxjava.rxlife.RxLife;
import com.obdato.realdrum.http.exception.OnError;
import com.obdato.realdrum.http.impl.OnRequestListener;
import com.obdato.realdrum.http.impl.OnRequestSuccessListener;
import com.obdato.realdrum.model.bean.CollectDto;
import com.obdato.realdrum.model.bean.GuitarBean;
import com.obdato.realdrum.model.bean.MusicBean;
import com.obdato.realdrum.model.bean.MusicRankBean;
import com.obdato.realdrum.model.bean.MusicSearchBean;
import com.obdato.realdrum.model.bean.PriceBean;
import com.obdato.realdrum.ui.fragment.me.MeFragment;
import com.obdato.realdrum.utils.help.Constant;
import com.obdato.realdrum.utils.help.Toasty;
import com.obdato.realdrum.utils.user.User;
import com.obdato.realdrum.utils.user.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rxhttp.RxHttp;

public class HttpComWrapper {

    private HttpComWrapper() {
    }

    /**
     * Lazily created shared instance; getInstance is its only writer.
     */
    private static HttpComWrapper sHttpCommonWrapper;

    /**
     * Checks for null, then checks again while holding the class lock, so a thread that waited on
     * the lock reuses the instance built by the thread ahead of it.
     */
    public static HttpComWrapper getInstance() {
        if (sHttpCommonWrapper == null) {
            synchronized (HttpComWrapper.class) {
                if (sHttpCommonWrapper == null) {
                    sHttpCommonWrapper = new HttpComWrapper();
                }
            }
        }
        return sHttpCommonWrapper;
    }

    //获取歌曲列表
    public void getMusicList(LifecycleOwner owner, int page, String keyword, OnRequestListener<MusicBean> onRequestListener) {
        // Asks for one page of 20 entries with deerjs=3 and maps the whole body onto MusicBean; a
        // request failure reaches onRequestListener.onError with null.
        RxHttp.get(HttpConst.getUrlQuJi("home/music/xmllist"))
                .add("limit", 20)
                .add("page", page)
                .add("deerjs", "3")
                .toObservableString()
                .as(RxLife.asOnMain(owner))
                .subscribe(s -> onRequestListener.onSuccess(GsonUtils.fromJson(s, MusicBean.class)),
                        (OnError) error -> onRequestListener.onError(null));
    }

    //排行榜
    public void getRankingList(LifecycleOwner owner, int page, OnRequestSuccessListener<List<MusicRankBean.MusicRankDto>> onRequestListener) {
        // The page number is concatenated straight into the query string instead of being added as
        // a parameter.
        RxHttp.get(HttpConst.getUrlJT("plugin.php?id=xcrecords:xyapi&pmod=xy&page=" + page))
                .toObservableString()
                .as(RxLife.asOnMain(owner))
                .subscribe(s -> {
                    MusicRankBean musicRankBean = GsonUtils.fromJson(s, MusicRankBean.class);
                    // Gson yields null for an empty body; in that case, and on a request error,
                    // the listener receives null rather than an empty list, so callers must handle
                    // null.
                    if (musicRankBean != null) {
                        onRequestListener.onSuccess(musicRankBean.getLists());
                    } else {
                        onRequestListener.onSuccess(null);
                    }
                }, (OnError) error -> {
                    onRequestListener.onSuccess(null);
                });
    }


    /**
     * Queries the same endpoint as getMusicList, but with a caller-chosen limit and a "key" search
     * term.
     */
    public void getSearchDPList(LifecycleOwner owner, int page, int limit, String keyword, OnRequestListener<List<MusicSearchBean>> onRequestListener) {
        RxHttp.get(HttpConst.getUrlQuJi("home/music/xmllist"))
                .add("limit", limit)
                .add("page", page)
                .add("deerjs", "3")
                .add("key", keyword)
                .toObservableString()
                .as(RxLife.asOnMain(owner))
                .subscribe(s -> {
                            JSONObject jsonObject = new JSONObject(s);
                            // Expects {"code":0,"data":{"data":[...]}} and decodes the inner
                            // array; any other code yields an empty list, while a request failure
                            // goes to onError.
                            if (jsonObject.getInt("code") == 0) {
                                onRequestListener.onSuccess(GsonUtils.fromJson(jsonObject.getJSONObject("data")
                                        .getString("data"), new TypeToken<List<MusicSearchBean>>() {
                                }.getType()));
                            } else {
                                onRequestListener.onSuccess(new ArrayList<>());
                            }
                        },
                        (OnError) error -> onRequestListener.onError(null));
    }

    public void getSearchTPList(LifecycleOwner owner, int page, String keyword, OnRequestSuccessListener<List<MusicSearchBean>> onRequestListener) {
        // Searches on the HttpConst.getUrlJT host with page and kw parameters and decodes the
        // body's "lists" array. A request error is reported as an empty list, so an error and no
        // hits look the same to the caller.
        RxHttp.get(HttpConst.getUrlJT("search.php?mod=portal&searchsubmit=yes&api=1&column=19&orderby="))
                .add("page", page)
                .add("kw", keyword)
                .toObservableString()
                .as(RxLife.asOnMain(owner))
                .subscribe(s -> {
                    JSONObject jsonObject = new JSONObject(s);
                    List<MusicSearchBean> musicSearchBeanList = GsonUtils.fromJson(jsonObject.getString("lists"), new TypeToken<List<MusicSearchBean>>() {
                    }.getType());
                    LogUtils.e("jiejie", musicSearchBeanList.size());
                    onRequestListener.onSuccess(musicSearchBeanList);
                }, (OnError) error -> {
                    onRequestListener.onSuccess(new ArrayList<>());
                });

    }

    public void getGuitarList(LifecycleOwner owner, int page, OnRequestListener<List<GuitarBean.GuitarDto>> onRequestListener) {
        // Fetches a page of entries with catid 19, ordered by viewnum descending as set in the
        // query string.
        RxHttp.get(HttpConst.getUrlJT("plugin.php?id=jnpar_discuzapi&apiid=4&orderby=viewnum&ascdesc=desc"))
                .add("page", page)
                .add("catid", 19)
                .toObservableString()
                .as(RxLife.asOnMain(owner))
                .subscribe(s -> {
                            GuitarBean guitarBean = GsonUtils.fromJson(s, GuitarBean.class);
                            // A null bean yields an empty list, whereas a request failure goes to
                            // onError with null.
                            if (guitarBean != null) {
                                LogUtils.e("jiejie", guitarBean.getLists().size());
                                onRequestListener.onSuccess(guitarBean.getLists());
                            } else {
                                onRequestListener.onSuccess(new ArrayList<>());
                            }
                        },
                        (OnError) error -> onRequestListener.onError(null));
    }


    public void getWXToken(LifecycleOwner owner, String code, OnRequestSuccessListener<String> onRequestListener) {
        // Exchanges a WeChat authorization code for an access token and openid, using the app id
        // and secret from Constant.
        RxHttp.get("https://api.weixin.qq.com/sns/oauth2/access_token")
                .add("appid", Constant.wx_appID)
                .add("secret", Constant.wx_secret)
                .add("code", code)
                .add("grant_type", "authorization_code")
                .toObservableString()
                .as(RxLife.asOnMain(owner))
                .subscribe(s -> {
                            // optString returns "" for a missing field, so a WeChat error body
                            // still moves on to the user-info request with empty values. The same
                            // listener is passed down the chain, so it fires once with "1" after a
                            // full login or "0" after any failed step.
                            JSONObject jsonObject = new JSONObject(s);
                            getWXInfoOpenId(owner, jsonObject.optString("access_token"), jsonObject.optString("openid"), onRequestListener);
                        },
                        (OnError) error -> {
                            // Only this error path checks the listener for null.
                            if (onRequestListener != null)
                                onRequestListener.onSuccess("0");
                        });
    }

    /**
     * 微信用户信息
     *
     * @param token  access_token
     * @param openId openid
     */
    private void getWXInfoOpenId(LifecycleOwner owner, String token, String openId, OnRequestSuccessListener<String> onRequestListener) {
        // Fetches the WeChat nickname and avatar for the token and openid from getWXToken.
        RxHttp.get("https://api.weixin.qq.com/sns/userinfo")
                .add("access_token", token)
                .add("openid", openId)
                .toObservableString()
                .as(RxLife.asOnMain(owner))
                .subscribe(s -> {
                    JSONObject object = new JSONObject(s);
                    // The profile is written into the stored user before the backend login, so
                    // getLoginIndex later reads a user that already has the name and avatar.
                    User user = UserUtils.getUser();
                    user.setUsername(object.getString("nickname"));
                    user.setHeadimgurl(object.getString("headimgurl"));
                    UserUtils.updateUser(user);
                    getLoginIndex(owner, openId, onRequestListener);
                }, (OnError) error -> {
                    if (onRequestListener != null) {
                        onRequestListener.onSuccess("0");
                    }
                });

    }


    //登录
    public void getLoginIndex(LifecycleOwner owner, String openId, OnRequestSuccessListener<String> onRequestListener) {
        // The millisecond timestamp goes into the signature and is also sent as "timestamp", so
        // the server can recompute the same signature. For openId "abc" and times 1000, the hashed
        // text is "abc1000" followed by the fixed suffix.
        long times = System.currentTimeMillis();
        String str = EncryptUtils.encryptMD5ToString(openId + times + "SIGN_SALT_PLACEHOLDER");
        // EncryptUtils returns uppercase hex, so it is lowercased before being sent.
        String sign = str.toLowerCase();//小写
        RxHttp.postForm(HttpConst.getUrlQuJi("api/login/index"))
                .add("open_id", openId)
                .add("timestamp", times)
                .add("nickname", null)
                .add("sign", sign)
                .toObservableString()
                .as(RxLife.asOnMain(owner))
                .subscribe(s -> {
                    JSONObject object = new JSONObject(s);
                    if (object.optInt("code") == 0) {
                        // The token is read from the top-level object, while id, level and
                        // end_time come from "data".
                        JSONObject dataObject = object.getJSONObject("data");
                        User user = UserUtils.getUser();

                        user.setId(dataObject.optString("id"));
                        user.setToken(object.optString("token"));
                        user.setLevel(dataObject.optInt("level"));
                        // end_time arrives in seconds and is turned into milliseconds before
                        // formatting with TimeUtils' default pattern; for example 1 becomes 1000
                        // ms.
                        user.setEnd_time(TimeUtils.millis2String(dataObject.optLong("end_time") * 1000));
                        UserUtils.saveUser(user);
                        onRequestListener.onSuccess("1");
                    } else {
                        // On a non-zero code the server's msg is shown as a toast and the listener
                        // receives "0".
                        Toasty.showCenter(object.optString("msg"));
                        onRequestListener.onSuccess("0");
                    }
                }, (OnError) error -> {
                    onRequestListener.onSuccess("0");
                });

    }

    //刷新用户信息
    public void getUpdateUserInfo(LifecycleOwner owner) {
        // Returns without any request unless UserUtils.loginNoNot() is true.
        if (!UserUtils.loginNoNot()) return;
        RxHttp.get(HttpConst.getUrlQuJi("api/user/user_info"))
                .addHeader("token", UserUtils.accessToken())
                .toObservableString()
                .as(RxLife.asOnMain(owner))
                .subscribe(s -> {
                    JSONObject object = new JSONObject(s);
                    if (object.optInt("code") == 0) {
                        JSONObject dataObject = object.getJSONObject("data");
                        User user = UserUtils.getUser();
                        user.setLevel(dataObject.optInt("level"));
                        // Unlike getLoginIndex, end_time is stored here as the raw string from the
                        // server, without converting seconds.
                        user.setEnd_time(dataObject.optString("end_time"));
                        UserUtils.updateUser(user);
                    } else if (object.optInt("code") == 401) {
                        //未登录
                        login401();
                    }
                }, (OnError) error -> {
                    // A failed refresh keeps the stored user.
                });
    }

    public void getUserPrice(LifecycleOwner owner, OnRequestSuccessListener<PriceBean> onRequestListener) {
        // level_id=19 is sent in the URL query even though this is a form POST.
        RxHttp.postForm(HttpConst.getUrlQuJi("api/user/level_info_new?level_id=19"))
                .addHeader("token", UserUtils.accessToken())
                .toObservableString()
                .as(RxLife.asOnMain(owner))
                .subscribe(s -> {

                    JSONObject object = new JSONObject(s);
                    // Only code 0 produces a PriceBean. Every other code, and a request error,
                    // yields null; a 401 first logs the user out through login401.
                    if (object.optInt("code") == 0) {

                        PriceBean priceBean = GsonUtils.fromJson(object.getString("data"), PriceBean.class);
                        onRequestListener.onSuccess(priceBean);


                    } else if (object.optInt("code") == 401) {
                        login401();
                        onRequestListener.onSuccess(null);
                    } else {
                        onRequestListener.onSuccess(null);
                    }
                }, (OnError) error -> {
                    onRequestListener.onSuccess(null);
                });
    }

    //用户买会员
    public void getUserPayOrder(LifecycleOwner owner, OnRequestSuccessListener<String> onRequestListener) {
        // The access token is sent twice: in the "token" header and as a "Token" form field. The
        // other form values are fixed.
        RxHttp.postForm(HttpConst.getUrlQuJi("api/order/add"))
                .addHeader("token", UserUtils.accessToken())
                .add("Token", UserUtils.accessToken())
                .add("mch_id", "19")
                .add("level_id", "19")
                .add("title", "读谱机")
                .add("day", "366")
                .toObservableString()
                .as(RxLife.asOnMain(owner))
                .subscribe(s -> {
                    JSONObject object = new JSONObject(s);
                    // On code 0 the raw "data" string is passed on as is; other codes and errors
                    // give null.
                    if (object.optInt("code") == 0) {
                        onRequestListener.onSuccess(object.getString("data"));


                    } else if (object.optInt("code") == 401) {
                        //未登录
                        login401();
                        onRequestListener.onSuccess(null);
                    } else {
                        onRequestListener.onSuccess(null);
                    }
                }, (OnError) error -> {
                    onRequestListener.onSuccess(null);
                });
    }

    //收藏乐谱OT
    public void getCollect_OT(LifecycleOwner owner, String musicID, String collectName, OnRequestSuccessListener<String> onRequestListener) {
        RxHttp.postForm(HttpConst.getUrlQuJi("api/music_collect/collect_ot"))
                .addHeader("token", UserUtils.accessToken())
                .add("music_id", musicID)
                .add("title", collectName)
                .toObservableString()
                .as(RxLife.asOnMain(owner))
                .subscribe(s -> {
                    JSONObject object = new JSONObject(s);
                    // Success is signalled by the exact string "1"; otherwise the listener gets
                    // the server's msg, or the fixed failure text on a request error. Callers must
                    // compare with "1" to tell them apart.
                    if (object.getInt("code") == 0) {
                        onRequestListener.onSuccess("1");
                    } else if (object.optInt("code") == 401) {
                        //未登录
                        login401();
                        onRequestListener.onSuccess(object.getString("msg"));
                    } else {
                        onRequestListener.onSuccess(object.getString("msg"));
                    }

                }, (OnError) error -> {
                    onRequestListener.onSuccess("收藏失败");
                });
    }

    public void getCollect_Cancel_OT(LifecycleOwner owner, String musicID, OnRequestSuccessListener<String> onRequestListener) {
        // Uses the same result rule as getCollect_OT: "1" on code 0, otherwise the server msg, or
        // fixed text on a request error.
        RxHttp.postForm(HttpConst.getUrlQuJi("api/music_collect/cancel_collect_ot"))
                .addHeader("token", UserUtils.accessToken())
                .add("music_id", musicID)
                .toObservableString()
                .as(RxLife.asOnMain(owner))
                .subscribe(s -> {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("code") == 0) {
                        onRequestListener.onSuccess("1");
                    } else if (object.optInt("code") == 401) {
                        //未登录
                        login401();
                        onRequestListener.onSuccess(object.getString("msg"));
                    } else {
                        onRequestListener.onSuccess(object.getString("msg"));
                    }

                }, (OnError) error -> {
                    onRequestListener.onSuccess("删除失败");
                });
    }


    //收藏乐谱
    public void getCollectOrCancel(LifecycleOwner owner, int status, String musicID, OnRequestSuccessListener<String> onRequestListener) {
        // Status 1 picks the collect endpoint, and any other value picks cancel; both share the
        // result rule of getCollect_OT.
        String url = "";
        //1@收藏  其他@取消收藏
        if (status == 1) {
            url = "api/music_collect/collect";
        } else {
            url = "api/music_collect/cancel_collect";
        }
        RxHttp.postForm(HttpConst.getUrlQuJi(url))
                .addHeader("token", UserUtils.accessToken())
                .add("music_id", musicID)
                .toObservableString()
                .as(RxLife.asOnMain(owner))
                .subscribe(s -> {
                    JSONObject object = new JSONObject(s);
                    if (object.getInt("code") == 0) {
                        onRequestListener.onSuccess("1");
                    } else if (object.optInt("code") == 401) {
                        //未登录
                        login401();
                        onRequestListener.onSuccess(object.getString("msg"));
                    } else {
                        onRequestListener.onSuccess(object.getString("msg"));
                    }

                }, (OnError) error -> {
                    onRequestListener.onSuccess("收藏失败");
                });
    }

    public void getCollectList(LifecycleOwner owner, int typeInt, OnRequestSuccessListener<List<CollectDto>> onRequestListener) {
        String url = "";
        // typeInt 1 picks the OT collection list, and any other value picks the general one.
        if (typeInt == 1) {
            url = "api/music_collect/collect_list_ot";
        } else {
            url = "api/music_collect/collect_list";
        }

        RxHttp.postForm(HttpConst.getUrlQuJi(url))
                .addHeader("token", UserUtils.accessToken())
                .toObservableString()
                .as(RxLife.asOnMain(owner))
                .subscribe(s -> {
                    JSONObject object = new JSONObject(s);
                    if (object.optInt("code") == 0) {
                        // "data" is decoded as a JSON array of CollectDto; every non-zero code and
                        // every request error yields an empty list instead of null.
                        List<CollectDto> collectList = GsonUtils.fromJson(object.getString("data"), new TypeToken<List<CollectDto>>() {
                        }.getType());
                        LogUtils.e("jiejie", collectList.size());
                        onRequestListener.onSuccess(collectList);


                    } else if (object.optInt("code") == 401) {
                        //未登录
                        login401();
                        onRequestListener.onSuccess(new ArrayList<>());
                    } else {
                        onRequestListener.onSuccess(new ArrayList<>());
                    }
                }, (OnError) error -> {
                    onRequestListener.onSuccess(new ArrayList<>());
                });
    }

    /**
     * 401 退出
     */
    private void login401() {
        // Reached from response handlers when the server answers 401. If a user is stored, it is
        // deleted and MeFragment.needRefresh is set so that screen can reflect the logout, and a
        // re-login toast is shown. Otherwise only a different toast appears.
        if (UserUtils.loginNoNot()) {
            UserUtils.deleteUser();
            MeFragment.needRefresh = true;
            Toasty.showCenter("请求失败，请重新登录");
        } else {
            Toasty.showCenter("非法请求");
        }
    }
}
