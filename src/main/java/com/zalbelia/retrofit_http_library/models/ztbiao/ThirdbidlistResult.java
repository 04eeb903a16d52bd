/*
 * Holds one page of third-party bid list data: a result object with one DataBean that pairs a
 * count String with a list of ListBean rows. Each row carries nineteen String fields, among them
 * id, name, place, times and their formatted forms, type and type name, origin site and url, and
 * status, with plain getters and setters. A row has more fields than ThirdbiddetailResult's
 * DataBean, such as province_name, end_time_format and type_name, and lacks that class's
 * content_wap and add-time fields, so the two types are not interchangeable. Both the list and the
 * count are null until set and are kept apart.
 */
package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

/**
 * Adds one DataBean payload to BaseHttpResult; null until set.
 */
public class ThirdbidlistResult extends BaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pairs a count with the rows; the count is never worked out from the list.
     */
    public static class DataBean {
        /**
         * A String, so a page or total calculation must parse it first; an empty or non-numeric
         * value passes through unchanged.
         */
        private String count;
        /**
         * Null when unset; setList keeps the reference it is given.
         */
        private List<ListBean> list;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row of the list; every field is a String and starts null.
         */
        public static class ListBean {
            private String id;
            private String name;
            private String province_name;
            private String delivery_place;
            private String district;
            private String release_time;
            /**
             * Raw and formatted forms are stored separately, so release_time_format is not
             * computed from release_time and can differ.
             */
            private String release_time_format;
            private String end_time;
            /**
             * Like release_time_format, kept as its own String with no link to end_time.
             */
            private String end_time_format;
            private String project;
            private String type;
            private String type_name;
            private String bid_company;
            private String province_code;
            private String origin_site;
            private String origin_url;
            private String is_hidden;
            private String status;
            /**
             * Last field of the row; its getter and setter are the last pair in the class.
             */
            private String update_time;

            public String getBid_company() {
                return bid_company;
            }

            public String getDelivery_place() {
                return delivery_place;
            }

            public String getDistrict() {
                return district;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getEnd_time_format() {
                return end_time_format;
            }

            public String getId() {
                return id;
            }

            public String getIs_hidden() {
                return is_hidden;
            }

            public String getName() {
                return name;
            }

            public String getOrigin_site() {
                return origin_site;
            }

            public String getOrigin_url() {
                return origin_url;
            }

            public String getProject() {
                return project;
            }

            public String getProvince_code() {
                return province_code;
            }

            public String getProvince_name() {
                return province_name;
            }

            public String getRelease_time() {
                return release_time;
            }

            public String getRelease_time_format() {
                return release_time_format;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public String getType_name() {
                return type_name;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setBid_company(String bid_company) {
                this.bid_company = bid_company;
            }

            public void setDelivery_place(String delivery_place) {
                this.delivery_place = delivery_place;
            }

            public void setDistrict(String district) {
                this.district = district;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setEnd_time_format(String end_time_format) {
                this.end_time_format = end_time_format;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_hidden(String is_hidden) {
                this.is_hidden = is_hidden;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrigin_site(String origin_site) {
                this.origin_site = origin_site;
            }

            public void setOrigin_url(String origin_url) {
                this.origin_url = origin_url;
            }

            public void setProject(String project) {
                this.project = project;
            }

            public void setProvince_code(String province_code) {
                this.province_code = province_code;
            }

            public void setProvince_name(String province_name) {
                this.province_name = province_name;
            }

            public void setRelease_time(String release_time) {
                this.release_time = release_time;
            }

            public void setRelease_time_format(String release_time_format) {
                this.release_time_format = release_time_format;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }
        }
    }
}
