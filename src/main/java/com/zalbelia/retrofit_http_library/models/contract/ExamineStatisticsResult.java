/*
 * Holds a response whose data has three sub-objects, deposit, seniority and tender, each kept as
 * an unparsed Gson JsonObject tree rather than mapped to typed fields.
 */
package com.zalbelia.retrofit_http_library.models.contract;

import com.google.gson.JsonObject;
import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

public class ExamineStatisticsResult extends BaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Callers read members by key with JsonObject.get, which returns null for a missing
         * member, so a key the server drops only shows up when it is read.
         */
        private JsonObject deposit;
        private JsonObject seniority;
        private JsonObject tender;

        public JsonObject getDeposit() {
            return deposit;
        }

        public JsonObject getSeniority() {
            return seniority;
        }

        public JsonObject getTender() {
            return tender;
        }

        public void setDeposit(JsonObject deposit) {
            this.deposit = deposit;
        }

        public void setSeniority(JsonObject seniority) {
            this.seniority = seniority;
        }

        public void setTender(JsonObject tender) {
            this.tender = tender;
        }
    }
}
