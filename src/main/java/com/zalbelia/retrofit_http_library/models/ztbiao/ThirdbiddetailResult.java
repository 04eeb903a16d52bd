/*
 * Holds one third-party bid record from a response: a result object with one DataBean of nineteen
 * String fields, such as ids, places, times, origin site and url, and a status, with plain getters
 * and setters. Nothing here parses or checks them. Seventeen fields sit at the top of the class
 * and two, content_wap and status, after the accessors; all nineteen are read and written the same
 * way.
 */
package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

/**
 * Adds a single DataBean payload to what BaseHttpResult carries; getData() returns null until set.
 */
public class ThirdbiddetailResult extends BaseHttpResult {
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared after its accessors; placement makes no difference to behaviour.
     */
    private DataBean data;
    /**
     * Static nested class, so it can be created on its own without an enclosing result object.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String delivery_place;
        private String release_time;
        private String release_time_format;
        private String end_time;
        private String district;
        private String project;
        private String type;
        private String bid_company;
        private String province_code;
        private String origin_url;
        private String origin_site;
        private String add_time;
        private String add_user_id;
        private String update_time;
        /**
         * Stored as a String, so any flag test on it compares text and must handle null.
         */
        private String is_hidden;

        public String getAdd_time() {
            return add_time;
        }

        public String getAdd_user_id() {
            return add_user_id;
        }

        public String getBid_company() {
            return bid_company;
        }

        /**
         * Returns a field declared at the bottom of the class; null until setContent_wap is called
         * or the field is filled.
         */
        public String getContent_wap() {
            return content_wap;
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

        public String getRelease_time() {
            return release_time;
        }

        public String getRelease_time_format() {
            return release_time_format;
        }

        /**
         * Status is a String declared at the end of the class; callers compare it as text.
         */
        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setAdd_user_id(String add_user_id) {
            this.add_user_id = add_user_id;
        }

        public void setBid_company(String bid_company) {
            this.bid_company = bid_company;
        }

        public void setContent_wap(String content_wap) {
            this.content_wap = content_wap;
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

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        /**
         * Two fields declared after all the accessors; Java treats them exactly like the fields at
         * the top.
         */
        private String content_wap;
        private String status;
    }
}
