/*
 * Loads one of several remote pages in a WebView, chosen by an int type passed in the start
 * bundle: 1 is the user agreement, 2 the privacy policy, and 3 to 5 further document pages.
 * initParam reads the type before initView configures the WebView, picks the title and url, and
 * loads the page. The privacy page can revoke stored consent, and the account-cancellation page
 * can delete the user after confirmation. The WebView keeps all navigation inside itself, shows a
 * progress bar until loading finishes, and is destroyed in onDestroy.
 */
package com.obdato.realdrum.ui.activity.web;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.obdato.realdrum.R;
import com.obdato.realdrum.base.BaseActivity;
import com.obdato.realdrum.databinding.ActivityWebBinding;
import com.obdato.realdrum.ui.fragment.me.MeFragment;
import com.obdato.realdrum.utils.help.Toasty;
import com.obdato.realdrum.utils.user.UserUtils;
import com.obdato.realdrum.view.dialog.DialogXUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @see  网页
 * type   1 是用户协议 2是 隐私权限
 * */
public class WebActivity extends BaseActivity<ActivityWebBinding> {

    private int type;
    /**
     * Keeps this initial value for any type outside 1 to 5, and that value is then loaded.
     */
    private String url = "www.baidu.com";
    private String title;

    /**
     * Static launchers start this activity through ActivityUtils with the type in its extras
     * bundle. showPriUrl passes 2 and showUserUrl passes 1.
     */
    public static void showPriUrl() {
        show(2);
    }

    public static void showUserUrl() {
        show(1);
    }

    public static void show(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ActivityUtils.startActivity(bundle, WebActivity.class);
    }

    @Override
    public void initParam() {
        super.initParam();
        // With no extras, type stays 0, which matches no branch in initView. With extras but no
        // type key, it becomes 1.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            type = mBundle.getInt("type", 1);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ImmersionBar.with(this).titleBar(binding.llBarLayout).statusBarDarkFont(true).init();
        // Settings and clients are applied before the loadUrl call below, so the first load
        // already uses them.
        initWeb();

        /*** 1 是用户协议   2隐私权限*/
        if (type == 1) {
            title = "用户协议";
            url = "http://www.app-docs.example/article-178290-1.html";
        } else if (type == 2) {
            title = "隐私政策";
            url = "http://www.app-docs.example/article-178289-1.html";
            boolean isPrivacy = SPUtils.getInstance().getBoolean(UserUtils.SpreContant.SP_IS_PRIVACY, false);
            // The revoke link is offered only while consent is stored.
            binding.tvRight.setVisibility(isPrivacy ? View.VISIBLE : View.INVISIBLE);

        } else if (type == 3) {
            title = "发布简谱";
            url = "http://www.app-docs.example/article-158130-1.html";
        } else if (type == 4) {
            title = "帮助文档";
            url = "http://www.app-docs.example/article-113727-1.html";
        } else if (type == 5) {
            title = "注销账号";
            url = "http://www.app-docs.example/article-114637-1.html";
            // The cancel-account button is visible only when UserUtils.loginNoNot() returns true;
            // otherwise it is gone.
            binding.btnLoginZhu.setVisibility(UserUtils.loginNoNot() ? View.VISIBLE : View.GONE);
        }

        if (ObjectUtils.isNotEmpty(url)) {
            binding.webView.loadUrl(url);
        }

        // For an unmatched type, title stays null, so the title from the layout remains.
        if (ObjectUtils.isNotEmpty(title)) {
            binding.title.setText(title);
        }

        binding.imgBack.setOnClickListener(v -> finish());
        // Confirm (which == 1) flags MeFragment to refresh, deletes the stored user through
        // UserUtils and closes the page. Cancel does nothing.
        binding.btnLoginZhu.setOnClickListener(v -> {
            DialogXUtils.createCustomDialog("注销账号", "是否确定注销账号？\n注销账号是不可逆的，注销账号后，账号的会员信息将会被清除。", "取消", "确定", which -> {
                //0 取消    1 确定
                if (which == 1) {
                    MeFragment.needRefresh = true;
                    UserUtils.deleteUser();
                    finish();
                }
            }).show(this);
        });

        binding.tvRight.setOnClickListener(v -> {
            DialogXUtils.createTipDialog("确定撤销隐私协议条例？", "取消", "确定", which -> {
                //0 取消    1 确定
                if (which == 1) {
                    // With the flag cleared, SplashActivity shows the privacy dialog again on its
                    // next start. The revoke link on this page stays visible until the page is
                    // reopened.
                    SPUtils.getInstance().put(UserUtils.SpreContant.SP_IS_PRIVACY, false);
                }
            }).show(this);
        });

    }


    private void initWeb() {
        WebSettings webSettings = binding.webView.getSettings();
        // Caching is off, so each visit fetches the page again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); //不加载缓存内容
        webSettings.setJavaScriptEnabled(true);     //支持js
        webSettings.setBuiltInZoomControls(true); // 设置支持缩放
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true); //支持缩放

        webSettings.setDomStorageEnabled(true);// 开启 DOM storage 功能  也就是H5新加入的本地存储功能
        webSettings.setDatabaseEnabled(true);// 开启 database storage 功能  关系型数据库，进行数据存储
        // Renders text at 120 percent of the normal size.
        webSettings.setTextZoom(120);

        // html加载方式为正常适应网络
        webSettings.setLoadWithOverviewMode(true);

        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(webChromeClient);
    }


    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.i("开始访问网页");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtils.i("访问网页结束");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Loads every link in this same WebView. Returning true tells the WebView the request
            // was handled here, so it does not load the link a second time.
            view.loadUrl(request.getUrl().toString());
            return true;
        }
    };


    private final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides. A later load with lower progress shows it again before setting
            // its value; for example, 100 hides the bar, then 10 shows it at 10.
            if (newProgress == 100) {
                binding.progressBar.setVisibility(View.GONE);
            } else {
                if (binding.progressBar.getVisibility() == View.GONE) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
                binding.progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    };


    /**
     * Fetches the url on OkHttp's background thread with 10-second connect and read timeouts. On
     * HTTP 200 it renders the body as HTML in the WebView on the UI thread; failures and other
     * status codes show a centered message.
     */
    private void checkUrl(String url) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder().url(url).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ThreadUtils.runOnUiThread(() -> Toasty.showCenter("网页无法打开"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, so it is consumed for every response.
                String data = response.body().string();
                if (response.code() == 200) {
                    ThreadUtils.runOnUiThread(() -> binding.webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null));
                } else {
                    ThreadUtils.runOnUiThread(() -> Toasty.showCenter("网页无法打开"));
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interfaces are removed before destroy. An exception from either step is caught and
        // printed, so it does not propagate.
        try {
            removeJavascriptInterfaces(binding.webView);
            binding.webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes three named JavaScript interfaces; any Throwable is printed and swallowed.
     */
    private void removeJavascriptInterfaces(WebView webView) {
        try {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }
}
