/*
 * Holds the company record the server returns: one DataBean under data, with Lombok @Data
 * generating every accessor. The bean keeps coded attributes beside their *_text labels, the
 * region as both plain fields and *_code fields, the image fields as strings, two raw maps of
 * scopes and a list of nested roles.
 */
package com.zalbelia.retrofit_http_library.models.user;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * Answer of user/getCompanyById and contract/companyBasicInfoApp: a company's certification data.
 */
@Data
public class CompanyResult extends BaseHttpResult {
    /**
     * Null when the answer carries no data object, so check it before reading any company field.
     */
    private DataBean data;

    /**
     * The company; *_text fields hold the labels of the coded fields.
     */
    @Data
    public static class DataBean {
        /**
         * Every field is a String, numbers and flags included, so callers parse or compare text
         * themselves.
         */
        private String company_id;
        private String company_name;
        private String company_phone;
        private String company_type;
        private String company_type_text;
        private String size;
        private String size_text;
        private String business_volume;
        private String business_volume_text;
        private String funds;
        private String taxpayer_type;
        private String taxpayer_type_text;
        private String invoice_type;
        private String credit_code;
        private String province;
        private String city;
        private String area;
        private String province_code;
        private String city_code;
        private String area_code;
        private String detail_address;
        private String audit_code;
        private String back_reason;
        private String add_time;
        private String add_user_id;
        private String logo;
        private String is_buyer;
        private String is_supplier;
        private String business_licence_src;
        private String authorization_src;
        private String bank_permit_src;
        private String legal_front;
        private String legal_back;
        private String operator_front;
        private String operator_back;
        private List<String> qualifications_src;
        /**
         * Catalogue id to name.
         */
        private Map scope_product;
        /**
         * Raw like scope_product, so each entry is read as Object and has to be cast.
         */
        private Map scope_operation;
        private List<RoleInfoBean> role_data;

        /**
         * One role of the company.
         */
        @Data
        public static class RoleInfoBean implements Serializable {
            /**
             * RoleInfoBean implements Serializable while DataBean does not, so a role can be
             * serialized apart from its company.
             */
            private String role_id;
            private String role_type;
            private String back_reason;
            private List<String> authorization_src;
        }
    }
}
