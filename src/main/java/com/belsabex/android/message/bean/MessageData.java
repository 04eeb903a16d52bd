/*
 * Serializable pair of a type string and an ext string, with plain accessors and a toString that
 * prints both in quotes, including null values as "null".
 */
package com.belsabex.android.message.bean;

import java.io.Serializable;

public class MessageData implements Serializable {
    private String type;
    private String ext;

    public String getExt() {
        return ext;
    }

    public String getType() {
        return type;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "MessageData{" +
                "type='" + type + '\'' +
                ", ext='" + ext + '\'' +
                '}';
    }
}
