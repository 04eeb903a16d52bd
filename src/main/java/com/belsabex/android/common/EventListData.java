/*
 * Serializable holder for a list of event entries and an unread count. Each entry, a DataBean,
 * carries text fields, a read flag and time as strings, and a nested fieldExt of extra string
 * fields. The classes have only plain getters and setters with no checks, so every field may be
 * null until it is set.
 */
package com.belsabex.android.common;

import java.io.Serializable;
import java.util.List;

public class EventListData implements Serializable {
    /**
     * Null until setDataBean is called. The getter returns the same list reference that was
     * stored.
     */
    private List<DataBean> dataBean;
    /**
     * Defaults to 0 and is stored on its own, not counted from the entries' read fields.
     */
    private int unreadCount;

    public List<DataBean> getDataBean() {
        return this.dataBean;
    }

    public int getUnreadCount() {
        return this.unreadCount;
    }

    public void setDataBean(List<DataBean> dataBean) {
        this.dataBean = dataBean;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    /**
     * Implements Serializable so a DataBean serializes together with its field_ext.
     */
    public static class fieldExt implements Serializable {
        private String bid_type;
        private String type;
        private String type_type;

        private String url;

        public String getBid_type() {
            return bid_type;
        }

        public String getType() {
            return type;
        }

        public String getType_type() {
            return type_type;
        }

        public String getUrl() {
            return url;
        }

        public void setBid_type(String bid_type) {
            this.bid_type = bid_type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setType_type(String type_type) {
            this.type_type = type_type;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * The url field is left out of this text.
         */
        @Override
        public String toString() {
            return "fieldExt{" +
                    "type='" + type + '\'' +
                    ", bid_type='" + bid_type + '\'' +
                    ", type_type='" + type_type + '\'' +
                    '}';
        }
    }


    /**
     * read and time are kept as raw strings. Nothing here parses or checks them.
     */
    public static class DataBean implements Serializable {

        private String content;
        /**
         * May be null, in which case getField_ext returns null.
         */
        private fieldExt field_ext;
        private String id;
        private String read;
        private String time;
        private String title;

        public String getContent() {
            return this.content;
        }

        public fieldExt getField_ext() {
            return field_ext;
        }

        public String getId() {
            return this.id;
        }

        public String getRead() {
            return this.read;
        }

        public String getTime() {
            return this.time;
        }

        public String getTitle() {
            return this.title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setField_ext(fieldExt field_ext) {
            this.field_ext = field_ext;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRead(String read) {
            this.read = read;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
