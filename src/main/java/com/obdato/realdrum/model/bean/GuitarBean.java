/*
 * Wraps a list of GuitarDto entries. Each entry returns its fields as stored, except the user
 * name, which getUsername returns labelled.
 */
package com.obdato.realdrum.model.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import java.util.ArrayList;

public class GuitarBean {

    private ArrayList<GuitarDto> lists;

    public ArrayList<GuitarDto> getLists() {
        return lists;
    }

    /**
     * Keep stops code shrinking from removing or renaming the class, so reflective field matching
     * still works.
     */
    @Keep
    public static class GuitarDto {

        private String aid;
        private String title;
        private String catid;
        private String username;
        private String viewnum;
        private String pic;

        public String getPic() {
            return pic;
        }

        public String getViewnum() {
            return viewnum;
        }


        /**
         * Null or empty gives ""; "abc" gives "制谱:abc".
         */
        public String getUsername() {
            return TextUtils.isEmpty(username)?"":"制谱:"+username;
        }

        public String getAid() {
            return aid;
        }

        public String getCatid() {
            return catid;
        }

        public String getTitle() {
            return title;
        }
    }
}
