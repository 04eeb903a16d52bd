/*
 * Serializable bean of three strings, bid_type, desc and type, with plain getters and setters that
 * store whatever they are given without checks.
 */
package com.belsabex.android.message.bean;

import java.io.Serializable;

public class fieldExt  implements Serializable {

    private String bid_type;
    private String desc;
    private String type;

    public String getBid_type() {
        return bid_type;
    }

    public String getDesc() {
        return desc;
    }

    public String getType() {
        return type;
    }

    public void setBid_type(String bid_type) {
        this.bid_type = bid_type;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setType(String type) {
        this.type = type;
    }
}
