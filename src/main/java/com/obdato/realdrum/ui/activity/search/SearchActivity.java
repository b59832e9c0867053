/*
 * Runs a song search screen that first shows a paged list of ranked keywords and then, once a
 * keyword is chosen or typed, a paged result list for one of two tabs. A rank tap or a typed query
 * sets currentKey and goes through startSearch, which blocks searching behind a login check and a
 * user-level check before calling requestSearch. requestSearch sends tab 1 to the DP request and
 * tab 2 to the TP request, and both feed setSearchData through the shared page counter. Tab
 * switches and load-more calls reuse currentKey, so a search must have set it first.
 */
package com.obdato.realdrum.ui.activity.search;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.obdato.realdrum.R;
import com.obdato.realdrum.base.BaseActivity;
import com.obdato.realdrum.databinding.ActivitySearchBinding;
import com.obdato.realdrum.http.impl.OnRequestListener;
import com.obdato.realdrum.http.impl.OnRequestSuccessListener;
import com.obdato.realdrum.model.HttpComWrapper;
import com.obdato.realdrum.model.bean.MusicRankBean;
import com.obdato.realdrum.model.bean.MusicSearchBean;
import com.obdato.realdrum.model.bean.PriceBean;
import com.obdato.realdrum.ui.activity.play.PlayDPActivity;
import com.obdato.realdrum.ui.activity.play.PlayTPActivity;
import com.obdato.realdrum.ui.activity.vip.BuyVipActivity;
import com.obdato.realdrum.ui.adapter.SearchContentAdapter;
import com.obdato.realdrum.ui.adapter.SearchRankAdapter;
import com.obdato.realdrum.ui.fragment.me.MeFragment;
import com.obdato.realdrum.utils.help.BigDecimalUtils;
import com.obdato.realdrum.utils.help.Toasty;
import com.obdato.realdrum.utils.help.ViewClickHelp;
import com.obdato.realdrum.utils.user.UserUtils;
import com.obdato.realdrum.utils.wxapi.WXSignClient;
import com.obdato.realdrum.view.dialog.DialogXUtils;
import com.obdato.realdrum.view.magicindicator.MagicIndicatorAdapterUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {

    /**
     * Page of the keyword ranking, starting at 1; a load-more raises it before the request is
     * sent.
     */
    private int currentRankPage = 1;
    private SearchRankAdapter mRankAdapter;

    private SearchContentAdapter mContentAdapter;
    private List<MusicSearchBean> searchList = new ArrayList<>();
    private int page = 1;
    /**
     * Which result tab is selected: 1 for the first tab and 2 for the second, set from the tab
     * index in initView.
     */
    private int currentType = 1;
    /**
     * Null until a keyword is chosen or typed; for rank taps it holds the keyword after dealWith
     * has stripped it.
     */
    private String currentKey;
    /**
     * Price fetched once by requestBuyInfo and reused by later purchase prompts.
     */
    private PriceBean currentPriceBean;

    @Override
    public int initContentView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Pads the bar layout below the status bar and uses light status bar icons.
        ImmersionBar
                .with(this)
                .titleBar(binding.llBarLayout)
                .statusBarDarkFont(false)
                .init();

        // Works around the window not resizing for the soft keyboard in an immersive layout.
        KeyboardUtils.fixAndroidBug5497(this);
        mRankAdapter = new SearchRankAdapter();
        binding.listRinking.setAdapter(mRankAdapter);

        // The adapter shares searchList and starts with type 1; setSearchData updates its type
        // only when results arrive.
        mContentAdapter = new SearchContentAdapter(currentType, searchList);
        binding.listContent.setAdapter(mContentAdapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(MagicIndicatorAdapterUtils.getCommonAdapter3(Arrays.asList("动态简谱", "图片简谱"), (context, index) -> {
            binding.tab.onPageSelected(index);
            // Tab index 0 maps to type 1 and any other index to type 2; with no keyword yet, only
            // the type changes and nothing is requested.
            currentType = index == 0 ? 1 : 2;
            if (ObjectUtils.isEmpty(currentKey)) {
                return;
            }
            requestSearch(true);
        }));
        binding.tab.setNavigator(commonNavigator);
    }

    @Override
    public void initListener() {
        super.initListener();
        binding.imgBack.setOnClickListener(v -> {
            onBackPressed();
        });
        mRankAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            currentRankPage++;
            requestRankingList();
        });
        mRankAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The keyword is trimmed here, and startSearch(true) also copies it into the search
            // box.
            MusicRankBean.MusicRankDto item = (MusicRankBean.MusicRankDto) adapter.getItem(position);
            if (item != null) {
                currentKey = item.getKeywd().trim();
                startSearch(true);
            }
        });

        // page is shared by both tabs; the DP error path takes it back down after a failed
        // load-more.
        mContentAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            requestSearch(false);
        });

        mContentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MusicSearchBean item = (MusicSearchBean) adapter.getItem(position);
                if (item != null && ViewClickHelp.isOKClick()) {
                    // Uses the adapter's type rather than currentType, so a tap opens the player
                    // that matches the results on screen even if the tab changed and new data
                    // hasn't arrived.
                    if (mContentAdapter.getType() == 1) {//动态简谱
                        PlayTPActivity.show(item.getId());
                    } else {//图片简谱
                        PlayDPActivity.show(item.getAid(), item.getTitle());
                    }
                }

            }
        });

        binding.btnSearch.setOnClickListener(v -> editSearch());
        binding.edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                editSearch();
            }
            // Returning false leaves the editor action unconsumed, so the keyboard's default
            // handling still runs.
            return false;
        });
    }

    private void editSearch() {
        String key = binding.edtSearch.getText().toString().trim();
        // The text is trimmed first, so input made only of spaces also counts as empty.
        if (ObjectUtils.isEmpty(key)) {
            Toasty.showCenter("搜索内容不能为空");
            return;
        }
        currentKey = key;
        startSearch(false);
    }

    @Override
    public void initData() {
        super.initData();
        // currentRankPage is 1 here, so this call also shows the ranking panel and the spinner.
        requestRankingList();
    }

    private void requestRankingList() {
        // Only the first page resets the panels, so a load-more leaves the visible list alone.
        if (currentRankPage == 1) {
            binding.loadBar.setVisibility(View.VISIBLE);
            binding.llSearch.setVisibility(View.VISIBLE);
            binding.llSearchContent.setVisibility(View.GONE);
        }
        HttpComWrapper.getInstance().getRankingList(this, currentRankPage, rankList -> {
            binding.loadBar.setVisibility(View.GONE);
            // A null list hides the spinner and fails a load-more, which retries the same page.
            if (rankList == null) {
                if (currentRankPage > 1) currentRankPage--;
                mRankAdapter.getLoadMoreModule().loadMoreFail();
                return;
            }

            if (currentRankPage == 1) {
                mRankAdapter.setList(rankList);
            } else {
                mRankAdapter.addData(rankList);
            }
            // Pages hold 20 items; a shorter page ends paging, and on page 1 loadMoreEnd(true)
            // hides the end footer.
            if (rankList.size() < 20) {
                mRankAdapter.getLoadMoreModule().loadMoreEnd(currentRankPage == 1);
            } else {
                mRankAdapter.getLoadMoreModule().loadMoreComplete();
            }
        });
    }

    private void requestSearchDPList(boolean isUp) {
        // isUp means a fresh search, which restarts at page 1 and swaps the ranking panel for the
        // results panel.
        if (isUp) {
            page = 1;
            binding.loadBar.setVisibility(View.VISIBLE);
            binding.llSearch.setVisibility(View.GONE);
            binding.llSearchContent.setVisibility(View.VISIBLE);
        }

        // Asks for 50 items per page, the same size setSearchData uses to decide whether more
        // pages exist.
        HttpComWrapper.getInstance().getSearchDPList(this, page, 50, currentKey, new OnRequestListener<List<MusicSearchBean>>() {
            @Override
            public void onSuccess(List<MusicSearchBean> data) {
                // An answer for a tab that is no longer chosen is dropped.
                if (currentType != 1) return;
                binding.loadBar.setVisibility(View.GONE);
                setSearchData(data);
                // The not-found toast shows only for a fresh search, not when a load-more comes
                // back empty.
                if (isUp && (data == null || data.size() == 0)) {
                    Toasty.showCenter("当前搜不到这首歌");
                }
            }

            @Override
            public void onError(String e) {
                Toasty.showCenter(e);
                binding.loadBar.setVisibility(View.GONE);
                // A failed load-more is marked failed and retries the same page.
                if (!isUp) {
                    page--;
                    mContentAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    private void requestSearchTPList(boolean isUp) {
        if (isUp) {
            page = 1;
            binding.loadBar.setVisibility(View.VISIBLE);
            binding.llSearch.setVisibility(View.GONE);
            binding.llSearchContent.setVisibility(View.VISIBLE);
        }
        // This request passes no page size, yet setSearchData still treats fewer than 50 items as
        // the last page.
        HttpComWrapper.getInstance().getSearchTPList(this, page, currentKey, new OnRequestSuccessListener<List<MusicSearchBean>>() {
            @Override
            public void onSuccess(List<MusicSearchBean> data) {
                // A response that arrives after the user has moved to the other tab is dropped.
                if (currentType != 2) return;
                binding.loadBar.setVisibility(View.GONE);
                setSearchData(data);
                if (isUp && (data == null || data.size() == 0)) {
                    Toasty.showCenter("当前搜不到这首歌");
                }

            }

        });
    }

    private void setSearchData(List<MusicSearchBean> data) {
        // Setting the type here keeps the adapter's layout and item clicks in line with the data
        // just loaded.
        mContentAdapter.setType(currentType);
        // Page 1 replaces the list and later pages append, so the empty tip shows only when the
        // whole list is empty.
        if (page == 1) {
            mContentAdapter.setList(data);
        } else {
            mContentAdapter.addData(data);
        }
        binding.tvSearchTip.setVisibility(mContentAdapter.getData().size() == 0 ? View.VISIBLE : View.GONE);
        // A null or short page ends paging; for example, 30 items on page 1 calls
        // loadMoreEnd(true), which hides the footer, while 30 on page 3 shows the end footer.
        if (data == null || data.size() < 50) {
            mContentAdapter.getLoadMoreModule().loadMoreEnd(page == 1);
        } else {
            mContentAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }


    private void startSearch(boolean isFill) {
        if (!UserUtils.loginNoNot()) {
            showLoginDialog();
            return;
        }
        // A user at level 1 gets a purchase prompt instead of a search; the first prompt fetches
        // the price and later ones reuse the cached price.
        if (UserUtils.getUser().getLevel() == 1) {
            if (currentPriceBean == null) {
                requestBuyInfo();
            } else {
                showBuyTipDialog();
            }
            return;
        }
        if (ObjectUtils.isEmpty(currentKey)) {
            return;
        }
        // For a rank keyword, the box shows the full keyword and the cursor goes to its end, and
        // only then is the request key cut by dealWith.
        if (isFill) {
            binding.edtSearch.setText(currentKey.trim());
            binding.edtSearch.setSelection(currentKey.length());
            currentKey = dealWith(currentKey);
        }
        // Every path that reaches here starts again at page 1 of the current tab.
        requestSearch(true);
    }

    private void requestSearch(boolean isUp) {
        if (currentType == 1) {
            requestSearchDPList(isUp);
        } else {
            requestSearchTPList(isUp);
        }
    }


    //弹出购买提示
    private void showBuyTipDialog() {
        // The dialog text is built from the cached price's money, formatted by BigDecimalUtils,
        // and its title; which == 1 is the confirm button and opens the purchase screen.
        DialogXUtils.createTipDialog("不会自动续费\n仅需" + BigDecimalUtils.formatZeroPlain(currentPriceBean.getMoney()) + "元\n开通" + currentPriceBean.getTitle(),
                "取消", "确定", which -> {
                    if (which == 1) {
                        ActivityUtils.startActivity(BuyVipActivity.class);
                    }
                }).show(this);
    }

    //请求购买信息
    private void requestBuyInfo() {
        HttpComWrapper.getInstance().getUserPrice(this, priceBean -> {
            // A null price shows nothing and leaves currentPriceBean unset, so the next search
            // tries the fetch again.
            if (priceBean != null) {
                currentPriceBean = priceBean;
                showBuyTipDialog();
            }
        });
    }

    //弹出登录提示
    private void showLoginDialog() {
        // The callback starts WeChat authorization without checking which button was pressed.
        DialogXUtils.createLoginDialog(which -> authWeXin()).show(this);
    }

    //微信授权
    private void authWeXin() {
        WXSignClient.getInstance().doLogin((errorCode, code) -> {
            // Continues only when WeChat reports error code 0 and gives a non-empty auth code;
            // anything else is treated as a cancel.
            if (errorCode == 0 && ObjectUtils.isNotEmpty(code)) {
                requestLogin(code);
            } else {
                Toasty.showTipToast("登录取消", Toast.LENGTH_SHORT);
            }
        });
    }

    //请求登录
    private void requestLogin(String code) {
        loading();
        HttpComWrapper.getInstance().getWXToken(this, code, json -> {
            hideLoading();
            // The token call answers "1" for success, which sets the static refresh flag on
            // MeFragment; the pending search isn't resumed, so the user has to search again.
            if ("1".equals(json)) {
                MeFragment.needRefresh = true;
                Toasty.showTipToast("登录成功", Toast.LENGTH_LONG);
            } else {
                Toasty.showTipToast("登录失败", Toast.LENGTH_SHORT);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // While results are shown the ranking panel is hidden, so back first returns to the
        // rankings and only then closes the screen.
        if (binding.llSearch.getVisibility() == View.GONE) {
            binding.llSearch.setVisibility(View.VISIBLE);
            binding.llSearchContent.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    public String dealWith(String key) {
        // Removes at most one suffix, always tested on the original key: "X吉他谱" becomes "X"
        // through stripped, and "X吉他" becomes "X" through the second check, because a key ending
        // in 吉他谱 doesn't end in 吉他.
        String stripped = key.endsWith("吉他谱") ? key.substring(0, key.length() - 3) : key;
        return key.endsWith("吉他") ? key.substring(0, key.length() - 2) : stripped;
    }
}
