/*
 * Shows one page inside an in-app web view and surrounds it with native controls for back,
 * play/pause, down/up, favourite and orientation. The static show methods pack the id, title and
 * optional favourite state into extras. initParam builds the page address from them, initView sets
 * up the bars and the web view, and initData loads the page and sets the starting favourite icon.
 * The play and down/up buttons act only by running the page's own JavaScript functions. Favourite
 * changes go through HttpComWrapper and flip collectType only when the server answers "1".
 */
package com.obdato.realdrum.ui.activity.play;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obdato.realdrum.R;
import com.obdato.realdrum.base.BaseActivity;
import com.obdato.realdrum.databinding.ActivityPlayDpactivityBinding;
import com.obdato.realdrum.model.HttpComWrapper;
import com.obdato.realdrum.utils.help.Toasty;
import com.obdato.realdrum.utils.user.UserUtils;
import com.obdato.realdrum.view.dialog.DialogXUtils;

public class PlayDPActivity extends BaseActivity<ActivityPlayDpactivityBinding> implements View.OnClickListener {

    /**
     * Filled only by initParam from the launch extras, with musicUrl built from musicId; all three
     * stay null when the activity starts without extras.
     */
    private String musicId,musicTitle,musicUrl;
    /**
     * Keeps all navigation inside this web view: each requested URL is loaded here, and returning
     * true tells the view the host has handled it.
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
            webView.loadUrl(webResourceRequest.getUrl().toString());
            return true;
        }
    };
    private final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
        }
    };
    /**
     * Flipped on each tap of the play button and used only to pick its icon; the page call is the
     * same in both states.
     */
    private boolean isScroll = false;
    // 1: not yet collected; any other value: already collected
    private int collectType=1;

    /**
     * Puts no "type" extra, so initParam falls back to 1 and the page opens as not yet collected.
     */
    public static void show(String musicId, String musicTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("musicID", musicId);
        bundle.putString("title", musicTitle);
        ActivityUtils.startActivity(bundle, PlayDPActivity.class);
    }

    /**
     * Any collect value other than 1 makes initData show the collected icon at start.
     */
    public static void show(String musicId, String musicTitle,int collect) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", collect);
        bundle.putString("musicID", musicId);
        bundle.putString("title", musicTitle);
        ActivityUtils.startActivity(bundle, PlayDPActivity.class);
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing "type" defaults to 1, the same as the field's initial value. Example:
            // show("42","x") gives collectType 1, while show("42","x",0) gives 0.
            collectType = bundle.getInt("type", 1);
            musicId = bundle.getString("musicID");
            musicUrl = "http://www.jita666.com/article-" + musicId + "-1.html";
            musicTitle = bundle.getString("title");
        }
        LogUtils.e("playlog", musicId + "  " + musicTitle + "  " + musicUrl);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Hides the navigation bar, lets ImmersionBar fit the title bar layout under the status
        // bar, and uses dark status bar text.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .titleBar(binding.llBarLayout).statusBarDarkFont(true).init();
        initXWebView();
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.imgBack.setOnClickListener(this);
        binding.llPlayCollect.setOnClickListener(this);
        binding.imgWebDown.setOnClickListener(this);
        binding.imgWebPlay.setOnClickListener(this);
        binding.imgWebUp.setOnClickListener(this);
        binding.llPlayQuan.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Relies on initParam having set musicUrl. The favourite icon changes from its layout
        // default only when the launch state is other than 1.
        binding.webView.loadUrl(musicUrl);
        if(collectType!=1){
            binding.imgCollect.setImageResource(R.drawable.svg_collect_close);
        }
    }

    private void initXWebView() {
        WebSettings settings = binding.webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setBlockNetworkImage(false);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setUseWideViewPort(true);
        // JavaScript must stay on, because the play and down/up buttons work only by calling
        // functions that the loaded page defines.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadWithOverviewMode(true);
        // The initial scale is a percentage, so 200 opens the page at twice its default size;
        // built-in zoom stays usable while its on-screen buttons are hidden.
        binding.webView.setInitialScale(200);
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(webChromeClient);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; any exception while tearing down the web view is logged, so
        // the finishing activity does not crash.
        try {
            removeJavascriptInterfaces(binding.webView);
            binding.webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes three named JavaScript bridge objects before the view is destroyed; any Throwable,
     * errors included, is logged and ignored.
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
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            onBackPressed();
        } else if (v.getId() == R.id.img_web_play) {
            // Only the icon depends on the new state. initialize() is called on every tap, so the
            // page itself has to switch between starting and stopping.
            isScroll = !isScroll;
            binding.imgWebPlay.setImageResource(isScroll ? R.drawable.statelist_pause : R.drawable.statelist_play);
            binding.webView.loadUrl("javascript:initialize()");
        } else if (v.getId() == R.id.img_web_down) {
            // sub() and plus() run inside the loaded page; what they do depends entirely on that
            // page.
            binding.webView.loadUrl("javascript:sub()");
        } else if (v.getId() == R.id.img_web_up) {
            binding.webView.loadUrl("javascript:plus()");
        } else if(v.getId()==R.id.ll_play_collect){
            // State 1 adds the favourite at once. Any other state opens a confirmation dialog, and
            // only a dialog result of 1 starts the removal.
            if(collectType==1){
                requestCollect();
            }else{
                DialogXUtils.createTipDialog("您确定要删除该收藏吗？","取消","确定",which -> {
                    if(which==1){
                        requestCollectDelete();
                    }
                }).show(this);
            }
        } else if(v.getId()==R.id.ll_play_quan){
            // Only requests the new orientation; the status bar and the full-screen icon are
            // updated in onConfigurationChanged.
            if(ScreenUtils.isLandscape()){
                ScreenUtils.setPortrait(this);
            }else{
                ScreenUtils.setLandscape(this);
            }
        }
    }

    private void requestCollect() {
        // Checks login before any request, so a logged-out user gets a centered prompt and no
        // loading indicator.
        if (!UserUtils.loginNoNot()) {
            Toasty.showCenter("请先登录");
            return;
        }
        loading();
        // Only the string "1" counts as success; any other result is shown as error text. Example:
        // from collectType 1, success shows the collected toast, sets svg_collect_close and turns
        // collectType to 0.
        HttpComWrapper.getInstance().getCollect_OT(this, musicId, musicTitle, data -> {
            hideLoading();
            if ("1".equals(data)) {
                Toasty.showTipToast((collectType==1 ? "收藏成功" : "取消成功"), 1);
                binding.imgCollect.setImageResource(collectType==1 ? R.drawable.svg_collect_close : R.drawable.svg_collect_);
                collectType=collectType==1 ? 0 : 1;
            } else {
                Toasty.showTipToast(data, 0);
            }
        });
    }

    private void requestCollectDelete() {
        if (!UserUtils.loginNoNot()) {
            Toasty.showCenter("请先登录");
            return;
        }
        loading();
        // Reached only when collectType is not 1, so a "1" result shows the cancelled toast,
        // restores svg_collect_ and sets collectType back to 1.
        HttpComWrapper.getInstance().getCollect_Cancel_OT(this, musicId, data -> {
            hideLoading();
            if ("1".equals(data)) {
                Toasty.showTipToast((collectType==1 ? "收藏成功" : "取消成功"), 1);
                binding.imgCollect.setImageResource(collectType==1 ? R.drawable.svg_collect_close : R.drawable.svg_collect_);
                collectType=collectType==1 ? 0 : 1;
            } else {
                Toasty.showTipToast(data, 0);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first leaves landscape, and only in portrait does it walk the web history before
        // closing. Example: in landscape, one link deep, it takes three presses: turn to portrait,
        // go back a page, then close.
        if( getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
            ScreenUtils.setPortrait(this);
        else {
            if (binding.webView.canGoBack()) binding.webView.goBack();
            else super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        showFullScreenView(newConfig.orientation!=  Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * isFull is true for every orientation except landscape. Portrait therefore shows the status
     * bar and svg_play_quan, while landscape hides the bar and uses svg_play_quan_.
     */
    private void showFullScreenView(boolean isFull) {
        if(isFull) {
            ImmersionBar.showStatusBar(getWindow());
            binding.imgQuan.setImageResource(R.drawable.svg_play_quan);
        } else {
            ImmersionBar.hideStatusBar(getWindow());
            binding.imgQuan.setImageResource(R.drawable.svg_play_quan_);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_play_dpactivity;
    }
}
