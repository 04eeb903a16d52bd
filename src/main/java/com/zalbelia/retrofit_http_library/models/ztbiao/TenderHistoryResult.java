/*
 * Holds the data part of a tender-history response: a result object with one DataBeanX, which
 * pairs a count String with a list of DataBean rows. Each row is a flat set of String fields
 * covering tender, buyer, supplier, item and win details, with plain getters and setters and no
 * checks. Reading a row takes two hops, getData() on the result and then getData() on DataBeanX,
 * and either can return null. The count is stored on its own and is never computed from the list,
 * so the two can disagree.
 */
package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

/**
 * Adds one DataBeanX payload to what BaseHttpResult carries; null until set.
 */
public class TenderHistoryResult extends BaseHttpResult {
    /**
     * Typed as DataBeanX, not DataBean, so the outer getData() returns the wrapper holding the
     * list, not a row.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Wrapper with the count and the row list; the row type is nested inside it as
     * DataBeanX.DataBean.
     */
    public static class DataBeanX {
        /**
         * Returns the count as a String; callers that need a number parse it and handle null or
         * non-numeric text.
         */
        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        /**
         * Same method name as the outer getData(), but returns the list of rows; null when unset,
         * and an empty list is kept as empty.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * Stores the given list reference; later changes to that list show through getData().
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        private String count;
        private List<DataBean> data;
        /**
         * One history row; every field is a String, so ids, money and dates all reach callers as
         * text.
         */
        public static class DataBean{
            /**
             * Declared apart from the other fields, which sit after the accessors; field order has
             * no effect on how the class behaves.
             */
            private String bid_type;

            public String getBid_type() {
                return bid_type;
            }

            public String getBuyer_company() {
                return buyer_company;
            }

            public String getBuyer_id() {
                return buyer_id;
            }

            public String getCollect_type() {
                return collect_type;
            }

            public String getCollect_type_name() {
                return collect_type_name;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getCreate_time_format() {
                return create_time_format;
            }

            public String getId() {
                return id;
            }

            public String getItem_id() {
                return item_id;
            }

            public String getItem_name() {
                return item_name;
            }

            public String getMargin_money() {
                return margin_money;
            }

            public String getPublic_win_price() {
                return public_win_price;
            }

            public String getSupplier_id() {
                return supplier_id;
            }

            public String getSupplier_ids() {
                return supplier_ids;
            }

            public String getTender_class() {
                return tender_class;
            }

            public String getTender_code() {
                return tender_code;
            }

            public String getTender_name() {
                return tender_name;
            }

            public String getTender_type() {
                return tender_type;
            }

            public String getWin_bid_date() {
                return win_bid_date;
            }

            public String getWin_bid_money() {
                return win_bid_money;
            }

            public void setBid_type(String bid_type) {
                this.bid_type = bid_type;
            }

            public void setBuyer_company(String buyer_company) {
                this.buyer_company = buyer_company;
            }

            public void setBuyer_id(String buyer_id) {
                this.buyer_id = buyer_id;
            }

            public void setCollect_type(String collect_type) {
                this.collect_type = collect_type;
            }

            public void setCollect_type_name(String collect_type_name) {
                this.collect_type_name = collect_type_name;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setCreate_time_format(String create_time_format) {
                this.create_time_format = create_time_format;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public void setMargin_money(String margin_money) {
                this.margin_money = margin_money;
            }

            public void setPublic_win_price(String public_win_price) {
                this.public_win_price = public_win_price;
            }

            public void setSupplier_id(String supplier_id) {
                this.supplier_id = supplier_id;
            }

            public void setSupplier_ids(String supplier_ids) {
                this.supplier_ids = supplier_ids;
            }

            public void setTender_class(String tender_class) {
                this.tender_class = tender_class;
            }

            public void setTender_code(String tender_code) {
                this.tender_code = tender_code;
            }

            public void setTender_name(String tender_name) {
                this.tender_name = tender_name;
            }

            public void setTender_type(String tender_type) {
                this.tender_type = tender_type;
            }

            public void setWin_bid_date(String win_bid_date) {
                this.win_bid_date = win_bid_date;
            }

            public void setWin_bid_money(String win_bid_money) {
                this.win_bid_money = win_bid_money;
            }

            /**
             * Each field has one getter and one setter named after it; none is derived from
             * another, so create_time and create_time_format can differ if set apart.
             */
            private String buyer_company;
            private String buyer_id;
            private String collect_type;
            private String collect_type_name;
            private String create_time;
            private String create_time_format;
            private String id;
            private String item_id;
            private String item_name;
            private String margin_money;
            private String public_win_price;
            private String supplier_id;
            private String supplier_ids;
            private String tender_class;
            private String tender_code;
            private String tender_name;
            private String tender_type;
            private String win_bid_date;
            private String win_bid_money;
        }

    }
}
