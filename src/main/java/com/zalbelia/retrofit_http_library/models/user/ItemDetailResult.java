package com.zalbelia.retrofit_http_library.models.user;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

/**
 * Answer of stats/itemDetail: the statistics of one project.
 */
@Data
public class ItemDetailResult extends BaseHttpResult {
    private DataBean data;

    @Data
    public static class DataBean {
        private String item_name;
        private String tender_count;
        private String win_count;
        private String money;
        private List<TenderClassBean> tender_class;
        private List<TenderCollectBean> tender_collect;

        /**
         * Tenders of one class.
         */
        @Data
        public static class TenderClassBean {
            private String name;
            private String total;
        }

        /**
         * Tenders of one collect type.
         */
        @Data
        public static class TenderCollectBean {
            private String name;
            private String total;
            /**
             * total as a number, set by the chart.
             */
            private int sumtotal;
        }
    }
}
