/*
 * Mutable serializable holder that a caller fills field by field through setters and reads back
 * through the matching getters. It does no validation, conversion or derivation, so every value
 * comes back exactly as it was stored. It groups identity and role ids, legal-person card details,
 * a signing address kept both as names and as codes, and bank details. Every field starts null and
 * stays null until its setter runs.
 */
package com.belsabex.android.data.contract;

import java.io.Serializable;

public class AddAuthData implements Serializable {

    /**
     * All values, ids and codes included, are strings, so callers do any parsing or format
     * checking themselves; empty strings and null are kept apart and neither is rejected.
     */
    private String identity;
    private String user_id;
    private String role_id;
    private String legal_name;
    private String legal_idcard_type;
    private String legal_idcard;
    private String idcard;
    private String cnaps_code;
    /**
     * These name fields sit beside the matching code fields below, and nothing keeps a name and
     * its code in step, so a caller that changes one should set the other too.
     */
    private String province;
    private String city;
    private String area;
    private String sign_detail_address;
    private String province_code;
    private String city_code;
    private String area_code;

    /**
     * The bank fields are set independently of the address fields above; bank_province and
     * bank_city are separate from province and city.
     */
    private String bank_account;
    private String bank_branch;
    private String bank_province;
    private String bank_city;

    public String getIdentity() {
        return identity;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getLegal_name() {
        return legal_name;
    }

    public String getLegal_idcard_type() {
        return legal_idcard_type;
    }

    public String getLegal_idcard() {
        return legal_idcard;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getCnaps_code() {
        return cnaps_code;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getSign_detail_address() {
        return sign_detail_address;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getArea_code() {
        return area_code;
    }

    public String getBank_account() {
        return bank_account;
    }

    public String getBank_branch() {
        return bank_branch;
    }

    public String getBank_province() {
        return bank_province;
    }

    public String getBank_city() {
        return bank_city;
    }

    /**
     * Setters only assign the reference: a second call keeps the last value, and passing null
     * clears the field.
     */
    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setLegal_name(String legal_name) {
        this.legal_name = legal_name;
    }

    public void setLegal_idcard_type(String legal_idcard_type) {
        this.legal_idcard_type = legal_idcard_type;
    }

    public void setLegal_idcard(String legal_idcard) {
        this.legal_idcard = legal_idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setCnaps_code(String cnaps_code) {
        this.cnaps_code = cnaps_code;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setSign_detail_address(String sign_detail_address) {
        this.sign_detail_address = sign_detail_address;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public void setBank_branch(String bank_branch) {
        this.bank_branch = bank_branch;
    }

    public void setBank_province(String bank_province) {
        this.bank_province = bank_province;
    }

    public void setBank_city(String bank_city) {
        this.bank_city = bank_city;
    }

    /**
     * sub_branch is declared further down; instance fields may be used in methods whatever their
     * declaration order, so moving these members changes nothing.
     */
    public String getSub_branch() {
        return sub_branch;
    }

    public void setSub_branch(String sub_branch) {
        this.sub_branch = sub_branch;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class's shape, and adding,
     * removing or retyping a field makes earlier serialized instances unreadable.
     */
    private String bank;
    private String sub_branch;

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }
}
