/*
 * Holds a list reply whose data is the row list itself rather than a wrapper object, so rows are
 * reached as getData().get(i) after a null check. Each row carries four strings, content,
 * tender_id, tender_name and title, stored and returned unchanged.
 */
package com.zalbelia.retrofit_http_library.models.user;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

/**
 * 中标通知列表
 */
public class WinDocListResult extends BaseHttpResult {

    private List<DataBean> data;

    /**
     * Returns the stored list reference, so changes made through it change this result; it stays
     * null until setData runs.
     */
    public List<DataBean> getData() {
        return data;
    }


    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String content;
        private String tender_id;
        private String tender_name;
        private String title;

        public String getContent() {
            return content;
        }

        public String getTender_id() {
            return tender_id;
        }

        public String getTender_name() {
            return tender_name;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTender_id(String tender_id) {
            this.tender_id = tender_id;
        }

        public void setTender_name(String tender_name) {
            this.tender_name = tender_name;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
