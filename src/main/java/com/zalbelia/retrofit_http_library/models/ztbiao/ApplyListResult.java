/*
 * Models a response whose data is a DataBeanX wrapper holding a count and a list of DataBean rows,
 * each with tender, package and status fields as strings. The naming is the reverse of
 * ApplyListVResult in this package, where DataBean is the wrapper and DataBeanX is the row. When
 * moving code between the two, check the type rather than the name.
 */
package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

public class ApplyListResult extends BaseHttpResult {

    /**
     * Null when absent. The wrapper and its list must be checked separately, since either level
     * can be missing.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * Kept as a String. Parse it before comparing it with the list size or computing pages,
         * and expect null when the field is absent.
         */
        private String count;
        private List<DataBean> data;

        public String getCount() {
            return count;
        }

        /**
         * Hands back the field itself, so changes to the returned list show up in this object.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * A single entry of the list. The ids, codes, names and the status pair are stored side by
         * side, and nothing checks that, for instance, status and status_name agree.
         */
        public static class DataBean {

            private String package_id;
            private String tender_id;
            private String collect_type;
            private String apply_id;
            /**
             * Like every other field here it is a String, so callers must parse it before doing
             * arithmetic. An absent value stays null.
             */
            private String enroll_end_time_left;
            private String package_code;
            private String collect_type_name;
            private String buyer_name;
            private String status_name;
            private String tender_name;
            private String bid_add_time;
            /**
             * The raw status and status_name are separate fields, and updating one through its
             * setter does not touch the other.
             */
            private String status;
            private String tender_class_name;

            public String getPackage_id() {
                return package_id;
            }

            public String getTender_id() {
                return tender_id;
            }

            public String getCollect_type() {
                return collect_type;
            }

            public String getApply_id() {
                return apply_id;
            }

            public String getEnroll_end_time_left() {
                return enroll_end_time_left;
            }

            public String getPackage_code() {
                return package_code;
            }

            public String getCollect_type_name() {
                return collect_type_name;
            }

            public String getBuyer_name() {
                return buyer_name;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getTender_name() {
                return tender_name;
            }

            public String getBid_add_time() {
                return bid_add_time;
            }

            public String getStatus() {
                return status;
            }

            public String getTender_class_name() {
                return tender_class_name;
            }

            public void setPackage_id(String package_id) {
                this.package_id = package_id;
            }

            public void setTender_id(String tender_id) {
                this.tender_id = tender_id;
            }

            public void setCollect_type(String collect_type) {
                this.collect_type = collect_type;
            }

            public void setApply_id(String apply_id) {
                this.apply_id = apply_id;
            }

            public void setEnroll_end_time_left(String enroll_end_time_left) {
                this.enroll_end_time_left = enroll_end_time_left;
            }

            public void setPackage_code(String package_code) {
                this.package_code = package_code;
            }

            public void setCollect_type_name(String collect_type_name) {
                this.collect_type_name = collect_type_name;
            }

            public void setBuyer_name(String buyer_name) {
                this.buyer_name = buyer_name;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }

            public void setTender_name(String tender_name) {
                this.tender_name = tender_name;
            }

            public void setBid_add_time(String bid_add_time) {
                this.bid_add_time = bid_add_time;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTender_class_name(String tender_class_name) {
                this.tender_class_name = tender_class_name;
            }
        }
    }
}
