/*
 * One search result carrying both song fields and score fields (aid, title, username, viewnum).
 * Summary and the labelled getters never return null. Id, song name, aid, title and view count
 * come back raw.
 */
package com.obdato.realdrum.model.bean;

import com.blankj.utilcode.util.ObjectUtils;

public class MusicSearchBean {

    private String id;
    private String song_name;
    private String singer;
    private String aid;
    private String title;
    private String username;
    private String viewnum;   // 人气
    private String summary;
    private String arranger;

    /**
     * ObjectUtils.isEmpty treats null and the empty string alike, so callers get "" in both cases.
     */
    public String getSummary() {
        return ObjectUtils.isEmpty(summary) ? "" : summary;
    }

    public String getId() {
        return id;
    }


    public String getSong_name() {
        return song_name;
    }


    public String getSinger() {
        // Raw value, may be null; getSingerLabel gives the labelled display form.
        return singer;
    }

    /**
     * Example: "abc" gives "歌手:abc".
     */
    public String getSingerLabel() {
        return ObjectUtils.isEmpty(singer) ? "" : "歌手:" + singer;
    }

    /**
     * Null or empty gives "".
     */
    public String getArrangerLabel() {
        return ObjectUtils.isEmpty(arranger) ? "" : "制谱:" + arranger;
    }


    public String getAid() {
        return aid;
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        // Labelled the same way as getArrangerLabel, but built from username.
        return ObjectUtils.isEmpty(username) ? "" : "制谱:" + username;
    }


    public String getViewnum() {
        return viewnum;
    }
}
