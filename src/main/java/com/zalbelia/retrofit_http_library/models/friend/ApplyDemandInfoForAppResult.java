package com.zalbelia.retrofit_http_library.models.friend;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * Answer of youshang/applyDemandInfoForApp: a purchaser's supplier requirement, read by the apply
 * screen.
 */
@Data
public class ApplyDemandInfoForAppResult extends BaseHttpResult {
    private DataBean data;

    @Data
    public static class DataBean {
        private PurchaserInfoBean purchaser_Info;
        private RequirementInfoBean requirement_info;

        /**
         * The purchaser and its supplier groups.
         */
        @Data
        public static class PurchaserInfoBean {
            private String buyer_name;
            private String link_phone;
            private String full_address;
            private List<GroupBean> group;
            private List<AllGroupBean> all_group;

            /**
             * A group the supplier is already in.
             */
            @Data
            public static class GroupBean {
                private String id;
            }

            /**
             * A group the supplier can join.
             */
            @Data
            public static class AllGroupBean {
                private String id;
                private String name;
            }
        }

        /**
         * What the purchaser asks of suppliers.
         */
        @Data
        public static class RequirementInfoBean {
            private String requirement;
            /**
             * File name to address.
             */
            private Map describe_src;
            private List<ExtDataBean> ext_data;

            /**
             * One group of files the supplier must give.
             */
            @Data
            public static class ExtDataBean {
                private String name;
                private String remark;
                private List<ExtListBean> extList;
                private List<FilesBean> files;

                /**
                 * An allowed file type.
                 */
                @Data
                public static class ExtListBean implements Serializable {
                    private String name;
                    private String ext;
                }

                /**
                 * A file already given.
                 */
                @Data
                public static class FilesBean {
                    private String fileName;
                    private String filePath;
                }
            }
        }
    }
}
