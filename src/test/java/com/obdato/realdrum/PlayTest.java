/*
 * Checks the two score players: the page each one loads from its musicID extra, the progress bar,
 * adding and removing a collection entry, the picture player's play and speed buttons, rotation,
 * and the back-button order. Both players share the collect and rotate-and-back paths, run by the
 * two helpers on an ActivityController. The controller is kept so configuration changes can be
 * delivered to the same activity. One test shows that a refused collect request keeps the page's
 * state and shows the server's message.
 */
package com.obdato.realdrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.obdato.realdrum.model.HttpComWrapper;
import com.obdato.realdrum.ui.activity.play.PlayDPActivity;
import com.obdato.realdrum.ui.activity.play.PlayTPActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** The two score players. */
public class PlayTest extends AppTestCase {

    /**
     * Both extras are always set, and the title may be null. The controller is returned already
     * resumed so rotation can be driven later.
     */
    private static <T extends Activity> ActivityController<T> build(Class<T> type, String id, String title) {
        Bundle extras = new Bundle();
        extras.putString("musicID", id);
        extras.putString("title", title);
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras)).setup();
    }

    private static ShadowWebView web(Activity play) {
        return shadowOf(systemWebView(find(play, R.id.webView)));
    }

    /**
     * Reads which drawable resource the image was created from, so icon swaps can be compared by
     * id.
     */
    private static int imageOf(Activity play, int id) {
        return shadowOf(((ImageView) find(play, id)).getDrawable()).getCreatedFromResId();
    }

    /** Collect, then remove after a confirm: each answer flips the state, icon and toast. */
    private static void collectsAndRemoves(Activity play) {
        // Logged out, a tap only toasts. After login, a tap adds the entry and switches the icon.
        // A second tap removes it only after the confirm and restores the icon.
        View collect = find(play, R.id.ll_play_collect);
        collect.performClick();
        assertEquals("请先登录", lastToast());

        // The activity is typed as Activity here, so it is cast to LifecycleOwner for the login
        // helper.
        login((androidx.lifecycle.LifecycleOwner) play);
        collect.performClick();
        waitFor(() -> "收藏成功".equals(lastToast()));
        assertEquals(R.drawable.svg_collect_close, imageOf(play, R.id.img_collect));

        collect.performClick();
        dialogView(play, R.id.tvSure).performClick();
        waitFor(() -> "取消成功".equals(lastToast()));
        assertEquals(R.drawable.svg_collect_, imageOf(play, R.id.img_collect));
    }

    /** The orientation toggle, the icon on rotation, and back: landscape, then page history, then close. */
    private static void rotatesAndGoesBack(ActivityController<? extends Activity> controller) {
        Activity play = controller.get();
        // The toggle requests landscape orientation.
        find(play, R.id.ll_play_quan).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, play.getRequestedOrientation());

        // The qualifier change alters the configuration, and configurationChange delivers it. The
        // toggle icon must then show its landscape variant.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        assertEquals(R.drawable.svg_play_quan_, imageOf(play, R.id.img_quan));
        // In landscape, back returns to portrait instead of leaving the page.
        play.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, play.getRequestedOrientation());

        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange(new Configuration(RuntimeEnvironment.getApplication().getResources().getConfiguration()));
        assertEquals(R.drawable.svg_play_quan, imageOf(play, R.id.img_quan));
        // With history, back calls goBack once and the page stays. Without history, back finishes
        // the page.
        web(play).setCanGoBack(true);
        play.onBackPressed();
        assertEquals(1, web(play).getGoBackInvocations());
        assertFalse(play.isFinishing());
        web(play).setCanGoBack(false);
        play.onBackPressed();
        assertTrue(play.isFinishing());
    }

    @Test
    public void dynamicScorePageLoadsWithProgressCollectsAndRotates() {
        ActivityController<PlayTPActivity> controller = build(PlayTPActivity.class, "1001", null);
        PlayTPActivity play = controller.get();
        // The musicID goes into the page's query.
        assertEquals("http://guji666.com/scn/numeric?id=1001&toolbar=true", web(play).getLastLoadedUrl());

        WebView web = systemWebView(find(play, R.id.webView));
        ProgressBar progress = find(play, R.id.progressBar);
        // Below 100 the bar is shown with the current progress; at 100 it is hidden.
        web(play).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(40, progress.getProgress());
        web(play).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());

        collectsAndRemoves(play);
        rotatesAndGoesBack(controller);
    }

    @Test
    public void refusedCollectKeepsTheStateAndShowsTheServersMessage() {
        PlayTPActivity play = build(PlayTPActivity.class, "1002", null).get();
        login(play);
        String[] first = new String[1];
        // The entry is collected directly, so the server already holds it while the page still
        // shows it as not collected. The page's tap then asks to collect again and is refused: the
        // server's message is shown and the icon stays as it was.
        HttpComWrapper.getInstance().getCollectOrCancel(play, 1, "1002", r -> first[0] = r);
        waitFor(() -> first[0] != null);

        find(play, R.id.ll_play_collect).performClick();
        waitFor(() -> "已收藏".equals(lastToast()));
        assertEquals(R.drawable.svg_collect_, imageOf(play, R.id.img_collect));
    }

    @Test
    public void pictureScorePageLoadsPlaysChangesSpeedCollectsAndRotates() {
        ActivityController<PlayDPActivity> controller = build(PlayDPActivity.class, "2001", "晴天吉他谱 C调弹唱");
        PlayDPActivity play = controller.get();
        assertEquals("http://www.jita666.com/article-2001-1.html", web(play).getLastLoadedUrl());

        // Play runs the page's initialize script and switches to the pause icon, and a second tap
        // switches back. The down and up buttons run the sub and plus scripts.
        find(play, R.id.img_web_play).performClick();
        assertEquals("javascript:initialize()", web(play).getLastLoadedUrl());
        assertEquals(R.drawable.statelist_pause, imageOf(play, R.id.img_web_play));
        find(play, R.id.img_web_play).performClick();
        assertEquals(R.drawable.statelist_play, imageOf(play, R.id.img_web_play));
        find(play, R.id.img_web_down).performClick();
        assertEquals("javascript:sub()", web(play).getLastLoadedUrl());
        find(play, R.id.img_web_up).performClick();
        assertEquals("javascript:plus()", web(play).getLastLoadedUrl());

        collectsAndRemoves(play);
        rotatesAndGoesBack(controller);
    }
}
