package com.obdato.realdrum.utils.user;

/**
 * The signed-in user as stored on the device: WeChat name and avatar, then the server's id, token,
 * level (1 is a plain user) and membership end time.
 */
public class User {

    /**
     * The field names are the JSON keys kept in SPUtils; renaming one loses that value for users
     * already saved.
     */
    private String username;
    private String headimgurl;
    private String id;
    private String token;
    /**
     * An int, so an empty User and JSON without this key both read back 0, not 1.
     */
    private int level;
    private String end_time;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
