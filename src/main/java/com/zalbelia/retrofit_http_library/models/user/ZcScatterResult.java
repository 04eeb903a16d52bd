/*
 * Holds the supplier spread as a list nested two levels deep: the answer's data object holds a
 * second list also keyed data, which is why the outer bean is DataBeanX and the row bean DataBean.
 */
package com.zalbelia.retrofit_http_library.models.user;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of stats/zcScatter: how the purchaser's tenders spread over suppliers.
 */
@Data
public class ZcScatterResult extends BaseHttpResult {
    private DataBeanX data;

    @Data
    public static class DataBeanX {
        private List<DataBean> data;

        /**
         * One supplier's share.
         */
        @Data
        public static class DataBean {
            private String company_id;
            private String company_name;
            private String item_id;
            private String item_name;
            /**
             * Counts and shares stay strings, so readers parse them themselves.
             */
            private String count;
            private String count_pro;
            private String win;
            private String money_pro;
            private String money_format;
            private String self;
        }
    }
}
