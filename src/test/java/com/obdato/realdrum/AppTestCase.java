package com.obdato.realdrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.blankj.utilcode.util.Utils;
import com.obdato.realdrum.model.HttpComWrapper;
import com.obdato.realdrum.ui.fragment.me.MeFragment;
import com.obdato.realdrum.utils.user.UserUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import rxhttp.RxHttp;

/**
 * Runs the app under Robolectric against the stand-in server (README): the activities are built by
 * Robolectric, the answers come back on OkHttp's threads and are delivered by running the main
 * looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void resetApp() {
        // Static state outlives a test: utilcode's application and activity list, SPUtils, the
        // WeChat handle and the refresh flag.
        Utils.init(RuntimeEnvironment.getApplication());
        // Clears the stored user and privacy flag, so each test starts logged out and before
        // agreement.
        SPUtils.getInstance().clear();
        MyApplication.mWxApi = null;
        MeFragment.needRefresh = false;
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void waitFor(BooleanSupplier condition) {
        // 10 s, the same as each OkHttp timeout in RxHttpManager.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Answers posted from OkHttp threads are delivered only when the main looper runs, so
            // idle before each check.
            idleFor(20);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Real sleep gives OkHttp's threads time; idling advances only the looper's clock.
            sleep(10);
        }
    }

    protected static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** What SplashActivity does when the privacy dialog is agreed to. */
    protected static void agreePrivacy() {
        SPUtils.getInstance().put(UserUtils.SpreContant.SP_IS_PRIVACY, true);
        MyApplication.getInstance().initSDK();
    }

    /** Logs a new WeChat user in through the app's own request chain. */
    protected static void login(LifecycleOwner owner) {
        String[] result = new String[1];
        // A new code on every call, so the server sees each login as a new user.
        HttpComWrapper.getInstance().getWXToken(owner, "code" + System.nanoTime(), r -> result[0] = r);
        waitFor(() -> result[0] != null);
        // The request chain reports "1" on success.
        assertEquals("1", result[0]);
    }

    /** Orders the membership through the app, has the stand-in mark it paid, refreshes the user. */
    protected static void becomeMember(LifecycleOwner owner) throws Exception {
        String[] order = new String[1];
        HttpComWrapper.getInstance().getUserPayOrder(owner, o -> order[0] = o);
        waitFor(() -> order[0] != null);
        // Marking paid does not touch the stored user; its level changes only once
        // getUpdateUserInfo saves the refreshed user.
        markPaid(new JSONObject(order[0]).getString("prepayid"));
        HttpComWrapper.getInstance().getUpdateUserInfo(owner);
        waitFor(() -> UserUtils.getUser().getLevel() != 1);
    }

    /** The stand-in's test-only control: nothing but a test's own call marks an order paid. */
    protected static void markPaid(String prepayId) throws Exception {
        Request request = new Request.Builder().url("http://www.scores-a.example/stub/pay")
                .post(new FormBody.Builder().add("prepayid", prepayId).build())
                .build();
        // A separate OkHttpClient outside RxHttp, so a holdRequests interceptor never holds this
        // call.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"code\":0"));
        }
    }

    protected static <T extends Activity> T start(Class<T> activity, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // setup() runs the activity through resume and makes it visible, so its views exist before
        // the test touches them.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    protected static Intent assertStarted(Class<? extends Activity> activity) {
        // Consumes the intent: the next call sees the activity started after it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(activity.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A view of the activity's window, dialogs shown in it included. */
    protected static <V extends View> V find(Activity activity, int id) {
        V view = activity.getWindow().getDecorView().findViewById(id);
        assertNotNull("no view " + id, view);
        return view;
    }

    /** A view of the DialogX dialog just shown over the activity, once it is bound. */
    protected static <V extends View> V dialogView(Activity activity, int id) {
        // 2 s of looper time, enough for the dialog to be shown and bound.
        idleFor(2000);
        return find(activity, id);
    }

    /** Taps a view that ViewClickHelp throttles, after its interval. */
    protected static void tap(View view) {
        // 510 ms of real time, just over ViewClickHelp's 500 ms, because that check reads
        // System.currentTimeMillis, not the looper clock.
        sleep(510);
        assertTrue(view.performClick());
    }

    /** A row of a list laid out on screen. */
    protected static View row(RecyclerView list, int position) {
        idleFor(100);
        // Throws NullPointerException for a row that is not laid out on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        View view = toast.getView();
        // Toasty's icon toasts carry their own view; text toasts are read through the shadow.
        return view != null ? ((TextView) view.findViewById(R.id.toast_text)).getText().toString()
                : ShadowToast.getTextOfLatestToast();
    }

    /** The view under root that shows this text. */
    protected static View withText(View root, String text) {
        // contentEquals also matches styled text. The first match in depth-first order wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The app's latest request to WeChat, which is not installed here to read it. */
    protected static Intent requestToWeChat() {
        Intent[] request = new Intent[1];
        waitFor(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Other started activities are consumed here and skipped.
            if (started != null && started.hasExtra("_mmessage_appPackage")) {
                request[0] = started;
            }
            return request[0] != null;
        });
        return request[0];
    }

    /**
     * Answers a request as WeChat does: its SDK channel addresses the answer to the requesting
     * package plus entryClass (its default, WXEntryActivity, when null); the entry that the package
     * manager resolves for it is built from that intent and hands the answer to onResp.
     */
    protected static void answerAsWeChat(Intent request, BaseResp resp, String entryClass) {
        Application app = RuntimeEnvironment.getApplication();
        String appPackage = request.getStringExtra("_mmessage_appPackage");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = appPackage;
        // entryClass is appended to the package name as it is, so it must begin with the
        // separating dot.
        args.targetClassName = entryClass == null ? null : appPackage + entryClass;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The answer is sent as if from WeChat's package name.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        // send starts the entry activity; the shadow records that intent for the next line.
        assertTrue(MMessageActV2.send(weChat, args));
        Intent answer = shadowOf(app).getNextStartedActivity();
        try {
            // Resolving through the package manager fails with NameNotFoundException when the
            // manifest declares no such entry.
            ActivityInfo entry = app.getPackageManager().getActivityInfo(answer.getComponent(), 0);
            Class<? extends Activity> type = Class.forName(entry.name).asSubclass(Activity.class);
            // The entry must hand the answer on and finish in onCreate; an entry still running
            // fails here.
            assertTrue(Robolectric.buildActivity(type, answer).create().get().isFinishing());
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new AssertionError("no entry for WeChat's answer " + answer.getComponent(), e);
        }
    }

    protected static void answerWeChatLogin(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        answerAsWeChat(requestToWeChat(), resp, null);
    }

    /** A server's 200 answer with this JSON body. */
    protected static okhttp3.Response answer(String json) {
        // Response.Builder needs a request, so this URL is only there to satisfy it.
        return new okhttp3.Response.Builder().request(new Request.Builder().url("http://www.scores-a.example/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(json, MediaType.get("application/json"))).build();
    }

    /**
     * From now on the app's requests whose path ends with pathEnd are held until release returns;
     * release() then waits until the held answer has reached the main looper.
     */
    protected static Runnable holdRequests(String pathEnd) {
        CountDownLatch held = new CountDownLatch(1);
        boolean[] answered = new boolean[1];
        // From here on, RxHttp requests use this client, which lacks RxHttpManager's 10 s
        // timeouts.
        RxHttp.init(new OkHttpClient.Builder().addInterceptor(chain -> {
            if (chain.request().url().encodedPath().endsWith(pathEnd)) {
                try {
                    // Blocks an OkHttp thread, not the main looper. Once released, every later
                    // matching request passes too, since the latch stays at zero.
                    held.await();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                // Set before proceed, so it shows only that the request went on; the sleep and
                // idle in release cover the answer.
                answered[0] = true;
            }
            return chain.proceed(chain.request());
        }).build());
        return () -> {
            held.countDown();
            waitFor(() -> answered[0]);
            // Real time for the answer to be read and posted, then looper time to deliver it.
            sleep(300);
            idleFor(100);
        };
    }

    /**
     * The first WebView in depth-first order, or null if there is none.
     */
    protected static android.webkit.WebView systemWebView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView found = systemWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
