/*
 * Serializable holder for eight String values describing a user and a company, each with a plain
 * getter and setter. No value is validated or converted, every field stays null until its setter
 * runs, and IDs and codes stay strings, so any numeric handling belongs to callers.
 */
package com.belsabex.android.login.bean;

import java.io.Serializable;

/**
 * Because it is Serializable and holds only Strings, an instance can be passed whole as an Intent
 * extra.
 */
public class SignInfoBean implements Serializable {
    private String company_id;
    private String company_name;
    private String credit_code;
    private String real_name;
    private String role_id;
    private String role_type;
    private String user_id;
    private String user_mobile;

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCredit_code() {
        return credit_code;
    }

    public void setCredit_code(String credit_code) {
        this.credit_code = credit_code;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getRole_type() {
        return role_type;
    }

    public void setRole_type(String role_type) {
        this.role_type = role_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }
}
