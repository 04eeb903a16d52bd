package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * Answer of bid/questionList: the questions asked about a tender.
 */
@Data
public class QuestionListResult extends BaseHttpResult {
    private DataBeanX data;

    @Data
    public static class DataBeanX {
        private List<DataBean> data;

        /**
         * One question.
         */
        @Data
        public static class DataBean {
            private String company_name;
            private String package_code;
            private String user_name;
            private String user_mobile;
            private String add_time_i;
            private String content;
            /**
             * File name to address.
             */
            private Map file;
            /**
             * The entries of file, filled by the converter.
             */
            private List<FileNameData> fileNameData;

            /**
             * A named file.
             */
            @Data
            public static class FileNameData {
                private String fileName;
                private String fileUrl;
            }
        }
    }
}
