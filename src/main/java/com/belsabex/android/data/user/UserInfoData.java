/*
 * Stores a user's basic profile values as strings, each with a plain getter and setter and nothing
 * in between. Every field is null until its setter runs or the object is deserialized. The status
 * code stays as text.
 */
package com.belsabex.android.data.user;

import java.io.Serializable;

public class UserInfoData implements Serializable
{
    /**
     * id and user_id are separate fields set independently; nothing keeps them equal.
     */
    private String id;
    /**
     * Has no rule of its own; it is null if the setter never ran and empty if it was given an
     * empty string.
     */
    private String real_name;
    /**
     * add_time
     */
    private String time;
    /**
     * 邮箱
     */
    private String user_email;
    /**
     * user_id
     */
    private String user_id;
    /**
     * 手机号
     */
    private String user_mobile;
    /**
     * 用户状态(0：不可用，1：可用)
     */
    private String user_status;

    public String getId() {
        return id;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getTime() {
        return time;
    }

    public String getUser_email() {
        return user_email;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    /**
     * Comparing with "1".equals(getUser_status()) tests for the usable state and returns false on
     * null without throwing.
     */
    public String getUser_status() {
        return user_status;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setTime(String time) {
        this.time = time;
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
