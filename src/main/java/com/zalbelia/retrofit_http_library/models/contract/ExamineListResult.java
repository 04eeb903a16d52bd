/*
 * Holds the parsed response of a list request whose data is a JSON array. The outer result
 * inherits its common fields from BaseHttpResult and keeps the array as a List of DataBean rows,
 * one per element in response order. Each DataBean is a flat set of string fields that a JSON
 * mapper fills by matching the snake_case names to the response keys. Nothing converts, validates
 * or relates the values. An absent key leaves its field null, and an absent data key leaves the
 * list itself null rather than empty.
 */
package com.zalbelia.retrofit_http_library.models.contract;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

public class ExamineListResult extends BaseHttpResult {

    /**
     * Null and empty differ: null when the response had no data array, and empty when it had an
     * array with no rows. Callers iterating must handle both.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list, so removing or reordering rows through it changes this result.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One row of the list. Every value, including price-like and time-like ones, stays the string
     * the server sent.
     */
    public static class DataBean {
        private String apply_id;
        private String apply_time;
        private String bid_time;
        /**
         * check_status and check_status_title, like status and status_title, are independent
         * fields, so each setter updates only its own field.
         */
        private String check_status;
        private String check_status_title;
        /**
         * deposit_price, seniority_price and tender_price are strings, so any arithmetic or
         * numeric comparison needs parsing first. Parsing throws on null or non-numeric text.
         */
        private String deposit_price;
        private String edit_code;
        /**
         * A string rather than a boolean, so callers compare its text.
         */
        private String is_my_supplier;
        private String name;
        private String pay_id;

        private String real_name;

        private String seniority_price;
        private String status;
        private String status_title;
        private String tender_price;

        private String user_mobile;

        /**
         * vouchers_name and vouchers_path are separate strings with no link kept between them.
         */
        private String vouchers_name;

        private String vouchers_path;

        public String getApply_id() {
            return apply_id;
        }

        public String getApply_time() {
            return apply_time;
        }

        public String getBid_time() {
            return bid_time;
        }

        public String getCheck_status() {
            return check_status;
        }

        public String getCheck_status_title() {
            return check_status_title;
        }

        public String getDeposit_price() {
            return deposit_price;
        }

        public String getEdit_code() {
            return edit_code;
        }

        public String getIs_my_supplier() {
            return is_my_supplier;
        }

        public String getName() {
            return name;
        }

        public String getPay_id() {
            return pay_id;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getSeniority_price() {
            return seniority_price;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_title() {
            return status_title;
        }

        public String getTender_price() {
            return tender_price;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public String getVouchers_name() {
            return vouchers_name;
        }

        public String getVouchers_path() {
            return vouchers_path;
        }

        /**
         * Setters accept any string, including null or empty, with no validation.
         */
        public void setApply_id(String apply_id) {
            this.apply_id = apply_id;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
        }

        public void setBid_time(String bid_time) {
            this.bid_time = bid_time;
        }

        public void setCheck_status(String check_status) {
            this.check_status = check_status;
        }

        public void setCheck_status_title(String check_status_title) {
            this.check_status_title = check_status_title;
        }

        public void setDeposit_price(String deposit_price) {
            this.deposit_price = deposit_price;
        }

        public void setEdit_code(String edit_code) {
            this.edit_code = edit_code;
        }

        public void setIs_my_supplier(String is_my_supplier) {
            this.is_my_supplier = is_my_supplier;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPay_id(String pay_id) {
            this.pay_id = pay_id;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setSeniority_price(String seniority_price) {
            this.seniority_price = seniority_price;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatus_title(String status_title) {
            this.status_title = status_title;
        }

        public void setTender_price(String tender_price) {
            this.tender_price = tender_price;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public void setVouchers_name(String vouchers_name) {
            this.vouchers_name = vouchers_name;
        }

        public void setVouchers_path(String vouchers_path) {
            this.vouchers_path = vouchers_path;
        }
    }
}
