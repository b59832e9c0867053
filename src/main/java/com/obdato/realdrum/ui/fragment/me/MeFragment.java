/*
 * Renders the account tab: avatar, name, level text and membership button from the stored user,
 * plus rows that open web pages, feedback, about, membership purchase, login or logout. setMeInfo
 * is the single place that turns the stored user into views. It runs on first build, after login,
 * after logout, and on becoming visible while the static needRefresh flag is set. Login runs as a
 * chain: a login dialog, then sign-in through WXSignClient, then getWXToken on the server, whose
 * result string decides success.
 */
package com.obdato.realdrum.ui.fragment.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.obdato.realdrum.MyApplication;
import com.obdato.realdrum.R;
import com.obdato.realdrum.base.BaseTabFragment;
import com.obdato.realdrum.databinding.FragmentMeBinding;
import com.obdato.realdrum.model.HttpComWrapper;
import com.obdato.realdrum.ui.activity.vip.BuyVipActivity;
import com.obdato.realdrum.ui.activity.web.AboutUsActivity;
import com.obdato.realdrum.ui.activity.web.FeedBackActivity;
import com.obdato.realdrum.ui.activity.web.WebActivity;
import com.obdato.realdrum.utils.help.Toasty;
import com.obdato.realdrum.utils.help.ViewClickHelp;
import com.obdato.realdrum.utils.user.User;
import com.obdato.realdrum.utils.user.UserUtils;
import com.obdato.realdrum.utils.wxapi.WXSignClient;
import com.obdato.realdrum.view.dialog.DialogXUtils;

public class MeFragment extends BaseTabFragment<FragmentMeBinding> implements View.OnClickListener{


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ImmersionBar.with(this)
                .titleBar(binding.llBarLayout)
                .statusBarDarkFont(false)
                .init();

        setMeInfo();
    }

    /**
     * Static, so another screen can set it to ask this tab to redraw its user info the next time
     * it becomes visible. It is cleared before the redraw, so one request causes one refresh.
     */
    public static boolean needRefresh = false;


    @Override
    protected void onVisible(boolean isFirstVisible) {
        super.onVisible(isFirstVisible);
        if(needRefresh){
            needRefresh = false;
            setMeInfo();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // Every row routes to onClick below, which dispatches on the view id.
        binding.llMeInfo.setOnClickListener(this);
        binding.llMeKefu.setOnClickListener(this);
        ViewClickHelp.setOnClickListener(binding.llMeAbout,this);
        ViewClickHelp.setOnClickListener(binding.llMePush,this);
        ViewClickHelp.setOnClickListener(binding.llMeHelp,this);
        ViewClickHelp.setOnClickListener(binding.llMeLoginZhu,this);
        ViewClickHelp.setOnClickListener(binding.tvBuyVip,this);
        binding.llMeUser.setOnClickListener(this);
        binding.llMePrivate.setOnClickListener(this);
        binding.llMeLoginOut.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When already logged in, a tap on the info row does nothing; only a logged-out user gets
        // the login dialog.
        if(v.getId() == R.id.ll_me_info){
            if(!UserUtils.loginNoNot()){
                showLoginDialog();
            }
        }else if(v.getId() == R.id.tv_buy_vip){
            if(!UserUtils.loginNoNot()){
                showLoginDialog();
            }else {
                ActivityUtils.startActivity(BuyVipActivity.class);
            }
        }else if(v.getId() == R.id.ll_me_push){
            //推送设置
            WebActivity.show(3);
        }else if(v.getId() == R.id.ll_me_help){
            //帮助
            WebActivity.show(4);
        }else if(v.getId() == R.id.ll_me_kefu){
            //客服
            ActivityUtils.startActivity(FeedBackActivity.class);
        }else if(v.getId() == R.id.ll_me_about){
            //关于我们
            ActivityUtils.startActivity(AboutUsActivity.class);
        }else if(v.getId() == R.id.ll_me_user){
            //用户协议
            WebActivity.showUserUrl();
        }else if(v.getId() == R.id.ll_me_private){
            //隐私政策
            WebActivity.showPriUrl();
        }else if(v.getId() == R.id.ll_me_login_zhu){
            //注销协议
            WebActivity.show(5);
        }else if(v.getId() == R.id.ll_me_login_out){
            //退出登陆
            DialogXUtils.createTipDialog("确定退出登录？","取消","确定", which -> {
                // Only a callback value of 1 logs out; any other value leaves the stored user as
                // it is.
                if(which == 1 ){
                    UserUtils.deleteUser();
                    // Redraws at once so the tab shows the logged-out state without waiting for
                    // needRefresh.
                    setMeInfo();
                }
            }).show(mActivity);
        }
    }


    /**
     * 弹出 登陆按钮框
     */
    private void showLoginDialog() {
        // The dialog's callback value is ignored; any callback starts the sign-in.
        DialogXUtils.createLoginDialog(which -> authWeXin()).show(mActivity);
    }

    /**
     * 微信登陆
     */
    private void authWeXin() {
        WXSignClient.getInstance().doLogin((code, token) -> {
            // A non-zero code or an empty token is treated as a cancelled login, which shows the
            // cancel toast and never calls the server.
            if (code != 0 || ObjectUtils.isEmpty(token)) {
                Toasty.showTipToast("登录取消", 0);
                return;
            }
            requestLogin(token);
        });
    }


    /**
     * 网络请求登陆
     *
     * @param token
     */
    private void requestLogin(String token) {
        // The loading view stays up until the server callback, which hides it before checking the
        // result on either outcome.
        loading();

        HttpComWrapper.getInstance().getWXToken(this, token, result -> {
            hideLoading();
            // Only the exact string "1" counts as success; any other result, including null, shows
            // the failure toast.
            if ("1".equals(result)) {
                Toasty.showTipToast("登录成功", 1);
                setMeInfo();
            } else {
                Toasty.showTipToast("登录失败", 0);
            }
        });
    }

    /**
     * 设置 用户 信息
     */
    private void setMeInfo() {
        // The user is read once here. getLevel is only reached after loginNoNot returns true, so
        // the logged-out paths, including the short-circuited checks below, never touch the user's
        // fields.
        User user = UserUtils.getUser();
        if(UserUtils.loginNoNot()){
            Glide.with(MyApplication.getInstance()).load(user.getHeadimgurl()).into(binding.imgHead);

            String M_msg;
            // Level 1 gets the plain-user text with the id. Any other level gets the member text
            // with the id and end time.
            if(user.getLevel() == 1){
                M_msg = "账号等级:普通用户" + "\n账号ID:" + user.getId();
            }else {
                M_msg = "账号等级:会员用户" + "\n账号ID:" + user.getId() + "\n到期时间:" + user.getEnd_time();
            }
            binding.tvMeMsg.setText(M_msg);
        }else {
            // Logged out shows the default avatar and clears the message text; the message view is
            // also hidden further down.
            binding.imgHead.setImageResource(R.drawable.defalut_head_img);
            binding.tvMeMsg.setText(null);
        }

        //续费会员判断
        binding.tvBuyVip.setText(UserUtils.loginNoNot() && user.getLevel() != 1? "续费会员":"开通会员");
        binding.imgVip.setVisibility(UserUtils.loginNoNot() && user.getLevel() != 1 ? View.VISIBLE:View.GONE);
        binding.llMeLoginOut.setVisibility(UserUtils.loginNoNot() ? View.VISIBLE:View.GONE);
        binding.tvMeMsg.setVisibility(UserUtils.loginNoNot() ?  View.VISIBLE:View.GONE);
        binding.tvMeName.setText(UserUtils.loginNoNot() ? UserUtils.getUser().getUsername() : "请先登录");
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_me;
    }

}
