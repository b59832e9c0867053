/*
 * Title and money pair, both held and returned as strings.
 */
package com.obdato.realdrum.model.bean;

public class PriceBean {

    private String title;
    private String money;

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }
}
