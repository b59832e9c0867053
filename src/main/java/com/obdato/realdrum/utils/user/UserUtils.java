package com.obdato.realdrum.utils.user;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * The user kept in SPUtils as JSON. getUser never returns null: before any login it is a new,
 * empty User.
 */
public class UserUtils {

    private static final String SP_USER = "sp_user";

    private UserUtils() {
    }

    public static User getUser() {
        String json = SPUtils.getInstance().getString(SP_USER);
        // Parses on every call and returns a fresh object; a change is kept only once it is passed
        // to saveUser.
        return ObjectUtils.isEmpty(json) ? new User() : GsonUtils.fromJson(json, User.class);
    }

    public static void saveUser(User user) {
        SPUtils.getInstance().put(SP_USER, GsonUtils.toJson(user));
    }

    public static void updateUser(User user) {
        // The whole stored user is replaced, not merged with what is there.
        saveUser(user);
    }

    public static void deleteUser() {
        SPUtils.getInstance().remove(SP_USER);
    }

    /** Logged in: a stored user with a token. */
    public static boolean loginNoNot() {
        // Rereads the stored JSON; a null or empty token counts as logged out.
        return ObjectUtils.isNotEmpty(getUser().getToken());
    }

    public static String accessToken() {
        // Null before any login and after deleteUser.
        return getUser().getToken();
    }

    /** SPUtils keys. */
    public static class SpreContant {
        /** Whether the user agreed to the privacy policy. */
        public static final String SP_IS_PRIVACY = "sp_is_privacy";
    }
}
