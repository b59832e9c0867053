/*
 * Robolectric tests that drive SearchActivity as a user would and then read the ranking list, the
 * results adapter, toasts and the activity that was started. The helpers build on each other:
 * search() opens the screen and waits for the first ranking page, memberSearch() adds login and
 * then membership, typeAndSearch() fills the box and clicks search, and results() returns the
 * list_content adapter. Tests that expect result rows begin with memberSearch(), because a plain
 * user's search ends at the membership prompt, as the gates test shows.
 */
package com.obdato.realdrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.obdato.realdrum.model.bean.MusicSearchBean;
import com.obdato.realdrum.ui.activity.play.PlayDPActivity;
import com.obdato.realdrum.ui.activity.play.PlayTPActivity;
import com.obdato.realdrum.ui.activity.search.SearchActivity;
import com.obdato.realdrum.ui.activity.vip.BuyVipActivity;
import com.obdato.realdrum.ui.fragment.me.MeFragment;
import com.obdato.realdrum.utils.user.UserUtils;

import org.junit.Test;

import okhttp3.OkHttpClient;
import rxhttp.RxHttp;

/** Search: ranking, the login and membership gates, both kinds of results. */
public class SearchTest extends AppTestCase {

    /**
     * getItemCount counts the load-more row as well as the data, so "more than 20" is met by the
     * 20 data rows that rankingLoadsPagesToItsEnd then asserts.
     */
    private static SearchActivity search() {
        SearchActivity search = start(SearchActivity.class, null);
        RecyclerView ranking = find(search, R.id.list_rinking);
        waitFor(() -> ranking.getAdapter().getItemCount() > 20);
        return search;
    }

    private static SearchActivity memberSearch() throws Exception {
        SearchActivity search = search();
        login(search);
        becomeMember(search);
        return search;
    }

    /**
     * The text is set directly and the button is clicked at once; the answer arrives later, so
     * callers wait on the adapter or on a toast.
     */
    private static void typeAndSearch(SearchActivity search, String key) {
        ((EditText) find(search, R.id.edt_search)).setText(key);
        find(search, R.id.btn_search).performClick();
    }

    /**
     * Tests keep this adapter across tab switches and read the new tab's rows from it, so they
     * expect list_content to keep a single adapter.
     */
    private static BaseQuickAdapter<?, ?> results(SearchActivity search) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) find(search, R.id.list_content)).getAdapter();
    }

    @Test
    public void rankingLoadsPagesToItsEnd() {
        SearchActivity search = search();
        BaseQuickAdapter<?, ?> ranking = (BaseQuickAdapter<?, ?>) ((RecyclerView) find(search, R.id.list_rinking)).getAdapter();
        // The first ranking page holds 20 rows, and the first is named 晴天吉他谱; the keyword test
        // taps that same row.
        assertEquals(20, ranking.getData().size());
        assertEquals("晴天吉他谱", text(row(find(search, R.id.list_rinking), 0), R.id.item_name));

        // Asking for the next page brings the rows from 20 to 22 and leaves the load-more module
        // at End.
        ranking.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> ranking.getData().size() == 22);
        assertEquals(LoadMoreStatus.End, ranking.getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void gatesComeInOrderEmptyKeyThenLoginThenMembership() {
        agreePrivacy();
        SearchActivity search = search();
        // A key of only spaces counts as empty, and the empty-key toast comes before any login
        // check.
        typeAndSearch(search, "  ");
        assertEquals("搜索内容不能为空", lastToast());

        typeAndSearch(search, "晴天");
        // The main looper runs for 2000 ms before the login views are looked up.
        idleFor(2000);
        View login = find(search, R.id.btn_login);
        login.performClick();
        // Login is refused with a toast until the agreement checkbox is ticked.
        assertEquals("请先同意并阅读用户协议和隐私政策", lastToast());
        ((CheckBox) find(search, R.id.checkbox)).setChecked(true);
        login.performClick();
        // errCode 0 is WeChat's ERR_OK; the nanoTime suffix gives each run a login code that has
        // not been used before.
        answerWeChatLogin(0, "search" + System.nanoTime());
        waitFor(() -> "登录成功".equals(lastToast()));
        assertTrue(UserUtils.loginNoNot());
        assertTrue(MeFragment.needRefresh);

        // A plain user is asked to buy: the price from the server, then the purchase screen.
        typeAndSearch(search, "晴天");
        // The prompt is waited for until its sub_title view appears in the activity's decor view.
        waitFor(() -> search.getWindow().getDecorView().findViewById(R.id.sub_title) != null);
        TextView prompt = dialogView(search, R.id.sub_title);
        // The three lines say: no automatic renewal, only 30 yuan, open the annual membership. The
        // 30 matches the price that VipTest reads on BuyVipActivity.
        assertEquals("不会自动续费\n仅需30元\n开通年度会员", prompt.getText().toString());
        find(search, R.id.tvSure).performClick();
        assertStarted(BuyVipActivity.class);
        // Confirming opens the purchase screen, and the search panel stays visible.
        assertEquals(View.VISIBLE, find(search, R.id.ll_search).getVisibility());
    }

    @Test
    public void cancelledWeChatLoginToasts() {
        agreePrivacy();
        SearchActivity search = search();
        typeAndSearch(search, "晴天");
        ((CheckBox) dialogView(search, R.id.checkbox)).setChecked(true);
        find(search, R.id.btn_login).performClick();
        // -2 is WeChat's ERR_USER_CANCEL: the app toasts that login was cancelled, and the user
        // stays logged out.
        answerWeChatLogin(-2, null);
        assertEquals("登录取消", lastToast());
        assertFalse(UserUtils.loginNoNot());
    }

    @Test
    public void memberSearchesBothKindsThroughTheTabsAndOpensTheRightPlayer() throws Exception {
        SearchActivity search = memberSearch();

        typeAndSearch(search, "平凡");
        BaseQuickAdapter<?, ?> results = results(search);
        // The dynamic-notation tab comes first with 2 rows on a single page (End), and the search
        // panel is hidden while results show.
        waitFor(() -> results.getData().size() == 2);
        assertEquals(View.GONE, find(search, R.id.ll_search).getVisibility());
        assertEquals(LoadMoreStatus.End, results.getLoadMoreModule().getLoadMoreStatus());
        RecyclerView list = find(search, R.id.list_content);
        assertEquals("动态简谱", text(row(list, 0), R.id.item_search_count));
        tap(row(list, 0));
        assertEquals("1013", assertStarted(PlayTPActivity.class).getStringExtra("musicID"));

        // Choosing the image-notation tab searches the same key again; the wait ends once the
        // first row has an aid, which is what tells image rows apart from the earlier ones.
        withText(find(search, R.id.tab), "图片简谱").performClick();
        waitFor(() -> !results.getData().isEmpty() && ((MusicSearchBean) results.getData().get(0)).getAid() != null);
        assertEquals("图片简谱", text(row(list, 0), R.id.item_search_count));
        tap(row(list, 0));
        Intent play = assertStarted(PlayDPActivity.class);
        assertEquals("2013", play.getStringExtra("musicID"));
        // Image rows open PlayDPActivity with aid 2013 as musicID and a title that starts with the
        // song name.
        assertTrue(play.getStringExtra("title").startsWith("平凡之路"));

        // The first back leaves the results for the search panel without finishing; only the
        // second back finishes the screen.
        search.onBackPressed();
        assertEquals(View.VISIBLE, find(search, R.id.ll_search).getVisibility());
        assertFalse(search.isFinishing());
        search.onBackPressed();
        assertTrue(search.isFinishing());
    }

    /** The first tab's answer arrives after the second tab was chosen and answered: it is dropped. */
    @Test
    public void lateAnswerOfTheTabLeftIsNotShown() throws Exception {
        SearchActivity search = memberSearch();
        // Answers to xmllist requests are held back; running firstTabAnswers releases them after
        // the image tab has already shown its rows.
        Runnable firstTabAnswers = holdRequests("xmllist");

        typeAndSearch(search, "平凡");
        withText(find(search, R.id.tab), "图片简谱").performClick();
        BaseQuickAdapter<?, ?> results = results(search);
        waitFor(() -> !results.getData().isEmpty());
        firstTabAnswers.run();

        // The first row still carries aid 2013, so the late first-tab answer did not replace the
        // image rows.
        assertEquals("2013", ((MusicSearchBean) results.getData().get(0)).getAid());
    }

    @Test
    public void tappedKeywordFillsTheBoxAndSearchesWithoutItsSuffix() throws Exception {
        SearchActivity search = memberSearch();

        // Tapping the first ranking row puts its full name, suffix included, into the box with the
        // cursor at the end and searches at once; the search uses the key without 吉他谱, and its
        // first result has id 1001.
        tap(row(find(search, R.id.list_rinking), 0));
        EditText box = find(search, R.id.edt_search);
        assertEquals("晴天吉他谱", box.getText().toString());
        assertEquals(box.length(), box.getSelectionStart());
        BaseQuickAdapter<?, ?> results = results(search);
        waitFor(() -> !results.getData().isEmpty());
        assertEquals("1001", ((MusicSearchBean) results.getData().get(0)).getId());
    }

    @Test
    public void nothingFoundToastsAndSaysSo() throws Exception {
        SearchActivity search = memberSearch();

        typeAndSearch(search, "没有这首歌");
        // The not-found toast and the tip view both appear.
        waitFor(() -> "当前搜不到这首歌".equals(lastToast()));
        assertEquals(View.VISIBLE, find(search, R.id.tv_search_tip).getVisibility());
    }

    @Test
    public void nullResultListSaysNothingFound() throws Exception {
        SearchActivity search = memberSearch();
        // Once login and membership are done, the HTTP client is replaced so every request answers
        // code 0 with a null list, and the test expects the same toast and tip as an empty result.
        RxHttp.init(new OkHttpClient.Builder().addInterceptor(chain -> answer("{\"code\":0,\"data\":{\"data\":null}}")).build());

        typeAndSearch(search, "晴天");
        waitFor(() -> "当前搜不到这首歌".equals(lastToast()));
        assertEquals(View.VISIBLE, find(search, R.id.tv_search_tip).getVisibility());
    }

    @Test
    public void dealWithStripsOneGuitarSuffix() {
        // dealWith needs no lifecycle, so a bare instance is enough.
        SearchActivity search = new SearchActivity();
        assertEquals("晴天", search.dealWith("晴天吉他谱"));
        assertEquals("晴天", search.dealWith("晴天吉他"));
        // Only a trailing 吉他谱 or 吉他 is removed; 谱 on its own and a leading 吉他 stay.
        assertEquals("晴天谱", search.dealWith("晴天谱"));
        assertEquals("吉他晴天", search.dealWith("吉他晴天"));
    }
}
