/*
 * Models a response whose data is one object of contract fields rather than a list. It holds
 * status and type codes, an expiry day count, a return reason and two source strings, all kept as
 * Strings.
 */
package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

public class ContractStatusByUserResult extends BaseHttpResult {

    /**
     * Null when the response carries no data object, so check it before reading any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String contract_status;
        private String contract_type;
        /**
         * A String, so a day count must be parsed before comparison. Null or non-numeric text is
         * left for the caller to handle.
         */
        private String expire_days;
        private String back_reason;
        /**
         * content_yf_src and default_content_src are independent strings, and neither falls back
         * to the other here.
         */
        private String content_yf_src;
        private String default_content_src;

        public String getContract_status() {
            return contract_status;
        }

        public void setContract_status(String contract_status) {
            this.contract_status = contract_status;
        }

        public String getContract_type() {
            return contract_type;
        }

        public void setContract_type(String contract_type) {
            this.contract_type = contract_type;
        }

        public String getExpire_days() {
            return expire_days;
        }

        public void setExpire_days(String expire_days) {
            this.expire_days = expire_days;
        }

        public String getBack_reason() {
            return back_reason;
        }

        public void setBack_reason(String back_reason) {
            this.back_reason = back_reason;
        }

        public String getContent_yf_src() {
            return content_yf_src;
        }

        public void setContent_yf_src(String content_yf_src) {
            this.content_yf_src = content_yf_src;
        }

        public String getDefault_content_src() {
            return default_content_src;
        }

        public void setDefault_content_src(String default_content_src) {
            this.default_content_src = default_content_src;
        }
    }
}
