/*
 * Holds the parsed response of a company-information request. The outer object inherits its common
 * response fields from BaseHttpResult and adds one data payload, DataDTO. DataDTO carries the
 * company record as mostly plain strings, plus a list of RoleDataDTO entries, one per role record.
 * Every class here is a passive holder with no logic: a JSON mapper fills the private fields and
 * callers read them through the getters, so nothing enforces formats, ranges or relationships
 * between fields. Fields are named in snake_case to match the response keys exactly, because no
 * serialization annotation renames them, so renaming a field would stop it being filled.
 */
package com.zalbelia.retrofit_http_library.models.contract;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;
import java.util.Map;

/**
 * Adds only the data payload to what BaseHttpResult already holds.
 */
public class CompanyBasicInfoAppResult extends BaseHttpResult {
    /**
     * Null whenever the response body had no data key or held JSON null there, so callers must
     * null-check before reading any company value.
     */
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * One company record. Every scalar value is kept as a String exactly as received, including
     * ones that look like counts, codes, times or yes/no flags. Callers must parse or compare the
     * text themselves and must expect null for any key the response omitted.
     */
    public static class DataDTO {
        private String abbreviation;
        /**
         * add_time, last_time and submit_time are raw strings with no date parsing here, so their
         * format is whatever the server sends and comparing them as text only orders correctly if
         * that format sorts lexically.
         */
        private String add_time;
        private String add_user_id;
        /**
         * Each place name (area, city, province) has a matching code field, and the two are set
         * independently, so changing one through its setter leaves the other as it was.
         */
        private String area;
        private String area_code;
        private String audit_code;
        private String authorization_src;
        private String back_reason;
        private String bank_permit_src;
        private String business_licence_src;
        private String business_volume;
        private String buyer_grade;
        private String buyer_power_status;
        private String check_remark;

        private String city;

        private String city_code;

        private String company_id;

        private String company_name;
        private String company_phone;
        private String company_seat;
        private String company_status;
        private String company_status_name;
        private String company_type;
        private String credit_code;
        private String detail_address;
        private String finance_grade;
        private String funds;
        private String invitation_code;

        private String invoice_type;
        /**
         * The is_* fields are strings, not booleans, so a test must compare against the server's
         * exact text. Null means the key was absent, which is not the same as any value the server
         * sends for "no".
         */
        private String is_buyer;
        private String is_finance;
        private String is_logistics;
        private String is_product_changed;

        private String is_self_changed;
        private String is_supplier;

        private String last_time;

        private String legal_back;
        private String legal_front;

        private String logo;
        private String operator_back;
        private String operator_front;
        private String province;
        private String province_code;
        /**
         * Declared as List<String>, but its getter exposes it as List<?>.
         */
        private List<String> qualifications_src;
        /**
         * One RoleDataDTO per element of the role_data array, in response order. Null if the key
         * was absent, and an empty list if the array had no elements.
         */
        private List<RoleDataDTO> role_data;
        private String role_type;
        private String scope_product_bak;
        private String seller_power_status;
        private String seller_product;

        private String size;
        private String submit_time;
        private String subordinate_unit;
        private String taxpayer_type;
        /**
         * scope_operation and scope_product are raw Maps, so the mapper fills them with whatever
         * nested object the response holds. Their keys and values come out untyped and callers
         * must cast each one to the type they expect.
         */
        private Map scope_operation;
        private Map scope_product;

        public String getAbbreviation() {
            return abbreviation;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getAdd_user_id() {
            return add_user_id;
        }

        public String getArea() {
            return area;
        }

        public String getArea_code() {
            return area_code;
        }

        public String getAudit_code() {
            return audit_code;
        }

        public String getAuthorization_src() {
            return authorization_src;
        }

        public String getBack_reason() {
            return back_reason;
        }

        public String getBank_permit_src() {
            return bank_permit_src;
        }

        public String getBusiness_licence_src() {
            return business_licence_src;
        }

        public String getBusiness_volume() {
            return business_volume;
        }

        public String getBuyer_grade() {
            return buyer_grade;
        }

        public String getBuyer_power_status() {
            return buyer_power_status;
        }

        public String getCheck_remark() {
            return check_remark;
        }

        public String getCity() {
            return city;
        }

        public String getCity_code() {
            return city_code;
        }

        public String getCompany_id() {
            return company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_phone() {
            return company_phone;
        }

        public String getCompany_seat() {
            return company_seat;
        }

        public String getCompany_status() {
            return company_status;
        }

        public String getCompany_status_name() {
            return company_status_name;
        }

        public String getCompany_type() {
            return company_type;
        }

        public String getCredit_code() {
            return credit_code;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public String getFinance_grade() {
            return finance_grade;
        }

        public String getFunds() {
            return funds;
        }

        public String getInvitation_code() {
            return invitation_code;
        }

        public String getInvoice_type() {
            return invoice_type;
        }

        public String getIs_buyer() {
            return is_buyer;
        }

        public String getIs_finance() {
            return is_finance;
        }

        public String getIs_logistics() {
            return is_logistics;
        }

        public String getIs_product_changed() {
            return is_product_changed;
        }

        public String getIs_self_changed() {
            return is_self_changed;
        }

        public String getIs_supplier() {
            return is_supplier;
        }

        public String getLast_time() {
            return last_time;
        }

        public String getLegal_back() {
            return legal_back;
        }

        public String getLegal_front() {
            return legal_front;
        }

        public String getLogo() {
            return logo;
        }

        public String getOperator_back() {
            return operator_back;
        }

        public String getOperator_front() {
            return operator_front;
        }

        public String getProvince() {
            return province;
        }

        public String getProvince_code() {
            return province_code;
        }

        /**
         * Widens the element type to a wildcard, so callers receive elements as Object and must
         * cast each to String. The returned list is the stored one, so edits made through it
         * change this record.
         */
        public List<?> getQualifications_src() {
            return qualifications_src;
        }

        /**
         * Returns the stored list itself, not a copy, so sorting or removing items through it
         * alters this record's roles.
         */
        public List<RoleDataDTO> getRole_data() {
            return role_data;
        }

        public String getRole_type() {
            return role_type;
        }

        public String getScope_product_bak() {
            return scope_product_bak;
        }

        public String getSeller_power_status() {
            return seller_power_status;
        }

        public String getSeller_product() {
            return seller_product;
        }

        public String getSize() {
            return size;
        }

        public String getSubmit_time() {
            return submit_time;
        }

        public String getSubordinate_unit() {
            return subordinate_unit;
        }

        public String getTaxpayer_type() {
            return taxpayer_type;
        }

        /**
         * Like every setter here, stores the value as given with no trimming, validation or null
         * check, so null or empty text is accepted and simply replaces the old value.
         */
        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setAdd_user_id(String add_user_id) {
            this.add_user_id = add_user_id;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public void setAudit_code(String audit_code) {
            this.audit_code = audit_code;
        }

        public void setAuthorization_src(String authorization_src) {
            this.authorization_src = authorization_src;
        }

        public void setBack_reason(String back_reason) {
            this.back_reason = back_reason;
        }

        public void setBank_permit_src(String bank_permit_src) {
            this.bank_permit_src = bank_permit_src;
        }

        public void setBusiness_licence_src(String business_licence_src) {
            this.business_licence_src = business_licence_src;
        }

        public void setBusiness_volume(String business_volume) {
            this.business_volume = business_volume;
        }

        public void setBuyer_grade(String buyer_grade) {
            this.buyer_grade = buyer_grade;
        }

        public void setBuyer_power_status(String buyer_power_status) {
            this.buyer_power_status = buyer_power_status;
        }

        public void setCheck_remark(String check_remark) {
            this.check_remark = check_remark;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setCompany_phone(String company_phone) {
            this.company_phone = company_phone;
        }

        public void setCompany_seat(String company_seat) {
            this.company_seat = company_seat;
        }

        public void setCompany_status(String company_status) {
            this.company_status = company_status;
        }

        public void setCompany_status_name(String company_status_name) {
            this.company_status_name = company_status_name;
        }

        public void setCompany_type(String company_type) {
            this.company_type = company_type;
        }

        public void setCredit_code(String credit_code) {
            this.credit_code = credit_code;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
        }

        public void setFinance_grade(String finance_grade) {
            this.finance_grade = finance_grade;
        }

        public void setFunds(String funds) {
            this.funds = funds;
        }

        public void setInvitation_code(String invitation_code) {
            this.invitation_code = invitation_code;
        }

        public void setInvoice_type(String invoice_type) {
            this.invoice_type = invoice_type;
        }

        public void setIs_buyer(String is_buyer) {
            this.is_buyer = is_buyer;
        }

        public void setIs_finance(String is_finance) {
            this.is_finance = is_finance;
        }

        public void setIs_logistics(String is_logistics) {
            this.is_logistics = is_logistics;
        }

        public void setIs_product_changed(String is_product_changed) {
            this.is_product_changed = is_product_changed;
        }

        public void setIs_self_changed(String is_self_changed) {
            this.is_self_changed = is_self_changed;
        }

        public void setIs_supplier(String is_supplier) {
            this.is_supplier = is_supplier;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }

        public void setLegal_back(String legal_back) {
            this.legal_back = legal_back;
        }

        public void setLegal_front(String legal_front) {
            this.legal_front = legal_front;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setOperator_back(String operator_back) {
            this.operator_back = operator_back;
        }

        public void setOperator_front(String operator_front) {
            this.operator_front = operator_front;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setProvince_code(String province_code) {
            this.province_code = province_code;
        }


        /**
         * Keeps a reference to the caller's list, so later changes the caller makes to that list
         * are visible through getRole_data.
         */
        public void setRole_data(List<RoleDataDTO> role_data) {
            this.role_data = role_data;
        }

        public void setRole_type(String role_type) {
            this.role_type = role_type;
        }

        public void setScope_product_bak(String scope_product_bak) {
            this.scope_product_bak = scope_product_bak;
        }

        public void setSeller_power_status(String seller_power_status) {
            this.seller_power_status = seller_power_status;
        }

        public void setSeller_product(String seller_product) {
            this.seller_product = seller_product;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setSubmit_time(String submit_time) {
            this.submit_time = submit_time;
        }

        public void setSubordinate_unit(String subordinate_unit) {
            this.subordinate_unit = subordinate_unit;
        }

        public void setTaxpayer_type(String taxpayer_type) {
            this.taxpayer_type = taxpayer_type;
        }


        /**
         * One role record attached to the company. It has its own company_id, add_time, last_time,
         * back_reason and role_type, and the class never keeps these in step with the enclosing
         * DataDTO's fields of the same names.
         */
        public static class RoleDataDTO {
            private String account_type;
            private String add_time;
            private String app_type;
            /**
             * audit_log is declared as a single String, so the mapper can only fill it from a
             * string-compatible JSON value, unlike contact_log below.
             */
            private String audit_log;
            private String audit_status;
            private String audit_time;
            /**
             * Here authorization_src is a list of strings, while DataDTO's field of the same name
             * is a single String. Values cannot be copied between the two levels without
             * converting.
             */
            private List<String> authorization_src;
            private String back_reason;

            private String company_id;
            /**
             * Typed Object, so the runtime type follows the JSON value: a string, a number, a list
             * or a map-like object. Callers must check it with instanceof before use.
             */
            private Object contact_log;

            /**
             * contact_status and contract_status are separate keys that differ by one letter, so
             * pick the getter carefully.
             */
            private String contact_status;
            private String contract_status;
            private String id;

            /**
             * is_manager and is_sign are strings like DataDTO's is_* fields, so compare their text
             * rather than expecting a boolean.
             */
            private String is_manager;

            private String is_sign;

            private String last_time;

            private String role_id;
            private String role_status;
            /**
             * This role_type belongs to this role entry. DataDTO has its own role_type, and the
             * two are read and written separately.
             */
            private String role_type;
            private String user_id;

            public String getAccount_type() {
                return account_type;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getApp_type() {
                return app_type;
            }

            public String getAudit_log() {
                return audit_log;
            }

            public String getAudit_status() {
                return audit_status;
            }

            public String getAudit_time() {
                return audit_time;
            }

            /**
             * Returns the stored list, so changes made by callers show up in this role entry.
             */
            public List<String> getAuthorization_src() {
                return authorization_src;
            }

            public String getBack_reason() {
                return back_reason;
            }

            public String getCompany_id() {
                return company_id;
            }

            public Object getContact_log() {
                return contact_log;
            }

            public String getContact_status() {
                return contact_status;
            }

            public String getContract_status() {
                return contract_status;
            }

            public String getId() {
                return id;
            }

            public String getIs_manager() {
                return is_manager;
            }

            public String getIs_sign() {
                return is_sign;
            }

            public String getLast_time() {
                return last_time;
            }

            public String getRole_id() {
                return role_id;
            }

            public String getRole_status() {
                return role_status;
            }

            public String getRole_type() {
                return role_type;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setAccount_type(String account_type) {
                this.account_type = account_type;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public void setApp_type(String app_type) {
                this.app_type = app_type;
            }

            public void setAudit_log(String audit_log) {
                this.audit_log = audit_log;
            }

            public void setAudit_status(String audit_status) {
                this.audit_status = audit_status;
            }

            public void setAudit_time(String audit_time) {
                this.audit_time = audit_time;
            }

            public void setAuthorization_src(List<String> authorization_src) {
                this.authorization_src = authorization_src;
            }

            public void setBack_reason(String back_reason) {
                this.back_reason = back_reason;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            /**
             * Accepts any object, so a value of a shape different from what the response uses can
             * be stored without error and only fails when a caller casts it.
             */
            public void setContact_log(Object contact_log) {
                this.contact_log = contact_log;
            }

            public void setContact_status(String contact_status) {
                this.contact_status = contact_status;
            }

            public void setContract_status(String contract_status) {
                this.contract_status = contract_status;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_manager(String is_manager) {
                this.is_manager = is_manager;
            }

            public void setIs_sign(String is_sign) {
                this.is_sign = is_sign;
            }

            public void setLast_time(String last_time) {
                this.last_time = last_time;
            }

            public void setRole_id(String role_id) {
                this.role_id = role_id;
            }

            public void setRole_status(String role_status) {
                this.role_status = role_status;
            }

            public void setRole_type(String role_type) {
                this.role_type = role_type;
            }

            /**
             * Overwrites user_id unconditionally, so passing null clears it.
             */
            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
