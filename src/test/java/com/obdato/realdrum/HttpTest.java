/*
 * Checks the request layer, first on its own: how HttpConst joins a path to each host, and how
 * ResponseParser unwraps the code/msg/data envelope into a value or a ParseException. With
 * MainActivity running, it then checks how a refused token, a network failure and a request
 * without a login affect the saved user, the last toast and the static MeFragment.needRefresh
 * flag. Those later tests set the stored user through UserUtils before starting the activity,
 * because the activity's startup requests read it.
 */
package com.obdato.realdrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.obdato.realdrum.http.parser.ResponseParser;
import com.obdato.realdrum.model.HttpComWrapper;
import com.obdato.realdrum.model.HttpConst;
import com.obdato.realdrum.model.bean.PriceBean;
import com.obdato.realdrum.ui.MainActivity;
import com.obdato.realdrum.ui.fragment.me.MeFragment;
import com.obdato.realdrum.utils.user.User;
import com.obdato.realdrum.utils.user.UserUtils;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import okhttp3.OkHttpClient;
import rxhttp.RxHttp;
import rxhttp.wrapper.exception.ParseException;

/** URL building, the server's envelope, and a refused token. */
public class HttpTest extends AppTestCase {

    @Test
    public void relativePathsGoToTheirHostAndFullLinksPass() {
        // A relative path is joined after the host with a slash, even when it already starts with
        // one, which gives a double slash. Full http or https links, the empty string and null
        // come back unchanged.
        assertEquals("http://www.scores-a.example/home/music/xmllist", HttpConst.getUrlQuJi("home/music/xmllist"));
        assertEquals("http://www.scores-b.example/search.php", HttpConst.getUrlJT("search.php"));
        assertEquals("https://x.example/a", HttpConst.getUrlQuJi("https://x.example/a"));
        assertEquals("http://www.scores-a.example//a", HttpConst.getUrlQuJi("/a"));
        assertEquals("", HttpConst.getUrlJT(""));
        assertNull(HttpConst.getUrlQuJi(null));
    }

    @Test
    public void envelopeGivesItsDataOrFails() throws Exception {
        // Code 0 with a data object parses the data into the requested class.
        PriceBean price = new ResponseParser<PriceBean>(PriceBean.class)
                .onParse(answer("{\"code\":0,\"msg\":\"\",\"data\":{\"title\":\"年度会员\",\"money\":\"30.00\"}}"));
        assertEquals("年度会员", price.getTitle());
        assertEquals("30.00", price.getMoney());
        // A String request without data falls back to the message.
        assertEquals("已收藏", new ResponseParser<String>() {
        }.onParse(answer("{\"code\":0,\"msg\":\"已收藏\"}")));

        // Code 0 without data fails for a bean type, and msg becomes the exception message.
        try {
            new ResponseParser<PriceBean>(PriceBean.class).onParse(answer("{\"code\":0,\"msg\":\"空\"}"));
            fail();
        } catch (ParseException expected) {
            assertEquals("空", expected.getMessage());
        }
        try {
            // A non-zero code fails even when data is present. The code is carried as text in the
            // error code.
            new ResponseParser<String>(String.class).onParse(answer("{\"code\":401,\"msg\":\"请先登录\",\"data\":\"x\"}"));
            fail();
        } catch (ParseException expected) {
            assertEquals("401", expected.getErrorCode());
            assertEquals("请先登录", expected.getMessage());
        }
    }

    @Test
    public void refusedTokenLogsTheUserOut() {
        // The server refuses this saved token. Starting MainActivity sends a request whose refusal
        // logs the user out, shows a toast and sets needRefresh.
        User stale = new User();
        stale.setToken("stale");
        UserUtils.saveUser(stale);
        start(MainActivity.class, null);
        waitFor(() -> !UserUtils.loginNoNot());
        assertEquals("请求失败，请重新登录", lastToast());
        assertTrue(MeFragment.needRefresh);
    }

    @Test
    public void refreshLostOnTheNetworkKeepsTheUserAndRaisesNothing() {
        List<Throwable> unhandled = new ArrayList<>();
        // Errors that RxJava cannot deliver are collected here instead of crashing, and the list
        // must stay empty. The handler is reset in finally so later tests get the default back.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        try {
            User user = new User();
            user.setToken("t");
            UserUtils.saveUser(user);
            // An interceptor that always throws IOException makes every request fail as a network
            // error.
            RxHttp.init(new OkHttpClient.Builder().addInterceptor(chain -> {
                throw new IOException("network is down");
            }).build());
            start(MainActivity.class, null);
            // The real sleep gives the background request time to fail, and idleFor then runs the
            // main-thread callbacks it posted.
            sleep(500);
            idleFor(100);
            assertEquals(List.of(), unhandled);
            assertTrue(UserUtils.loginNoNot());
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }

    @Test
    public void refusedRequestWithoutALoginIsIllegal() {
        PriceBean[] price = {new PriceBean()};
        // Without a login the server refuses the price request. The callback gets null, a toast is
        // shown, and needRefresh is left alone. The array starts with a non-null bean so the wait
        // can see null arrive.
        HttpComWrapper.getInstance().getUserPrice(start(MainActivity.class, null), p -> price[0] = p);
        waitFor(() -> price[0] == null);
        assertEquals("非法请求", lastToast());
        assertFalse(MeFragment.needRefresh);
    }
}
