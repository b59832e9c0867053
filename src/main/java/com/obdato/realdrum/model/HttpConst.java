/*
 * Turns a relative path into a full URL on one of two hosts; input starting with "http" and null
 * or empty input come back unchanged.
 */
package com.obdato.realdrum.model;

import android.text.TextUtils;

public class HttpConst {


    private final static String HOST = "http://www.scores-a.example";
    private final static String HOST_JITA = "http://www.scores-b.example";

    public static String getUrlQuJi(String str) {

        if (!TextUtils.isEmpty(str)) {
            if (str.startsWith("http")) {
                return str;
            } else {
                // Example: "img/a.png" becomes HOST + "/img/a.png"; a leading slash is kept,
                // giving a double slash.
                return HOST + "/" + str;
            }
        }
        return str;
    }

    public static String getUrlJT(String str) {

        if (!TextUtils.isEmpty(str)) {
            if (str.startsWith("http")) {
                return str;
            } else {
                return HOST_JITA + "/" + str;
            }
        }
        return str;
    }
}
