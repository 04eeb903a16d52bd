/*
 * Holds the payload of an HTTP result: the inherited base result fields plus a data record of
 * order, payment, status, timing and party fields, which nests the record of its package. Lombok's
 * @Data writes the getters, setters, equals, hashCode and toString for each class, so the classes
 * hold no logic of their own.
 */
package com.zalbelia.retrofit_http_library.models.contract;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import lombok.Data;

@Data
public class AffirmFeeResult extends BaseHttpResult {
    /**
     * Stays null until a setter or deserializer fills it, since nothing here creates it.
     */
    private DataBean data;
    @Data
    public static class DataBean {
        private String id;
        private String order_no;
        private String third_order_no;
        private String tender_id;
        private String package_id;
        private String apply_id;
        private String payment_type;
        private String payment_method;
        /**
         * The only numeric field; as a boxed Integer it can be null, so unboxing it needs a null
         * check first.
         */
        private Integer pay_money;
        private String payment_vouchers;
        private String status;
        private String audit_time;
        private String pay_time;
        private String confirm_time;
        private String refund_time;
        private String create_time;
        private String update_time;
        private String handle_role_id;
        private String handle_user_id;
        private String back_reason;
        private String purchaser_id;
        private String purchaser_name;
        private String supplier_id;
        private String supplier_name;
        private String edit_code;
        private String payment_vouchers_name;
        private String payment_vouchers_path;
        private PackageInfoBean packageInfo;

        /**
         * Lombok skips any getter already declared, so this hand-written one is the one callers
         * get; it returns the same nested object the field holds.
         */
        public DataBean.PackageInfoBean getPackageInfo() {
            return packageInfo;
        }

        /**
         * Lombok names accessors after the fields as written, so snake_case fields get getters
         * such as getPackage_code().
         */
        @Data
        public static class PackageInfoBean {
            private String id;
            private String package_id;
            private String package_code;
            private String tender_id;
            private String company_id;
            private String content;
            private String province;
            private String province_code;
            private String city;
            private String city_code;
            private String area;
            private String area_code;
            private String address;
            private String tender_file_ids;
            private String seniority_file_ids;
            private String add_time;
            private String name;
            private String dock_code;
            private String tender_file_price;
            private String seniority_file_price;
            private String create_user_id;
            private String handle_role_id;
            private String tender_file_price_remarks;
            private String seniority_file_price_remarks;
            private String deposit_price;
            private String deposit_price_remarks;
            private String package_status;
            private String v_one;
        }
    }
}
