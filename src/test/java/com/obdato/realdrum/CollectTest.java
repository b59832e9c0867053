/*
 * Drives the favourites tab of MainActivity under Robolectric with the AppTestCase helpers. Each
 * test starts the activity, logs in and adds favourites through HttpComWrapper against the test
 * server, then switches tabs by clicking and runs the main looper until the list shows the
 * server's data. One test checks that the two kinds of favourite open different player activities
 * and are deleted after a confirm dialog. The other holds one tab's request to check that its late
 * answer is dropped.
 */
package com.obdato.realdrum;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obdato.realdrum.model.HttpComWrapper;
import com.obdato.realdrum.model.bean.CollectDto;
import com.obdato.realdrum.ui.MainActivity;
import com.obdato.realdrum.ui.activity.play.PlayDPActivity;
import com.obdato.realdrum.ui.activity.play.PlayTPActivity;
import com.obdato.realdrum.ui.adapter.CollectAdapter;
import com.obdato.realdrum.ui.fragment.collect.CollectFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The favourites tab. */
public class CollectTest extends AppTestCase {

    /** Switches to the favourites tab and returns its view. */
    private static View favourites(MainActivity main) {
        // idleFor runs the main looper so the fragment transaction started by the click has
        // committed before the fragments are searched.
        find(main, R.id.llTabTwo).performClick();
        idleFor(100);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CollectFragment) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("no favourites tab");
    }

    @Test
    public void notLoggedInSaysSo() {
        View tab = favourites(start(MainActivity.class, null));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.llError).getVisibility());
        assertEquals("当前未登录", text(tab, R.id.tv_no_data));
    }

    /** Opens the only row, then deletes it after a confirm; the reloaded list is then empty. */
    private static Intent opensAndDeletes(MainActivity main, View tab, String name) {
        RecyclerView list = tab.findViewById(R.id.list_view);
        // The wait checks both the row count and the hidden error panel, so the test goes on only
        // once the loaded row is shown and no empty-state panel covers it.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && tab.findViewById(R.id.llError).getVisibility() == View.GONE);
        View row = row(list, 0);
        assertEquals(name, text(row, R.id.item_name));
        row.findViewById(R.id.item_root).performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so each call returns
        // the next activity started and never the same one twice.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        row.findViewById(R.id.item_delete).performClick();
        // dialogView idles for two seconds so the confirm dialog is bound before its tvSure button
        // is looked up; the delete request follows this tap.
        dialogView(main, R.id.tvSure).performClick();
        waitFor(() -> "暂无数据".equals(text(tab, R.id.tv_no_data)));
        assertEquals("删除成功", lastToast());
        return opened;
    }

    private static void loginWithOneFavouriteOfEachKind(MainActivity main) {
        login(main);
        String[] done = new String[2];
        // Favourites are added through HttpComWrapper instead of the UI, and the wait needs both
        // callbacks to report "1". The tab therefore loads with exactly one favourite of each
        // kind.
        HttpComWrapper.getInstance().getCollectOrCancel(main, 1, "1013", r -> done[0] = r);
        HttpComWrapper.getInstance().getCollect_OT(main, "2001", "晴天吉他谱", r -> done[1] = r);
        waitFor(() -> "1".equals(done[0]) && "1".equals(done[1]));
    }

    @Test
    public void bothListsOpenTheRightPlayerAndDeleteAfterAConfirm() {
        MainActivity main = start(MainActivity.class, null);
        loginWithOneFavouriteOfEachKind(main);

        View tab = favourites(main);
        Intent song = opensAndDeletes(main, tab, "平凡之路");
        assertEquals(PlayTPActivity.class.getName(), song.getComponent().getClassName());
        assertEquals("1013", song.getStringExtra("musicID"));
        // getIntExtra falls back to 1 here, so reading 0 shows that the extra was really set and
        // is not just missing.
        assertEquals(0, song.getIntExtra("type", 1));

        tab.findViewById(R.id.btn1).performClick();
        Intent article = opensAndDeletes(main, tab, "晴天吉他谱");
        assertEquals(PlayDPActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("2001", article.getStringExtra("musicID"));
        assertEquals("晴天吉他谱", article.getStringExtra("title"));
        assertEquals(0, article.getIntExtra("type", 1));
    }

    /** The first tab's answer arrives after the second tab was chosen and answered: it is dropped. */
    @Test
    public void lateAnswerOfTheTabLeftIsNotShown() {
        MainActivity main = start(MainActivity.class, null);
        loginWithOneFavouriteOfEachKind(main);
        View tab = favourites(main);
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) tab.findViewById(R.id.list_view)).getAdapter();
        waitFor(() -> list.getData().size() == 1);

        // From here on, each request whose path ends in "_ot" blocks in the interceptor. Clicking
        // btn1 and then btn2 leaves the first request held while the second is answered, and the
        // load bar hiding marks that answer. Running the Runnable then lets the held answer arrive
        // last.
        Runnable firstTabAnswers = holdRequests("_ot");
        tab.findViewById(R.id.btn1).performClick();
        tab.findViewById(R.id.btn2).performClick();
        waitFor(() -> tab.findViewById(R.id.loadBar).getVisibility() == View.GONE);
        firstTabAnswers.run();

        // Type 2 and music id 1013 show that the adapter still holds the second tab's data after
        // the late answer has reached the main looper.
        assertEquals(2, ((CollectAdapter) list).getType());
        assertEquals("1013", ((CollectDto) list.getData().get(0)).getMusic_id());
    }
}
