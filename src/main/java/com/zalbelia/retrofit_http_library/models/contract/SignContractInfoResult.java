/*
 * Holds the result of a contract-details request: an int count plus one DataBean, which in turn
 * nests a PersonalInfoBean for the person's record. The classes only carry values. Each getter
 * returns whatever its matching setter last stored, with no checks or conversion, so null or 0
 * comes back until a value is set. Field names keep their underscore-separated form as written,
 * and every value except count is text.
 */
package com.zalbelia.retrofit_http_library.models.contract;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

/**
 获取合同详情
 */

public class SignContractInfoResult extends BaseHttpResult {

    /**
     * Primitive int, so it reads 0 rather than null when never set; a caller cannot tell a real
     * zero from an absent value.
     */
    private int count;
    /**
     * A single object rather than a list, and null until set, so callers must check it before
     * reaching into the contract fields.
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
     * Static nested class, so it can be created without an outer SignContractInfoResult and holds
     * no reference to one.
     */
    public static class DataBean {

        /**
         * Kept as a String with no allowed set of values enforced here; any comparison against
         * expected values is up to the caller.
         */
        private String role_type;
        private String sign_username;
        private String contract_id;
        private String contract_file_path;
        private String seal_data;
        /**
         * Nested object that stays null until set; the chain getData().getPersonal_info() needs a
         * null check at each step.
         */
        private PersonalInfoBean personal_info;
        /**
         * A flag stored as text rather than boolean, so a caller must decide which strings count
         * as true.
         */
        private String is_renew;
        private String company_name;

        public String getCompany_name() {
            return company_name;
        }

        public String getContract_file_path() {
            return contract_file_path;
        }

        public String getContract_id() {
            return contract_id;
        }

        public String getIs_renew() {
            return is_renew;
        }

        public PersonalInfoBean getPersonal_info() {
            return personal_info;
        }

        public String getRole_type() {
            return role_type;
        }

        public String getSeal_data() {
            return seal_data;
        }

        public String getSign_username() {
            return sign_username;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setContract_file_path(String contract_file_path) {
            this.contract_file_path = contract_file_path;
        }

        public void setContract_id(String contract_id) {
            this.contract_id = contract_id;
        }

        public void setIs_renew(String is_renew) {
            this.is_renew = is_renew;
        }

        public void setPersonal_info(PersonalInfoBean personal_info) {
            this.personal_info = personal_info;
        }

        public void setRole_type(String role_type) {
            this.role_type = role_type;
        }

        public void setSeal_data(String seal_data) {
            this.seal_data = seal_data;
        }

        public void setSign_username(String sign_username) {
            this.sign_username = sign_username;
        }

        /**
         * Plain holder for the person tied to the contract. Every field is a String, including the
         * ids and add_time, so no parsing or validation happens on set.
         */
        public static class PersonalInfoBean {

            private String account_id;
            private String add_time;
            /**
             * Separate from account_id, user_id, role_id and verify_id; nothing in this class
             * links these ids to each other.
             */
            private String id;
            private String idcard;
            private String identity;
            private String real_name;
            private String role_id;
            private String status;
            private String user_id;
            private String user_mobile;
            private String verify_id;

            public String getAccount_id() {
                return account_id;
            }

            public String getAdd_time() {
                return add_time;
            }

            public String getId() {
                return id;
            }

            public String getIdcard() {
                return idcard;
            }

            public String getIdentity() {
                return identity;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getRole_id() {
                return role_id;
            }

            public String getStatus() {
                return status;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUser_mobile() {
                return user_mobile;
            }

            public String getVerify_id() {
                return verify_id;
            }

            public void setAccount_id(String account_id) {
                this.account_id = account_id;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIdcard(String idcard) {
                this.idcard = idcard;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public void setRole_id(String role_id) {
                this.role_id = role_id;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUser_mobile(String user_mobile) {
                this.user_mobile = user_mobile;
            }

            public void setVerify_id(String verify_id) {
                this.verify_id = verify_id;
            }
        }
    }
}
