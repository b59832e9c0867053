/*
 * Drives the two home list fragments inside MainActivity: rows render from the first page, tapping
 * a row starts the matching player with its id, the load-more footer pages until a short page ends
 * paging, and pull-to-refresh shrinks the list back to one page. The fragments are found two
 * levels deep, as children of the main activity's top-level fragments. The picture list is also
 * checked for switching with the other list through the two header buttons, which hide one
 * fragment and show the other.
 */
package com.obdato.realdrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.obdato.realdrum.ui.MainActivity;
import com.obdato.realdrum.ui.activity.play.PlayDPActivity;
import com.obdato.realdrum.ui.activity.play.PlayTPActivity;
import com.obdato.realdrum.ui.activity.search.SearchActivity;
import com.obdato.realdrum.ui.fragment.home.HomeFragmentDp;
import com.obdato.realdrum.ui.fragment.home.HomeFragmentTp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** The two home lists (dynamic scores from host A, picture scores from host B). */
public class HomeTest extends AppTestCase {

    private static Fragment child(MainActivity main, Class<? extends Fragment> type) {
        // Only child managers are searched, because the lists are nested one level down. The test
        // fails when no child of the given type exists.
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            for (Fragment child : home.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return child;
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Loads the next page through the list's load-more footer, until the list holds size rows. */
    private static void loadMore(BaseQuickAdapter<?, ?> adapter, int size) {
        // loadMoreToLoading fires the footer's load as if the list had been scrolled to its end.
        // waitFor then blocks until the data reaches the expected size.
        adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> adapter.getData().size() == size);
    }

    /** Pages of pageSize to total rows, the last page short of its size ends paging; refresh gives page 1 back. */
    private static void pagesAndRefreshes(Fragment fragment, int pageSize, int total) {
        RecyclerView list = fragment.requireView().findViewById(R.id.list_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page is already in, so the loop starts at two pages. With a page size of 20
        // and a total of 52, it loads to 40 (Complete) and then to 52; that last page has 12 rows,
        // short of 20, so the status becomes End. With 50 and 52 the loop never runs and the
        // single load goes from 50 to 52.
        for (int size = 2 * pageSize; size < total; size += pageSize) {
            loadMore(adapter, size);
            assertEquals(LoadMoreStatus.Complete, adapter.getLoadMoreModule().getLoadMoreStatus());
        }
        loadMore(adapter, total);
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());

        ((SmartRefreshLayout) fragment.requireView().findViewById(R.id.refresh)).autoRefresh();
        waitFor(() -> adapter.getData().size() == pageSize);
    }

    @Test
    public void dynamicScoresListPagesRefreshesAndOpensThePlayer() {
        MainActivity main = start(MainActivity.class, null);
        Fragment tp = child(main, HomeFragmentTp.class);
        RecyclerView list = tp.requireView().findViewById(R.id.list_view);
        // Waits for the first page to render before any row is read.
        waitFor(() -> list.getAdapter().getItemCount() > 20);

        assertEquals("晴天", text(row(list, 0), R.id.item_title));
        assertEquals("歌手:周杰伦", text(row(list, 0), R.id.item_singer));
        tap(row(list, 1));
        // The tapped row's id reaches the player as the musicID extra.
        assertEquals("1002", assertStarted(PlayTPActivity.class).getStringExtra("musicID"));

        pagesAndRefreshes(tp, 20, 52);
    }

    @Test
    public void pictureScoresListPagesRefreshesAndOpensThePlayer() {
        MainActivity main = start(MainActivity.class, null);
        // btn1 shows the picture list. The dynamic list is hidden, not removed, so it can still be
        // found.
        find(main, R.id.btn1).performClick();
        idleFor(100);
        Fragment dp = child(main, HomeFragmentDp.class);
        assertTrue(child(main, HomeFragmentTp.class).isHidden());
        RecyclerView list = dp.requireView().findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter().getItemCount() > 50);

        assertEquals("晴天吉他谱 C调弹唱", text(row(list, 0), R.id.item_title));
        // The view count is shown in shortened form, as produced by BigDecimalUtils.formatBigNum.
        assertEquals("2万", text(row(list, 0), R.id.item_num));
        tap(row(list, 0));
        Intent play = assertStarted(PlayDPActivity.class);
        assertEquals("2001", play.getStringExtra("musicID"));
        assertEquals("晴天吉他谱 C调弹唱", play.getStringExtra("title"));

        pagesAndRefreshes(dp, 50, 52);

        // btn2 swaps the two fragments back.
        find(main, R.id.btn2).performClick();
        idleFor(100);
        assertTrue(dp.isHidden());
        assertFalse(child(main, HomeFragmentTp.class).isHidden());
    }

    @Test
    public void searchBoxOpensSearch() {
        MainActivity main = start(MainActivity.class, null);
        tap(find(main, R.id.tv_home_search));
        assertStarted(SearchActivity.class);
    }
}
