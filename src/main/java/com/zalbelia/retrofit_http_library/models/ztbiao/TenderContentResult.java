/*
 * Holds one decoded response with the detail of a single record. TenderContentResult extends
 * BaseHttpResult and wraps one DataBean holding a name, code, body text and a preformatted time
 * string. The DataBean also carries a list of AttachBean entries, each with down, name and url
 * Strings. Everything is a plain mutable bean with no logic of its own.
 */
package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

public class TenderContentResult extends BaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Stored exactly as received; no date parsing or formatting happens here.
         */
        private String add_time_str;

        /**
         * Body text is kept verbatim; any markup inside it is not interpreted by this class.
         */
        private String content;
        private String tender_code;
        private String tender_name;
        /**
         * Null when no attachments were set, and returned by reference rather than copied.
         */
        private List<AttachBean> attach;

        public String getAdd_time_str() {
            return add_time_str;
        }

        public List<AttachBean> getAttach() {
            return attach;
        }

        public String getContent() {
            return content;
        }

        public String getTender_code() {
            return tender_code;
        }

        public String getTender_name() {
            return tender_name;
        }

        public void setAdd_time_str(String add_time_str) {
            this.add_time_str = add_time_str;
        }

        public void setAttach(List<AttachBean> attach) {
            this.attach = attach;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTender_code(String tender_code) {
            this.tender_code = tender_code;
        }

        public void setTender_name(String tender_name) {
            this.tender_name = tender_name;
        }

        public static class AttachBean {

            /**
             * All three attachment values are raw Strings; url is neither validated nor resolved
             * against any base address here.
             */
            private String down;
            private String name;
            private String url;

            public String getDown() {
                return down;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public void setDown(String down) {
                this.down = down;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

    }

}
