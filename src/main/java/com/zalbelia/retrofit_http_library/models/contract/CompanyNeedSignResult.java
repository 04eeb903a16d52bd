/*
 * Holds the parsed response that lists a company's role types and its per-role contract records.
 * The outer result inherits its common fields from BaseHttpResult and adds an integer count plus
 * one DataBean. DataBean carries two independent lists, companyRoleTypes as plain strings and
 * roleContractInfo as RoleContractInfoBean entries, and nothing here checks that their lengths or
 * contents correspond. All classes are plain holders whose fields a JSON mapper fills by matching
 * field names to response keys, so renaming a field stops it being filled.
 */
package com.zalbelia.retrofit_http_library.models.contract;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.io.Serializable;
import java.util.List;

public class CompanyNeedSignResult extends BaseHttpResult {

    /**
     * A primitive int, so it reads 0 when the response omits count, and a zero cannot be told
     * apart from a missing count. Nothing derives it from, or checks it against, the list sizes in
     * data.
     */
    private int count;
    /**
     * Null when the response had no data object, so callers must check it before reading either
     * list.
     */
    private DataBean data;

    public int getCount() {
        return count;
    }

    public DataBean getData() {
        return data;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable, as does its element class RoleContractInfoBean, so a DataBean can
     * go through Java serialization with its contract entries.
     */
    public static class DataBean implements Serializable {

        /**
         * Plain strings in response order; null if the key was absent, empty if the array was.
         */
        private List<String> companyRoleTypes;

        /**
         * One entry per contract record in response order. Like companyRoleTypes, the getter
         * returns the stored list, not a copy.
         */
        private List<RoleContractInfoBean> roleContractInfo;
        public List<String> getCompanyRoleTypes() {
            return companyRoleTypes;
        }

        public List<RoleContractInfoBean> getRoleContractInfo() {
            return roleContractInfo;
        }

        public void setCompanyRoleTypes(List<String> companyRoleTypes) {
            this.companyRoleTypes = companyRoleTypes;
        }

        public void setRoleContractInfo(List<RoleContractInfoBean> roleContractInfo) {
            this.roleContractInfo = roleContractInfo;
        }

        public static class RoleContractInfoBean implements Serializable {

            private String back_reason;
            private String company_id;
            private String contract_end_time;
            private String contract_file_path;
            private String contract_id;
            private String contract_type;
            /**
             * Kept as a String like every field in this class, with no conversion to a number, so
             * callers parse it themselves and must handle null or non-numeric text.
             */
            private String expired_days;
            private String power_status;
            private String role_type;
            /**
             * status and status_name are stored independently, so setting one does not update the
             * other.
             */
            private String status;
            private String status_name;

            public String getBack_reason() {
                return back_reason;
            }

            public String getCompany_id() {
                return company_id;
            }

            public String getContract_end_time() {
                return contract_end_time;
            }

            public String getContract_file_path() {
                return contract_file_path;
            }

            public String getContract_id() {
                return contract_id;
            }

            public String getContract_type() {
                return contract_type;
            }

            public String getExpired_days() {
                return expired_days;
            }

            public String getPower_status() {
                return power_status;
            }

            public String getRole_type() {
                return role_type;
            }

            public String getStatus() {
                return status;
            }

            public String getStatus_name() {
                return status_name;
            }

            public void setBack_reason(String back_reason) {
                this.back_reason = back_reason;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public void setContract_end_time(String contract_end_time) {
                this.contract_end_time = contract_end_time;
            }

            public void setContract_file_path(String contract_file_path) {
                this.contract_file_path = contract_file_path;
            }

            public void setContract_id(String contract_id) {
                this.contract_id = contract_id;
            }

            public void setContract_type(String contract_type) {
                this.contract_type = contract_type;
            }

            public void setExpired_days(String expired_days) {
                this.expired_days = expired_days;
            }

            public void setPower_status(String power_status) {
                this.power_status = power_status;
            }

            public void setRole_type(String role_type) {
                this.role_type = role_type;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStatus_name(String status_name) {
                this.status_name = status_name;
            }
        }
    }
}
