/*
 * Holds the parsed reply of a login call: an int count plus one DataBean of string fields, exposed
 * through plain getters and setters that do no validation or conversion. Callers read the outer
 * object first and then getData(), which is null until setData has been called, so the nested
 * fields can only be reached after a null check. Values inside DataBean stay as text, so a caller
 * that needs a number, such as from expire_days or role_count, must parse it and handle null or
 * non-numeric text itself.
 */
package com.zalbelia.retrofit_http_library.models.user;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

public class LoginPostResult extends BaseHttpResult {

    /**
     * Primitive int, so it reads 0 when never set, and that cannot be told apart from a real zero;
     * the other result classes here keep their count as a String instead.
     */
    private int count;
    /**
     * Null until setData runs; getData hands back this same instance, so edits made through it
     * change this result.
     */
    private DataBean data;

    public int getCount() {
        return count;
    }

    public DataBean getData() {
        return data;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so a DataBean can be created and filled on its own without an enclosing
     * LoginPostResult, then attached with setData.
     */
    public static class DataBean {

        /**
         * Every field in this class is a String, so an unset one reads as null rather than as a
         * zero or false default.
         */
        private String account_type;
        private String time;
        private String token;
        private String role_count;
        private String user_status;
        private String real_name;
        private String face;
        private String company_id;
        private String contract_status;
        private String expire_days;
        private String id;
        private String power_status;
        private String user_email;
        private String role_id;
        private String company_name;
        private String buyer_grade;
        private String user_mobile;
        private String is_manager;
        private String show_change;
        private String reason;
        private String member_status;
        private String role_type;

        public String getAccount_type() {
            return account_type;
        }

        public String getBuyer_grade() {
            return buyer_grade;
        }

        public String getCompany_id() {
            return company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getContract_status() {
            return contract_status;
        }

        public String getExpire_days() {
            return expire_days;
        }

        public String getFace() {
            return face;
        }

        public String getId() {
            return id;
        }

        public String getIs_manager() {
            return is_manager;
        }

        public String getMember_status() {
            return member_status;
        }

        public String getPower_status() {
            return power_status;
        }

        public String getReal_name() {
            return real_name;
        }

        public String getReason() {
            return reason;
        }

        public String getRole_count() {
            return role_count;
        }

        public String getRole_id() {
            return role_id;
        }

        public String getRole_type() {
            return role_type;
        }

        public String getShow_change() {
            return show_change;
        }

        public String getTime() {
            return time;
        }

        /**
         * Returns the stored text as is, with no trimming or checking, so callers that pass it on
         * send exactly what setToken last stored.
         */
        public String getToken() {
            return token;
        }

        public String getUser_email() {
            return user_email;
        }

        /**
         * Reads user_id, which is declared further down; Java lets a method use an instance field
         * declared later in the class body.
         */
        public String getUser_id() {
            return user_id;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public String getUser_status() {
            return user_status;
        }

        /**
         * Declared among the accessors but an ordinary instance field like the others; moving it
         * up beside the rest would change no behaviour.
         */
        private String user_id;

        /**
         * Setters store the argument unchanged, with no null or format check, and each getter
         * returns exactly the last value stored.
         */
        public void setAccount_type(String account_type) {
            this.account_type = account_type;
        }

        public void setBuyer_grade(String buyer_grade) {
            this.buyer_grade = buyer_grade;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setContract_status(String contract_status) {
            this.contract_status = contract_status;
        }

        public void setExpire_days(String expire_days) {
            this.expire_days = expire_days;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIs_manager(String is_manager) {
            this.is_manager = is_manager;
        }

        public void setMember_status(String member_status) {
            this.member_status = member_status;
        }

        public void setPower_status(String power_status) {
            this.power_status = power_status;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setRole_count(String role_count) {
            this.role_count = role_count;
        }

        public void setRole_id(String role_id) {
            this.role_id = role_id;
        }

        public void setRole_type(String role_type) {
            this.role_type = role_type;
        }

        public void setShow_change(String show_change) {
            this.show_change = show_change;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUser_email(String user_email) {
            this.user_email = user_email;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public void setUser_status(String user_status) {
            this.user_status = user_status;
        }
    }
}
