/*
 * Mutable serializable record of one company's profile that callers fill through setters and read
 * through getters, with no checks or conversions in between. It holds names, contact and address
 * details as both names and codes, registration and tax fields, several source strings, buyer and
 * supplier flags, scope lists and role entries. Every field starts null and keeps only the last
 * value set.
 */
package com.belsabex.android.data.user;

import com.zalbelia.retrofit_http_library.models.user.CompanyResult;

import java.io.Serializable;
import java.util.List;

public class CompanyData implements Serializable {

    private String comPantSize;
    private String company_address;
    /**
     * companyId, add_user_id and audit_code are strings, so ids are compared as text and any
     * numeric form is the caller's to parse.
     */
    private String companyId;
    private String add_time;
    /**
     * province, city and area hold names while province_code, city_code and area_code hold codes;
     * nothing keeps a name and its code in step, so a caller updating one should update the other.
     */
    private String province;
    /**
     * operator_front, operator_back, legal_front and legal_back each hold one string per side and
     * are set separately, so one side may be null while the other is set.
     */
    private String operator_front;
    private String city;
    private String area;
    private String legal_front;
    private String credit_code;
    private String size;
    /**
     * invoice_type, taxpayer_type, company_type, is_buyer and is_supplier are raw strings with no
     * checked range; whatever the caller sets, empty strings included, is returned unchanged, and
     * is_buyer and is_supplier may both be set at once.
     */
    private String invoice_type;
    private String back_reason;
    private String add_user_id;
    private String audit_code;
    private String detail_address;
    private String business_volume;
    private String comPanyName;
    private String real_name;
    private String operator_back;
    private String company_type;
    private String company_phone;
    private String business_licence_src;
    private String funds;
    private String taxpayer_type;
    private String legal_back;
    private String area_code;
    private String city_code;
    private String province_code;
    private String is_buyer;
    private String is_supplier;
    /**
     * authorization_src, business_licence_src and bank_permit_src each hold a single source
     * string, while qualifications_src holds a list of them.
     */
    private String authorization_src;
    private String logoUrl;
    private String user_mobile;
    /**
     * List fields are stored by reference: the setter keeps the caller's list and the getter hands
     * that same list back, so a change made on either side is seen by both.
     */
    private List<String> qualifications_src;
    /**
     * scopeProduc pairs with scopeProducId, and scope_operation with scopeOperationId, by name
     * only; equal sizes are never checked, so an index valid in one list may be out of range in
     * the other.
     */
    private List<String> scopeProduc;
    private List<String> scope_operation;
    private List<String> scopeProducId;
    private List<String> scopeOperationId;
    private String bank_permit_src;


    /**
     * role_data holds CompanyResult role beans, so serializing this object succeeds only if every
     * non-null element's runtime class is itself serializable.
     */
    private List<CompanyResult.DataBean.RoleInfoBean> role_data;

    /**
     * Accessors are not kept in field order, and logoUrl and user_mobile differ in naming style
     * from most fields; each getter and setter still touches only its own field.
     */
    public String getUser_mobile() {
        return user_mobile;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getIs_buyer() {
        return is_buyer;
    }

    public String getIs_supplier() {
        return is_supplier;
    }

    public String getAuthorization_src() {
        return authorization_src;
    }

    public List<String> getScopeProduc() {
        return scopeProduc;
    }

    public List<String> getScope_operation() {
        return scope_operation;
    }

    public List<String> getScopeProducId() {
        return scopeProducId;
    }

    public List<String> getQualifications_src() {
        return qualifications_src;
    }

    public List<String> getScopeOperationId() {
        return scopeOperationId;
    }

    public void setIs_buyer(String is_buyer) {
        this.is_buyer = is_buyer;
    }

    public void setIs_supplier(String is_supplier) {
        this.is_supplier = is_supplier;
    }

    public void setScopeProduc(List<String> scopeProduc) {
        this.scopeProduc = scopeProduc;
    }

    public void setScope_operation(List<String> scope_operation) {
        this.scope_operation = scope_operation;
    }

    public void setScopeProducId(List<String> scopeProducId) {
        this.scopeProducId = scopeProducId;
    }

    public void setQualifications_src(List<String> qualifications_src) {
        this.qualifications_src = qualifications_src;
    }

    public void setAuthorization_src(String authorization_src) {
        this.authorization_src = authorization_src;
    }

    public void setScopeOperationId(List<String> scopeOperationId) {
        this.scopeOperationId = scopeOperationId;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getArea_code() {
        return area_code;
    }

    public String getCity_code() {
        return city_code;
    }


    public String getComPantSize() {
        return comPantSize;
    }

    public String getCompany_address() {
        return company_address;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getProvince() {
        return province;
    }

    public String getOperator_front() {
        return operator_front;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getLegal_front() {
        return legal_front;
    }

    public String getCredit_code() {
        return credit_code;
    }

    public String getSize() {
        return size;
    }

    public String getInvoice_type() {
        return invoice_type;
    }

    public String getBack_reason() {
        return back_reason;
    }

    public String getAdd_user_id() {
        return add_user_id;
    }

    public String getAudit_code() {
        return audit_code;
    }

    public String getDetail_address() {
        return detail_address;
    }


    public String getBusiness_volume() {
        return business_volume;
    }

    public String getComPanyName() {
        return comPanyName;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getOperator_back() {
        return operator_back;
    }

    public String getCompany_type() {
        return company_type;
    }

    public String getCompany_phone() {
        return company_phone;
    }

    public String getBusiness_licence_src() {
        return business_licence_src;
    }

    public String getFunds() {
        return funds;
    }

    public String getTaxpayer_type() {
        return taxpayer_type;
    }

    public String getLegal_back() {
        return legal_back;
    }

    public List<CompanyResult.DataBean.RoleInfoBean> getRole_data() {
        return role_data;
    }

    public String getBank_permit_src() {
        return bank_permit_src;
    }

    public void setComPantSize(String comPantSize) {
        this.comPantSize = comPantSize;
    }

    public void setCompany_address(String company_address) {
        this.company_address = company_address;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setOperator_front(String operator_front) {
        this.operator_front = operator_front;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setLegal_front(String legal_front) {
        this.legal_front = legal_front;
    }

    public void setCredit_code(String credit_code) {
        this.credit_code = credit_code;
    }


    public void setSize(String size) {
        this.size = size;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public void setBack_reason(String back_reason) {
        this.back_reason = back_reason;
    }

    public void setAdd_user_id(String add_user_id) {
        this.add_user_id = add_user_id;
    }

    public void setAudit_code(String audit_code) {
        this.audit_code = audit_code;
    }

    public void setDetail_address(String detail_address) {
        this.detail_address = detail_address;
    }


    public void setBusiness_volume(String business_volume) {
        this.business_volume = business_volume;
    }

    public void setComPanyName(String comPanyName) {
        this.comPanyName = comPanyName;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setOperator_back(String operator_back) {
        this.operator_back = operator_back;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public void setCompany_phone(String company_phone) {
        this.company_phone = company_phone;
    }

    public void setBusiness_licence_src(String business_licence_src) {
        this.business_licence_src = business_licence_src;
    }

    public void setFunds(String funds) {
        this.funds = funds;
    }

    public void setTaxpayer_type(String taxpayer_type) {
        this.taxpayer_type = taxpayer_type;
    }

    public void setLegal_back(String legal_back) {
        this.legal_back = legal_back;
    }

    public void setRole_data(List<CompanyResult.DataBean.RoleInfoBean> role_data) {
        this.role_data = role_data;
    }

    public void setBank_permit_src(String bank_permit_src) {
        this.bank_permit_src = bank_permit_src;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
