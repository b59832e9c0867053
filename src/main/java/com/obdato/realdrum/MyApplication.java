/*
 * Sets up process-wide state when the app starts. onCreate stores the instance and registers
 * activity tracking through setApplication, then initialises the HTTP and dialog libraries. It
 * runs initSDK only when a stored privacy flag is true; otherwise initSDK has to be called later.
 * initSDK initialises utilities and logging, creates the shared WeChat API object in mWxApi if it
 * is absent, and starts the X5 web core. getInstance throws until setApplication has run.
 */
package com.obdato.realdrum;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.kongzue.dialogx.DialogX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.QbSdk;
import com.obdato.realdrum.base.AppManager;
import com.obdato.realdrum.http.RxHttpManager;
import com.obdato.realdrum.utils.help.Constant;
import com.obdato.realdrum.utils.user.UserUtils;

import java.util.ArrayList;

public class MyApplication extends MultiDexApplication {

    private static MyApplication sInstance;

    /**
     * Shared with WXEntryActivity, which also creates it when null using the same app id and flag.
     * Whichever code runs first creates it.
     */
    public static IWXAPI mWxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, because getInstance, used by initSDK and by other classes, throws until
        // the instance is stored.
        setApplication(this);
        RxHttpManager.init(this);
        DialogX.init(this);
        // The default is false, so when no value has been saved the SDKs are not initialised here.
        if (SPUtils.getInstance().getBoolean(UserUtils.SpreContant.SP_IS_PRIVACY, false)) {
            initSDK();
        }//隐私政策
    }

    public static MyApplication getInstance() {
        if (sInstance == null) {
            // Thrown when called before onCreate has stored the instance.
            throw new NullPointerException("please inherit BaseApplication or call setApplication.");
        } else {
            return sInstance;
        }
    }

    public void initSDK() {
        // initLog calls Utils.init again, this time with this.
        Utils.init(getInstance());
        initLog();

        if (mWxApi == null) {
            mWxApi = WXAPIFactory.createWXAPI(getInstance(), Constant.wx_appID, false);
        }
        // Both callbacks only write log lines; nothing waits for the web core to finish.
        QbSdk.initX5Environment(getInstance(), new QbSdk.PreInitCallback() {

            @Override
            public void onCoreInitFinished() {
                //  内核初始化完成后回调
                LogUtils.e("腾讯内核初始化完成onCoreInitFinished");
            }

            @Override
            public void onViewInitFinished(boolean b) {
                LogUtils.e("腾讯内核预初始化完成onViewInitFinished");
            }
        });
    }

    /**
     * Each call replaces sInstance and registers a further callback object on the given
     * application.
     */
    public static synchronized void setApplication(MyApplication application) {
        sInstance = application;
        application.registerActivityLifecycleCallbacks((new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                // Each created activity is added here and removed when destroyed, so the manager
                // holds the activities that have not yet been destroyed.
                AppManager.getAppManager().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }
        }));
    }

    public void initLog() {
        Utils.init(this);
        // Console output and borders follow Constant.isAppDebug. Writing to file is switched off,
        // so the directory, prefix, extension and save-day settings only take effect if that
        // switch is turned on.
        LogUtils.getConfig()
                .setLogSwitch(true)
                .setConsoleSwitch(Constant.isAppDebug)
                .setGlobalTag(null)
                .setLogHeadSwitch(false)
                .setLog2FileSwitch(false)
                .setDir("")
                .setFilePrefix("LYan")
                .setFileExtension(".log")
                .setBorderSwitch(Constant.isAppDebug)
                .setSingleTagSwitch(true)
                .setConsoleFilter(LogUtils.V)
                .setFileFilter(LogUtils.I)
                .setStackDeep(1)
                .setStackOffset(0)
                .setSaveDays(5)
                .addFormatter(new LogUtils.IFormatter<ArrayList>() {
                    @Override
                    public String format(ArrayList arrayList) {
                        // Used by LogUtils when an ArrayList is logged, wrapping its toString
                        // output in a labelled brace.
                        return "LogUtils Formatter ArrayList { " + arrayList.toString() + " }";
                    }
                });
    }
}
