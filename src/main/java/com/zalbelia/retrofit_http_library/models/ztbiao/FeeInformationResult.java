package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Answer of bid/feeInformation: the document fees of a tender.
 */
@Data
public class FeeInformationResult extends BaseHttpResult {
    private DataBeanX data;

    @Data
    public static class DataBeanX {
        private DataBean data;

        /**
         * The account to pay to and the fee of each package.
         */
        @Data
        public static class DataBean {
            private String account;
            private String bank;
            private List<ListBean> list;

            /**
             * The fee of one package and its documents; passed to the file screen as a
             * Serializable.
             */
            @Data
            public static class ListBean implements Serializable {
                private String packageId;
                private String packageCode;
                private String applyId;
                private String applyStatus;
                private String payStatus;
                private String payStatusTitle;
                private String backReason;
                private String content;
                private String money;
                private String remarks;
                private String type;
                private List<FileBean> file;

                /**
                 * A document.
                 */
                @Data
                public static class FileBean implements Serializable {
                    private String name;
                    private String size;
                    private String url;
                }
            }
        }
    }
}
