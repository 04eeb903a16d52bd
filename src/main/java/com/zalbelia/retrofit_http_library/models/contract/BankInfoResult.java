/*
 * Gson model of the bank branches, inside BaseHttpResult's code/msg envelope. The list sits at
 * data.data.
 */
package com.zalbelia.retrofit_http_library.models.contract;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of contract/getBankInfo: bank branches to pick from.
 */
@Data
public class BankInfoResult extends BaseHttpResult {
    private DataBeanX data;

    @Data
    public static class DataBeanX {
        private List<DataBean> data;

        /**
         * One bank branch.
         */
        @Data
        public static class DataBean {
            private String bank;
            private String subbranch;
            /**
             * cnapsCode is camelCase and no SerializedName renames it, so Gson needs the JSON key
             * spelt exactly so.
             */
            private String cnapsCode;
            private String province;
            private String city;
        }
    }
}
