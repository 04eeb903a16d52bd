/*
 * Carries a company's profile as text and text lists: location names and codes, identifiers,
 * contact and tax details, and lists of products, qualification sources and operating scope. Every
 * member is a private field with a matching getter and setter, and no method validates, converts
 * or copies anything. Being Serializable with no declared serialVersionUID, the class gets one
 * computed from its structure, so adding or removing a field changes that value and stops older
 * serialized copies from reading back.
 */
package com.belsabex.android.data;

import java.io.Serializable;
import java.util.List;

/**
 * 企业基本信息
 */
public class CompanyBean implements Serializable {
    /**
     * Location comes as name and code pairs: area and area_code, city and city_code, province and
     * province_code. Each half is stored on its own, so setting one never updates the other.
     */
    private String area;
    private String area_code;
    private String bank_permit_src;
    private String business_licence_src;
    /**
     * Values that read like quantities, such as business_volume, funds and size, are Strings here.
     * Any caller doing arithmetic or comparison must parse them and handle null or non-numeric
     * text itself.
     */
    private String business_volume;
    private String city;
    private String city_code;
    /**
     * company_id and user_id are plain Strings with no format check, and stay null until set.
     */
    private String company_id;
    private String company_name;
    private String company_phone;
    private String company_type;
    private String corporation;

    private String credit_code;
    private String detail_address;
    private String funds;
    private String invoice_type;
    /**
     * legal_front and legal_back, like operator_front and operator_back, are independent fields;
     * nothing requires both halves of a pair to be present.
     */
    private String legal_back;
    private String legal_front;
    private String logo;
    private String operator_back;
    private String operator_front;
    private String province;
    private String province_code;
    private String size;
    private String taxpayer_type;
    private String user_id;
    /**
     * Although the name is singular, this holds a list. The setter keeps the caller's list object
     * itself, so later edits to that list appear through getProduct_id.
     */
    private List<String> product_id;

    /**
     * This is the only camelCase field, and every accessor copies its field's spelling, so
     * renaming any field also means renaming its getter and setter.
     */
    private List<String> qualificationsSrc;
    /**
     * Like the other lists, this is stored and returned by reference and is null, not empty, until
     * a setter supplies one.
     */
    private List<String> scope_operation;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getBank_permit_src() {
        return bank_permit_src;
    }

    public void setBank_permit_src(String bank_permit_src) {
        this.bank_permit_src = bank_permit_src;
    }

    public String getBusiness_licence_src() {
        return business_licence_src;
    }

    public void setBusiness_licence_src(String business_licence_src) {
        this.business_licence_src = business_licence_src;
    }

    public String getBusiness_volume() {
        return business_volume;
    }

    public void setBusiness_volume(String business_volume) {
        this.business_volume = business_volume;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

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

    public String getCompany_phone() {
        return company_phone;
    }

    public void setCompany_phone(String company_phone) {
        this.company_phone = company_phone;
    }

    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public String getCorporation() {
        return corporation;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public String getCredit_code() {
        return credit_code;
    }

    public void setCredit_code(String credit_code) {
        this.credit_code = credit_code;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }

    public String getFunds() {
        return funds;
    }

    public void setFunds(String funds) {
        this.funds = funds;
    }

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getLegal_back() {
        return legal_back;
    }

    public void setLegal_back(String legal_back) {
        this.legal_back = legal_back;
    }

    public String getLegal_front() {
        return legal_front;
    }

    public void setLegal_front(String legal_front) {
        this.legal_front = legal_front;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getOperator_back() {
        return operator_back;
    }

    public void setOperator_back(String operator_back) {
        this.operator_back = operator_back;
    }

    public String getOperator_front() {
        return operator_front;
    }

    public void setOperator_front(String operator_front) {
        this.operator_front = operator_front;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTaxpayer_type() {
        return taxpayer_type;
    }

    public void setTaxpayer_type(String taxpayer_type) {
        this.taxpayer_type = taxpayer_type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public List<String> getProduct_id() {
        return product_id;
    }

    public void setProduct_id(List<String> product_id) {
        this.product_id = product_id;
    }

    public List<String> getQualificationsSrc() {
        return qualificationsSrc;
    }

    public void setQualificationsSrc(List<String> qualificationsSrc) {
        this.qualificationsSrc = qualificationsSrc;
    }

    public List<String> getScope_operation() {
        return scope_operation;
    }

    public void setScope_operation(List<String> scope_operation) {
        this.scope_operation = scope_operation;
    }


}
