/*
 * Holds a code and a list of rank entries. Each entry exposes only keywd, because num and maxc
 * have no getter.
 */
package com.obdato.realdrum.model.bean;

import androidx.annotation.Keep;

import java.util.List;

public class MusicRankBean {

    private int code;
    private List<MusicRankDto> lists;

    public int getCode() {
        return code;
    }

    public List<MusicRankDto> getLists() {
        return lists;
    }


    @Keep
    public static class MusicRankDto {

        private String keywd;
        private String num;
        private String maxc;

        public String getKeywd() {
            return keywd;
        }

    }
}
