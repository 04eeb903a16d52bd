/*
 * Models a tender list reply in two levels: the top object holds one DataBeanX, which in turn
 * holds a String count and a list of DataBean rows. A caller reaches a row as
 * getData().getData().get(i), so both the wrapper and the list can be null and need checks before
 * indexing. Every row field is a String and is stored and returned unchanged.
 */
package com.zalbelia.retrofit_http_library.models.user;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

public class ProjectItemTenderListResult extends BaseHttpResult {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Reuses the name data for its list, so the outer getData returns this wrapper and this
     * class's getData returns the rows.
     */
    public static class DataBeanX {

        /**
         * Kept as text, unlike the int count in LoginPostResult; nothing here ties it to the list
         * size, so a count of "25" beside a list of 10 rows is stored as is.
         */
        private String count;
        private List<DataBean> data;

        public String getCount() {
            return count;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing rows through it
         * changes this result.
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

        public static class DataBean {

            private String add_time;
            private String tender_id;
            /**
             * win_price is text, so sorting or summing prices needs parsing first; compared as
             * strings, "100" orders before "9".
             */
            private String win_price;
            private String tender_name;
            private String tender_status;
            private String cg_content;
            private String win_price_status;

            public String getAdd_time() {
                return add_time;
            }

            public String getCg_content() {
                return cg_content;
            }

            public String getTender_id() {
                return tender_id;
            }

            public String getTender_name() {
                return tender_name;
            }

            public String getTender_status() {
                return tender_status;
            }

            public String getWin_price() {
                return win_price;
            }

            public String getWin_price_status() {
                return win_price_status;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public void setCg_content(String cg_content) {
                this.cg_content = cg_content;
            }

            public void setTender_id(String tender_id) {
                this.tender_id = tender_id;
            }

            public void setTender_name(String tender_name) {
                this.tender_name = tender_name;
            }

            public void setTender_status(String tender_status) {
                this.tender_status = tender_status;
            }

            public void setWin_price(String win_price) {
                this.win_price = win_price;
            }

            public void setWin_price_status(String win_price_status) {
                this.win_price_status = win_price_status;
            }
        }
    }
}
