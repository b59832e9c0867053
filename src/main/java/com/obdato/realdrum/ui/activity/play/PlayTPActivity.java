/*
 * Shows one page in an in-app web view with native back, favourite and orientation controls, plus
 * a progress bar that follows page loading. The show methods pack the id and an optional favourite
 * state into extras. initParam builds the page address from them, initView sets up the bars and
 * web view and wires the click listeners, and initData loads the page and sets the starting icon.
 * Adding and removing a favourite both send one request carrying the current collectType, which
 * flips only when the server answers "1". Every orientation change reloads the starting page.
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
import com.obdato.realdrum.databinding.ActivityPlayTpactivityBinding;
import com.obdato.realdrum.model.HttpComWrapper;
import com.obdato.realdrum.utils.help.Toasty;
import com.obdato.realdrum.utils.user.UserUtils;
import com.obdato.realdrum.view.dialog.DialogXUtils;

public class PlayTPActivity extends BaseActivity<ActivityPlayTpactivityBinding> implements View.OnClickListener {

    /**
     * Set only from the extras in initParam. musicUrl is built from musicId and reused by every
     * reload after an orientation change.
     */
    private String musicId,musicUrl;
    /**
     * Loads each requested URL in this same view and returns true, so navigation stays inside the
     * activity.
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
            // At 100 the bar is hidden. Any lower value shows it again if it was hidden and moves
            // it, so a new load, such as the reload after rotation, brings the bar back.
            if(newProgress == 100){
                binding.progressBar.setVisibility(View.GONE);
            }else{
                if(binding.progressBar.getVisibility()==View.GONE)
                    binding.progressBar.setVisibility(View.VISIBLE);
                binding.progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(webView, newProgress);
        }
    };
    // 1: not yet collected; any other value: already collected
    private int collectType = 1;

    /**
     * Puts no "type" extra, so the page opens as not yet collected.
     */
    public static void show(String musicId) {
        Bundle bundle = new Bundle();
        bundle.putString("musicID", musicId);
        ActivityUtils.startActivity(bundle, PlayTPActivity.class);
    }

    /**
     * Any type other than 1 marks the page as already collected at start.
     */
    public static void show(String musicId,int type) {
        Bundle bundle = new Bundle();
        bundle.putString("musicID", musicId);
        bundle.putInt("type", type);
        ActivityUtils.startActivity(bundle, PlayTPActivity.class);
    }

    @Override
    public void initParam() {
        super.initParam();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing "type" defaults to 1. Example: show("42") gives collectType 1, while
            // show("42",0) gives 0.
            collectType = bundle.getInt("type", 1);
            musicId = bundle.getString("musicID");
            musicUrl = "http://guji666.com/scn/numeric?id=" + musicId + "&toolbar=true";
        }
        LogUtils.e("playlog", musicId + "  " + musicUrl+"  "+collectType);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Hides the navigation bar, fits the title bar layout under the status bar, and uses dark
        // status bar text.
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .titleBar(binding.llBarLayout).statusBarDarkFont(true).init();
        initXWebView();

        // The listeners are registered here rather than in initListener; only back, favourite and
        // orientation respond to clicks.
        binding.imgBack.setOnClickListener(this);
        binding.llPlayCollect.setOnClickListener(this);
        binding.llPlayQuan.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            onBackPressed();
        } else if(v.getId()==R.id.ll_play_collect){
            if(collectType==1){
                requestCollect();
            }else{
                // Removal also goes through requestCollect: with collectType not 1, the same
                // request carries that value. Only a dialog result of 1 sends it.
                DialogXUtils.createTipDialog("您确定要删除该收藏吗？","取消","确定",which -> {
                    if(which==1){
                        requestCollect();
                    }
                }).show(this);
            }
        } else if(v.getId()==R.id.ll_play_quan){
            if(ScreenUtils.isLandscape()){
                ScreenUtils.setPortrait(this);
            }else{
                ScreenUtils.setLandscape(this);
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Relies on musicUrl from initParam. The collected icon is set only when the launch state
        // is other than 1.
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
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls (true);
        settings.setDisplayZoomControls(false);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setNeedInitialFocus(true);
        settings.supportMultipleWindows();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        // Every load bypasses the cache and goes to the network, so each reload after rotation
        // fetches the page again.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);

        // Scripts run in the page, and together with the earlier setting they may open windows
        // without a user gesture.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setDomStorageEnabled(true);

        // 200 is a percentage, so the page opens at twice its default size; zoom gestures stay on
        // with no on-screen buttons.
        binding.webView.setInitialScale(200);
        binding.webView.setWebViewClient(webViewClient);
        binding.webView.setWebChromeClient(webChromeClient);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; any exception while tearing down the web view is logged
        // rather than thrown.
        try {
            removeJavascriptInterfaces(binding.webView);
            binding.webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes three named JavaScript bridge objects before destruction; any Throwable is logged
     * and ignored.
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

    private void requestCollect() {
        if (!UserUtils.loginNoNot()) {
            Toasty.showCenter("请先登录");
            return;
        }
        loading();
        // collectType is sent as it stands: 1 when adding, the other value when removing. On "1"
        // the toast and icon follow the old value, and collectType then flips between 1 and 0.
        HttpComWrapper.getInstance().getCollectOrCancel(this, collectType, musicId, data -> {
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
        // Back first turns landscape into portrait. In portrait it goes back through the web
        // history, and it closes the activity only when there is none.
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
     * isFull is true for every orientation except landscape, so portrait shows the status bar and
     * svg_play_quan, while landscape hides it and uses svg_play_quan_.
     */
    private void showFullScreenView(boolean isFull) {
        if(isFull) {
            ImmersionBar.showStatusBar(getWindow());
            binding.imgQuan.setImageResource(R.drawable.svg_play_quan);
        } else {
            ImmersionBar.hideStatusBar(getWindow());
            binding.imgQuan.setImageResource(R.drawable.svg_play_quan_);
        }
        // Loads the starting address after every orientation change, whatever page was showing, so
        // the view returns to the page it opened with.
        binding.webView.loadUrl(musicUrl);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_play_tpactivity;
    }
}
