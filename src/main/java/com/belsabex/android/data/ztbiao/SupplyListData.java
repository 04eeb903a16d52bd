/*
 * Describes one supplier as string fields plus one list of strings, each with a getter and setter
 * and no logic. Counts and the yearly amount are text, so sums or comparisons need parsing first.
 * The location is split across province, city and area, and the caller has to join these itself.
 */
package com.belsabex.android.data.ztbiao;

import java.io.Serializable;
import java.util.List;

/**
 * scope_product is declared as List<String>, so serialization succeeds only if the list object
 * actually stored is serializable, as an ArrayList is.
 */
public class SupplyListData implements Serializable
{
    /**
     * 历史总中标数
     */
    private String all_bid_count;
    /**
     * 区
     */
    private String area;
    /**
     * 市
     */
    private String city;
    /**
     * 代码
     */
    private String code;
    /**
     * 公司id
     */
    private String company_id;
    /**
     * 供应商公司名字
     */
    private String company_name;
    /**
     * 合作企业类型
     */
    private String company_type;
    /**
     * 年经营额
     */
    private String funds;
    /**
     * 省
     */
    private String province;
    /**
     * 供货范围
     */
    private List<String> scope_product;
    /**
     * 手机号
     */
    private String user_mobile;
    /**
     * 一年内的中标数
     */
    private String win_bid_count;

    public String getAll_bid_count() {
        return all_bid_count;
    }

    public String getArea() {
        return area;
    }

    public String getCity() {
        return city;
    }

    public String getCode() {
        return code;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCompany_type() {
        return company_type;
    }

    /**
     * Text as received, with no unit or format enforced; a value containing separators or unit
     * text makes Double.parseDouble throw.
     */
    public String getFunds() {
        return funds;
    }

    public String getProvince() {
        return province;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * object; it is null until set, so check it before iterating.
     */
    public List<String> getScope_product() {
        return scope_product;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    /**
     * A one-year count against the all-time count from getAll_bid_count, so consistent data has
     * this value at or below that one, such as 3 against 10; nothing here enforces that.
     */
    public String getWin_bid_count() {
        return win_bid_count;
    }

    public void setAll_bid_count(String all_bid_count) {
        this.all_bid_count = all_bid_count;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public void setFunds(String funds) {
        this.funds = funds;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setScope_product(List<String> scope_product) {
        this.scope_product = scope_product;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public void setWin_bid_count(String win_bid_count) {
        this.win_bid_count = win_bid_count;
    }
}
