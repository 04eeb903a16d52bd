/*
 * Stores a login response as plain string fields, each with its own getter and setter and no other
 * logic. Values come in only through the setters or through Java deserialization, and they go out
 * unchanged through the getters. Nothing is checked, defaulted or converted, so every field stays
 * null until it is set. Codes, counts and day totals are all kept as text, so callers must compare
 * them as strings or parse them first.
 */
package com.belsabex.android.data.user;

import java.io.Serializable;

/**
 * Java serialization writes fields by name and builds a default version number from the class
 * members, so adding, removing or renaming a member can stop objects stored earlier from being
 * read back.
 */
public class LoginPostData implements Serializable
{
    /**
     *对外销售属性（0:不是采购专员;1:专属平台;2:商城采购专员）
     */
    private String account_type;
    /**
     * 等级
     */
    private String buyer_grade;
    /**
     * 采购商id
     */
    private String company_id;
    /**
     * 采购商名称
     */
    private String company_name;
    /**
     * 是否签约，1：未签约  2：已签约待审核 3：已签约审核通过 4：驳回已签约'
     */
    private String contract_status;
    /**
     * 联盟到期天数, 负数表示已过期
     */
    private String expire_days;
    /**
     * 头像
     */
    private String face;
    /**
     * This id, user_id and company_id are set independently, and nothing here relates them or
     * derives one from another.
     */
    private String id;
    /**
     * 是否经理，0：不是，1：是
     */
    private String is_manager;
    /**
     * 是否检查认证，0：没有认证，1：已认证，2：认证中
     */
    private String member_status;
    /**
     * 提示信息
     */
    private String msg;
    /**
     * 权限状态，0：无权限状态，1：平台经理，2：部门经理，3：采购商理，4：其他人员
     */
    private String power_status;
    /**
     * 姓名，不是权限的人为空
     */
    private String real_name;
    /**
     * Free text with no listed values; it is separate from msg, so setting one does not fill the
     * other.
     */
    private String reason;
    /**
     * 用户关联角色数，多于1则可以切换账号
     */
    private String role_count;
    /**
     * role_id and role_type are stored as given and are not checked against role_count, so a
     * caller that switches roles must keep all three consistent.
     */
    private String role_id;
    private String role_type;
    /**
     * 是否显示切换按钮，0：不显示，1：显示
     */
    private String show_change;
    /**
     * Unparsed time text in whatever format the setter received; parse it before comparing,
     * because string order matches time order only for fixed-width, zero-padded formats.
     */
    private String time;
    /**
     * token
     */
    private String token;
    /**
     * 邮箱
     */
    private String user_email;
    /**
     * Set separately from id; nothing in this class keeps the two in step.
     */
    private String user_id;
    /**
     * 手机号
     */
    private String user_mobile;

    /**
     * Has no description here; UserInfoData describes a field with the same name, but nothing in
     * this class ties the two together.
     */
    private String user_status;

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

    /**
     * Returns the raw text, so parse it before testing for expiry: Integer.parseInt("-3") gives
     * -3, which is below zero, while a null value makes parseInt throw NumberFormatException.
     */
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

    public String getMsg() {
        return msg;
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

    /**
     * Parse before applying the more-than-one rule: "2" parses to 2, which is greater than 1,
     * whereas comparing the strings would put "10" before "2".
     */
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
     * Returns the stored reference without masking; only setToken replaces it, and it is written
     * out with the rest of the object when the object is serialized.
     */
    public String getToken() {
        return token;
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

    public String getUser_status() {
        return user_status;
    }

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

    public void setMsg(String msg) {
        this.msg = msg;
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
