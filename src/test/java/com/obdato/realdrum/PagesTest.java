/*
 * Checks the web-based pages: WebActivity's title and loaded article for each type, revoking
 * privacy consent and deleting the account after a confirm, the feedback form's checks, and the
 * about page. It also checks TextWebViewActivity, which shows a bundled text asset chosen by its
 * type extra. Pages are started with a "type" extra; helpers read assets and WebView shadows so
 * that each expectation comes from the page's own output.
 */
package com.obdato.realdrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.obdato.realdrum.ui.MainActivity;
import com.obdato.realdrum.ui.activity.web.AboutUsActivity;
import com.obdato.realdrum.ui.activity.web.FeedBackActivity;
import com.obdato.realdrum.ui.activity.web.TextWebViewActivity;
import com.obdato.realdrum.ui.activity.web.WebActivity;
import com.obdato.realdrum.ui.fragment.me.MeFragment;
import com.obdato.realdrum.utils.user.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** WebActivity, feedback, about us and the agreement texts. */
public class PagesTest extends AppTestCase {

    private static WebActivity web(int type) {
        Bundle extras = new Bundle();
        extras.putInt("type", type);
        return start(WebActivity.class, extras);
    }

    @Test
    public void eachTypeShowsItsTitleAndPage() {
        // Both arrays are indexed by type - 1 for types 1 to 5.
        String[] titles = {"用户协议", "隐私政策", "发布简谱", "帮助文档", "注销账号"};
        String[] articles = {"178290", "178289", "158130", "113727", "114637"};
        for (int type = 1; type <= 5; type++) {
            WebActivity page = web(type);
            assertEquals(titles[type - 1], text(page, R.id.title));
            // systemWebView gives the platform WebView behind the layout's webView, whose shadow
            // records the last URL loaded.
            assertEquals("http://www.app-docs.example/article-" + articles[type - 1] + "-1.html",
                    shadowOf(systemWebView(find(page, R.id.webView))).getLastLoadedUrl());
        }
    }

    @Test
    public void privacyPageRevokesConsentAfterAConfirm() {
        // Before consent has been given, the privacy page hides its right-hand action.
        assertEquals(View.INVISIBLE, find(web(2), R.id.tv_right).getVisibility());

        agreePrivacy();
        WebActivity page = web(2);
        find(page, R.id.tv_right).performClick();
        // Cancel keeps consent. The read defaults to false, so a removed key reads as revoked as
        // well.
        dialogView(page, R.id.tvCancel).performClick();
        assertTrue(SPUtils.getInstance().getBoolean(UserUtils.SpreContant.SP_IS_PRIVACY, false));

        find(page, R.id.tv_right).performClick();
        dialogView(page, R.id.tvSure).performClick();
        assertFalse(SPUtils.getInstance().getBoolean(UserUtils.SpreContant.SP_IS_PRIVACY, false));
    }

    @Test
    public void accountDeletionPageDeletesTheLoggedInUserAfterAConfirm() {
        // The delete button is hidden while no one is logged in.
        assertEquals(View.GONE, find(web(5), R.id.btn_login_zhu).getVisibility());

        login(start(MainActivity.class, null));
        WebActivity page = web(5);
        find(page, R.id.btn_login_zhu).performClick();
        // dialogView waits for the confirm dialog; its title and button are then found through the
        // page itself.
        dialogView(page, R.id.dialog_title);
        assertEquals("注销账号", text(page, R.id.dialog_title));
        find(page, R.id.tvSure).performClick();
        assertFalse(UserUtils.loginNoNot());
        assertTrue(MeFragment.needRefresh);
        // Confirming logs out, flags the profile tab for a redraw and closes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void feedbackNeedsPhoneAndTextThenClearsThem() {
        FeedBackActivity feedback = start(FeedBackActivity.class, null);
        EditText phone = find(feedback, R.id.edtPhone);
        EditText content = find(feedback, R.id.ediText);
        View commit = find(feedback, R.id.btn_commit);
        // The phone number is checked first and the content second; each empty field stops the
        // commit with its own toast.
        commit.performClick();
        assertEquals("请输入手机号码", lastToast());
        phone.setText("13800000000");
        commit.performClick();
        assertEquals("请输入反馈内容", lastToast());

        content.setText("谱子很好");
        commit.performClick();
        // The wait lets the submission answer arrive; on success both fields are cleared.
        idleFor(800);
        assertEquals("提交成功", lastToast());
        assertEquals("", phone.getText().toString());
        assertEquals("", content.getText().toString());
    }

    @Test
    public void aboutUsShowsTheVersionAndOpensTheAgreements() {
        AboutUsActivity about = start(AboutUsActivity.class, null);
        assertEquals("V:1.0", text(about, R.id.tv_code));
        tap(find(about, R.id.ll_me_user));
        assertEquals(1, assertStarted(WebActivity.class).getIntExtra("type", 0));
        tap(find(about, R.id.ll_me_private));
        assertEquals(2, assertStarted(WebActivity.class).getIntExtra("type", 0));
    }

    private static String asset(String name) throws Exception {
        // The asset is read whole as UTF-8 and the stream is closed by try-with-resources.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Activity agreement(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextWebViewActivity.class).putExtra("type", type);
        // setup() runs the activity through create, start and resume before its views are read.
        return Robolectric.buildActivity(TextWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void agreementTextsShowTheirAssetPerType() throws Exception {
        // Types 0, 1 and 2 each show their own asset. Both sides are trimmed, so surrounding
        // whitespace does not matter.
        assertEquals(asset("ysxy.txt").trim(), text(agreement(0), R.id.activity_text_web).trim());
        Activity membership = agreement(2);
        assertEquals(asset("huiyuan.txt").trim(), text(membership, R.id.activity_text_web).trim());
        assertEquals("会员协议", text(membership, R.id.title));
        assertEquals(asset("yhxy.txt").trim(), text(agreement(1), R.id.activity_text_web).trim());

        Activity page = agreement(1);
        // The back icon finishes the page.
        find(page, R.id.img_back).performClick();
        assertTrue(page.isFinishing());
    }
}
