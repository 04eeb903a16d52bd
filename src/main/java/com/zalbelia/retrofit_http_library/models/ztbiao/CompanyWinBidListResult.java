/*
 * Models a paged list response. data is a DataBeanX holding a count and a list of DataBean rows
 * with company, tender, notice and seller fields. Most values are Strings, but win_seller_num is
 * an int, so it is the one field that reads as 0 rather than null when absent.
 */
package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

public class CompanyWinBidListResult extends BaseHttpResult {

    /**
     * Null when the response has no data object.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {
        /**
         * The row count as a String, separate from the list. Parse it before doing paging
         * arithmetic.
         */
        private String count;
        private List<DataBean> data;

        public String getCount() {
            return count;
        }

        /**
         * Returns the list instance held by this object, which is null when unset.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One row. Several values come as raw and string pairs, such as create_time and
         * create_time_str, which are stored side by side and never derived from each other.
         */
        public static class DataBean {
            private String company_id;
            /**
             * package_num is a String while win_seller_num is an int, so parse this one before
             * comparing them.
             */
            private String package_num;
            /**
             * A primitive int starts at 0, so a missing value and a real zero look the same. With
             * Gson, a value that is not an integer makes parsing fail instead of landing here.
             */
            private int win_seller_num;
            private String company_name;
            private String create_time_str;
            private String sign_date;
            private String tender_id;
            private String tender_name_str;
            private String end_time_str;
            private String id;
            private String notice_content;
            private String notice_type_name;
            /**
             * win_seller_str and win_seller_str_all are separate strings, and nothing here ties
             * either of them to win_seller_num.
             */
            private String win_seller_str;
            private String create_time;
            private String win_seller_str_all;

            public String getCompany_id() {
                return company_id;
            }

            public String getPackage_num() {
                return package_num;
            }

            /**
             * Returns 0 for a missing value, never null, so callers cannot test for absence
             * through this getter.
             */
            public int getWin_seller_num() {
                return win_seller_num;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getCreate_time_str() {
                return create_time_str;
            }

            public String getSign_date() {
                return sign_date;
            }

            public String getTender_id() {
                return tender_id;
            }

            public String getTender_name_str() {
                return tender_name_str;
            }

            public String getEnd_time_str() {
                return end_time_str;
            }

            public String getId() {
                return id;
            }

            public String getNotice_content() {
                return notice_content;
            }

            public String getNotice_type_name() {
                return notice_type_name;
            }

            public String getWin_seller_str() {
                return win_seller_str;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getWin_seller_str_all() {
                return win_seller_str_all;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public void setPackage_num(String package_num) {
                this.package_num = package_num;
            }

            /**
             * Accepts any int, negatives included, and enforces no range.
             */
            public void setWin_seller_num(int win_seller_num) {
                this.win_seller_num = win_seller_num;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public void setCreate_time_str(String create_time_str) {
                this.create_time_str = create_time_str;
            }

            public void setSign_date(String sign_date) {
                this.sign_date = sign_date;
            }

            public void setTender_id(String tender_id) {
                this.tender_id = tender_id;
            }

            public void setTender_name_str(String tender_name_str) {
                this.tender_name_str = tender_name_str;
            }

            public void setEnd_time_str(String end_time_str) {
                this.end_time_str = end_time_str;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setNotice_content(String notice_content) {
                this.notice_content = notice_content;
            }

            public void setNotice_type_name(String notice_type_name) {
                this.notice_type_name = notice_type_name;
            }

            public void setWin_seller_str(String win_seller_str) {
                this.win_seller_str = win_seller_str;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setWin_seller_str_all(String win_seller_str_all) {
                this.win_seller_str_all = win_seller_str_all;
            }
        }
    }
}
