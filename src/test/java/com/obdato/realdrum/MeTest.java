/*
 * Covers the profile tab in MainActivity: its logged-out and logged-in views, login through the
 * dialog with the consent checkbox and a simulated login reply, logout after a confirm, a redraw
 * driven by MeFragment.needRefresh, and the rows that open other pages. me() switches to the tab
 * and returns the fragment's view. Tests keep reading that same view as the login state changes,
 * so it is expected to be updated in place.
 */
package com.obdato.realdrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.obdato.realdrum.ui.MainActivity;
import com.obdato.realdrum.ui.activity.vip.BuyVipActivity;
import com.obdato.realdrum.ui.activity.web.AboutUsActivity;
import com.obdato.realdrum.ui.activity.web.FeedBackActivity;
import com.obdato.realdrum.ui.activity.web.WebActivity;
import com.obdato.realdrum.ui.fragment.me.MeFragment;
import com.obdato.realdrum.utils.user.UserUtils;

import org.junit.Test;

/** The profile tab, with WeChat's login answer through WXEntryActivity. */
public class MeTest extends AppTestCase {

    private static View me(MainActivity main) {
        // The tab is tapped and idled first so the profile fragment is shown before the manager is
        // searched.
        find(main, R.id.llTabThree).performClick();
        idleFor(100);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MeFragment) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("no profile tab");
    }

    @Test
    public void weChatLoginThroughTheDialogThenLogoutAfterAConfirm() {
        agreePrivacy();
        MainActivity main = start(MainActivity.class, null);
        View me = me(main);
        assertEquals("请先登录", text(me, R.id.tv_me_name));
        assertEquals("开通会员", text(me, R.id.tv_buy_vip));
        assertEquals(View.GONE, me.findViewById(R.id.ll_me_login_out).getVisibility());

        me.findViewById(R.id.ll_me_info).performClick();
        View login = dialogView(main, R.id.btn_login);
        // With the box unticked, login stops at a toast. Ticking it lets the same button go on to
        // the login request.
        login.performClick();
        assertEquals("请先同意并阅读用户协议和隐私政策", lastToast());
        ((CheckBox) find(main, R.id.checkbox)).setChecked(true);
        login.performClick();
        // The shown name and ID text below come from this simulated login reply.
        answerWeChatLogin(0, "me1");

        waitFor(() -> "登录成功".equals(lastToast()));
        assertEquals("用户ome1", text(me, R.id.tv_me_name));
        assertTrue(text(me, R.id.tv_me_msg).startsWith("账号等级:普通用户\n账号ID:"));
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_me_login_out).getVisibility());

        me.findViewById(R.id.ll_me_login_out).performClick();
        // Logout happens only after the confirm. The view then falls back to its logged-out state,
        // with the message line hidden.
        dialogView(main, R.id.tvSure).performClick();
        assertFalse(UserUtils.loginNoNot());
        assertEquals("请先登录", text(me, R.id.tv_me_name));
        assertEquals(View.GONE, me.findViewById(R.id.tv_me_msg).getVisibility());
    }

    @Test
    public void aMemberLoggedInElsewhereIsShownWhenTheTabComesBack() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        View me = me(main);
        // Login and membership change behind the tab's back, so the view stays stale until
        // needRefresh is set and the tab is shown again.
        login(main);
        becomeMember(main);
        MeFragment.needRefresh = true;

        find(main, R.id.llTabOne).performClick();
        idleFor(100);
        // Coming back reads the flag, clears it and redraws the level, expiry time, renew text and
        // badge.
        me(main);
        assertFalse(MeFragment.needRefresh);
        assertTrue(text(me, R.id.tv_me_msg).startsWith("账号等级:会员用户"));
        assertTrue(text(me, R.id.tv_me_msg).contains("\n到期时间:" + UserUtils.getUser().getEnd_time()));
        assertEquals("续费会员", text(me, R.id.tv_buy_vip));
        assertEquals(View.VISIBLE, me.findViewById(R.id.img_vip).getVisibility());
    }

    /**
     * getIntExtra defaults to 0, so a type of 0 also passes when the started page got no type
     * extra.
     */
    private static void opens(View row, Class<? extends Activity> page, int type) {
        tap(row);
        assertEquals(type, assertStarted(page).getIntExtra("type", 0));
    }

    @Test
    public void rowsOpenTheirPagesAndBuyingNeedsALogin() {
        MainActivity main = start(MainActivity.class, null);
        View me = me(main);
        opens(me.findViewById(R.id.ll_me_push), WebActivity.class, 3);
        opens(me.findViewById(R.id.ll_me_help), WebActivity.class, 4);
        opens(me.findViewById(R.id.ll_me_login_zhu), WebActivity.class, 5);
        opens(me.findViewById(R.id.ll_me_user), WebActivity.class, 1);
        opens(me.findViewById(R.id.ll_me_private), WebActivity.class, 2);
        opens(me.findViewById(R.id.ll_me_kefu), FeedBackActivity.class, 0);
        opens(me.findViewById(R.id.ll_me_about), AboutUsActivity.class, 0);

        // Logged out, the buy button opens the login dialog instead; dialogView fails the test if
        // it never appears. After login, the same tap opens BuyVipActivity.
        tap(me.findViewById(R.id.tv_buy_vip));
        dialogView(main, R.id.btn_login);
        login(main);
        tap(me.findViewById(R.id.tv_buy_vip));
        assertStarted(BuyVipActivity.class);
    }
}
