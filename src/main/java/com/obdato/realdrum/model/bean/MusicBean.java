/*
 * Envelope holding a code, a message and a Data page. Data carries the total, the current page and
 * the list of MusicDtoBean entries. Singer and arranger come back labelled, or empty when absent.
 */
package com.obdato.realdrum.model.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MusicBean {

    private int code;
    private String msg;
    private Data data;

    public int getCode() {
        return code;
    }


    public String getMsg() {
        return msg;
    }


    public Data getData() {
        return data;
    }


    public static class Data {

        private int total;
        private int current_page;
        /**
         * The JSON key "data" fills this field whatever its Java name; changing the annotation
         * breaks that mapping.
         */
        @SerializedName("data")
        private List<MusicDtoBean> secondData;


        public int getTotal() {
            return total;
        }


        public int getCurrent_page() {
            return current_page;
        }


        public List<MusicDtoBean> getSecondData() {
            return secondData;
        }


        public static class MusicDtoBean {

            private String id;
            private String song_name;
            private String singer;
            private String arranger;
            /**
             * Held as a long number, unlike the string create_time of the other beans.
             */
            private long create_time;
            private String alias;

            public String getId() {
                return id;
            }


            public String getSong_name() {
                return song_name;
            }


            public String getAlias() {
                return alias;
            }

            public long getCreate_time() {
                return create_time;
            }

            /**
             * Example: singer "abc" gives "歌手:abc"; null or empty gives "", never null.
             */
            public String getSinger() {
                return TextUtils.isEmpty(singer)?"":"歌手:"+singer;
            }

            public String getArranger() {
                return TextUtils.isEmpty(arranger)?"":"制谱:"+arranger;
            }
        }
    }
}
