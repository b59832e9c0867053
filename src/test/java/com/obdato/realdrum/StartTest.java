/*
 * Robolectric tests of the first screens: SplashActivity's privacy dialog on a first start,
 * skipping that dialog on later starts, and MainActivity's tabs, state restore, back handling and
 * user refresh. Consent is stored in SPUtils under SP_IS_PRIVACY and read by privacyAgreed();
 * agreeing is also what creates MyApplication.mWxApi. Tab fragments sit in the id_fl container,
 * and shown() picks out the one that is visible there.
 */
package com.obdato.realdrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.obdato.realdrum.model.HttpComWrapper;
import com.obdato.realdrum.ui.MainActivity;
import com.obdato.realdrum.ui.activity.splash.SplashActivity;
import com.obdato.realdrum.ui.activity.web.WebActivity;
import com.obdato.realdrum.ui.fragment.collect.CollectFragment;
import com.obdato.realdrum.ui.fragment.home.HomeFragment;
import com.obdato.realdrum.ui.fragment.me.MeFragment;
import com.obdato.realdrum.utils.user.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The start (privacy consent, splash) and MainActivity. */
public class StartTest extends AppTestCase {

    /**
     * Gives false when consent was never stored.
     */
    private static boolean privacyAgreed() {
        return SPUtils.getInstance().getBoolean(UserUtils.SpreContant.SP_IS_PRIVACY, false);
    }

    @Test
    public void firstStartAgreeingStoresConsentStartsSdksAndOpensMain() {
        SplashActivity splash = start(SplashActivity.class, null);
        dialogView(splash, R.id.tvSure).performClick();

        assertTrue(privacyAgreed());
        // The WeChat API object exists only after agreeing, and the refusal test checks that it
        // stays null.
        assertNotNull(MyApplication.mWxApi);
        // The main looper runs for 1000 ms before MainActivity is expected.
        idleFor(1000);
        assertStarted(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstStartDisagreeingCloses() {
        SplashActivity splash = start(SplashActivity.class, null);
        dialogView(splash, R.id.tvCancel).performClick();

        assertTrue(splash.isFinishing());
        assertFalse(privacyAgreed());
        assertNull(MyApplication.mWxApi);
    }

    @Test
    public void privacyDialogLinksOpenAgreementPages() {
        SplashActivity splash = start(SplashActivity.class, null);
        TextView desc = dialogView(splash, R.id.tv_desc);
        ClickableSpan[] links = ((Spanned) desc.getText()).getSpans(0, desc.length(), ClickableSpan.class);

        links[0].onClick(desc);
        // The first link opens WebActivity with type 1 and the second with type 2; the default of
        // 0 makes a missing extra fail.
        assertEquals(1, assertStarted(WebActivity.class).getIntExtra("type", 0));
        links[1].onClick(desc);
        assertEquals(2, assertStarted(WebActivity.class).getIntExtra("type", 0));
    }

    @Test
    public void laterStartGoesStraightToMain() {
        agreePrivacy();
        SplashActivity splash = start(SplashActivity.class, null);
        idleFor(1000);

        // With consent already stored, the privacy dialog's text is never inflated.
        assertNull(splash.getWindow().getDecorView().findViewById(R.id.tv_desc));
        assertStarted(MainActivity.class);
    }

    /**
     * Fragments in id_fl can stay added while hidden, so the shown tab is the one that is not
     * hidden; a second visible fragment fails the test, and none gives null.
     */
    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.id_fl && !fragment.isHidden()) {
                assertNull("two tabs shown", shown);
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void tabsShowOneFragmentAndSelectTheirTab() {
        MainActivity main = start(MainActivity.class, null);
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(find(main, R.id.llTabOne).isSelected());

        find(main, R.id.llTabTwo).performClick();
        // Fragment transactions commit asynchronously, so the looper runs for 100 ms before the
        // check.
        idleFor(100);
        assertTrue(shown(main) instanceof CollectFragment);
        assertTrue(find(main, R.id.llTabTwo).isSelected());
        assertFalse(find(main, R.id.llTabOne).isSelected());

        find(main, R.id.llTabThree).performClick();
        idleFor(100);
        assertTrue(shown(main) instanceof MeFragment);

        find(main, R.id.llTabOne).performClick();
        idleFor(100);
        assertTrue(shown(main) instanceof HomeFragment);
    }

    /** A recreation (rotation, process restore) takes up the tabs and Home's pages it restored. */
    @Test
    public void recreatedMainShowsOneTabAndOnePage() {
        // The controller is kept so the activity can be recreated below.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Visiting tabs two and three first makes all three tab fragments exist before recreation.
        find(controller.get(), R.id.llTabTwo).performClick();
        find(controller.get(), R.id.llTabThree).performClick();
        idleFor(100);
        MainActivity main = controller.recreate().get();
        idleFor(100);

        // After recreation exactly 3 fragments sit in id_fl, so the restored ones were taken up
        // rather than added again, and Home holds one page in fl_content.
        assertEquals(3, main.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.id_fl).count());
        HomeFragment home = (HomeFragment) shown(main);
        assertEquals(1, home.getChildFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.fl_content).count());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity main = start(MainActivity.class, null);
        // The first back only shows the "press again to exit" toast; the second follows with no
        // looper time in between, well inside two seconds, and finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出", lastToast());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void entryRefreshesTheLoggedInUserFromTheServer() throws Exception {
        MainActivity first = start(MainActivity.class, null);
        login(first);
        assertEquals(1, UserUtils.getUser().getLevel());
        // A one-slot array lets the callback lambda hand back the order.
        String[] order = new String[1];
        HttpComWrapper.getInstance().getUserPayOrder(first, o -> order[0] = o);
        waitFor(() -> order[0] != null);
        // The order is marked paid by its prepayid; new JSONObject throws if the answer is not
        // JSON.
        markPaid(new org.json.JSONObject(order[0]).getString("prepayid"));

        // A second MainActivity start fetches the user again: the level goes from 1 to 19 and an
        // end time appears.
        start(MainActivity.class, null);
        waitFor(() -> UserUtils.getUser().getLevel() == 19);
        assertFalse(UserUtils.getUser().getEnd_time().isEmpty());
    }
}
