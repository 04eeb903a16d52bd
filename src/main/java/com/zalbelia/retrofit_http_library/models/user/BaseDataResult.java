package com.zalbelia.retrofit_http_library.models.user;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of stats/baseData: the purchaser's tender statistics.
 */
@Data
public class BaseDataResult extends BaseHttpResult {
    private DataBean data;

    @Data
    public static class DataBean {
        private String tender_count;
        private String money_count;
        private List<TenderClassBean> tender_class;
        private List<CollectTypeBean> collect_type;

        /**
         * Tenders of one collect type.
         */
        @Data
        public static class CollectTypeBean {
            private String name;
            private String total;
            /**
             * total as a number, set by the chart.
             */
            private int sumtotal;
        }

        /**
         * Tenders of one class.
         */
        @Data
        public static class TenderClassBean {
            private String name;
            private String total;
        }
    }
}
