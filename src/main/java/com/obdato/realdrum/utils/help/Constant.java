package com.obdato.realdrum.utils.help;

/**
 * App-wide constants. The WeChat credentials are placeholders: the real ones are not part of this
 * source.
 */
public class Constant {

    public static final String wx_appID = "wx0000000000000000";
    public static final String wx_secret = "00000000000000000000000000000000";

    /**
     * This is a compile-time constant, so its value is inlined into the classes that read it.
     */
    public static final boolean isAppDebug = true;
}
