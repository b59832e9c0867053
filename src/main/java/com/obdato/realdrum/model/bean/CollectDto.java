/*
 * Read-only record of a collected item: ids, title, song name and two time strings. It has no
 * setters, so its fields are filled only reflectively, such as by JSON conversion.
 */
package com.obdato.realdrum.model.bean;

public class CollectDto {

    private String id;
    private String music_id;

    private String title;
    private String create_time;
    private String collcet_time;
    private String song_name;





    public String getSong_name() {
        return song_name;
    }



    public String getCreate_time() {
        return create_time;
    }


    public String getCollcet_time() {
        return collcet_time;
    }




    public String getId() {
        return id;
    }

    public String getMusic_id() {
        return music_id;
    }

    public String getTitle() {
        return title;
    }
}
