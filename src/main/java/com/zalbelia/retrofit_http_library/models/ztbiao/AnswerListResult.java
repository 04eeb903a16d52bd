/*
 * Holds a list response on top of BaseHttpResult. The data field carries a DataBean, which pairs a
 * count with a list of ListBean rows. Every value below, the count included, is kept as a String,
 * so callers must parse and null-check before doing any arithmetic or date handling.
 */
package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

public class AnswerListResult extends BaseHttpResult {
    /**
     * Null until set, for example when a response carries no data object. Callers reading
     * getData().getList() need to check each level.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored as text rather than a number. Nothing here ties it to list.size(), so a list can
         * hold a different number of rows than count reports.
         */
        private String count;
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        /**
         * Returns the stored list itself, so adding or removing through the returned list changes
         * this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row of the list. All nine fields are plain strings with no validation, and a missing
         * value stays null.
         */
        public static class ListBean {

            private String tender_id;
            private String real_name;
            private String file_path;
            private String time;
            private String file_name;
            private String id;
            private String user_id;
            private String upload_time;
            private String down_url;

            public String getTender_id() {
                return tender_id;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getFile_path() {
                return file_path;
            }

            public String getTime() {
                return time;
            }

            public String getFile_name() {
                return file_name;
            }

            public String getId() {
                return id;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUpload_time() {
                return upload_time;
            }

            public String getDown_url() {
                return down_url;
            }

            public void setTender_id(String tender_id) {
                this.tender_id = tender_id;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public void setFile_path(String file_path) {
                this.file_path = file_path;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setFile_name(String file_name) {
                this.file_name = file_name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUpload_time(String upload_time) {
                this.upload_time = upload_time;
            }

            public void setDown_url(String down_url) {
                this.down_url = down_url;
            }
        }
    }
}
