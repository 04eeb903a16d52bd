/*
 * Models a reply with three nested levels: one TenderBean header, then a list of WinBeanX groups,
 * each with a package_code, package_id, remark and its own list of WinBean entries. A full walk
 * goes getData(), then getTender() for the header, and getWin() followed by each group's getWin()
 * for the entries, with a null check at every level since unset objects and lists read as null.
 * Leaf values are Strings stored and returned unchanged, and no code here checks that ids repeated
 * across levels agree.
 */
package com.zalbelia.retrofit_http_library.models.user;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

public class WinDocDataResult extends BaseHttpResult {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Pairs one tender header with its grouped entries; tender and win are independent fields, so
     * either may be set without the other.
     */
    public static class DataBean {

        private TenderBean tender;
        /**
         * The name win is used again one level down for a different element type: here it yields
         * WinBeanX groups, while WinBeanX.getWin yields WinBean entries.
         */
        private List<WinBeanX> win;

        public TenderBean getTender() {
            return tender;
        }

        public List<WinBeanX> getWin() {
            return win;
        }

        public void setTender(TenderBean tender) {
            this.tender = tender;
        }

        public void setWin(List<WinBeanX> win) {
            this.win = win;
        }

        /**
         * Flat header of string fields; bid_end_time is text, so comparing it with a clock means
         * parsing it in whatever format it arrives.
         */
        public static class TenderBean {

            private String bid_end_time;
            private String pro_type;
            private String collect_type;
            private String tender_name;
            private String company_id;
            /**
             * tender_id also appears on each WinBean; nothing here enforces that the two values
             * match.
             */
            private String tender_id;
            private String company_name;

            public String getBid_end_time() {
                return bid_end_time;
            }

            public String getCollect_type() {
                return collect_type;
            }

            public String getCompany_id() {
                return company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getPro_type() {
                return pro_type;
            }

            public String getTender_id() {
                return tender_id;
            }

            public String getTender_name() {
                return tender_name;
            }

            public void setBid_end_time(String bid_end_time) {
                this.bid_end_time = bid_end_time;
            }

            public void setCollect_type(String collect_type) {
                this.collect_type = collect_type;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public void setPro_type(String pro_type) {
                this.pro_type = pro_type;
            }

            public void setTender_id(String tender_id) {
                this.tender_id = tender_id;
            }

            public void setTender_name(String tender_name) {
                this.tender_name = tender_name;
            }
        }

        /**
         * One group of entries; the group carries remark while each entry carries remarks and
         * remarks_str, three separate fields with no link between them in code.
         */
        public static class WinBeanX {

            private String package_code;
            /**
             * Each WinBean repeats a package_id; nothing compares it with this one, so a group may
             * hold entries whose package_id differs if the data says so.
             */
            private String package_id;
            private String remark;
            private List<WinBean> win;

            public String getPackage_code() {
                return package_code;
            }

            public String getPackage_id() {
                return package_id;
            }

            public String getRemark() {
                return remark;
            }

            /**
             * Returns the stored list itself, so edits through it alter this group; for example
             * getData().getWin().get(0).getWin().get(1).getSupplier_name() reads the second entry
             * of the first group.
             */
            public List<WinBean> getWin() {
                return win;
            }

            public void setPackage_code(String package_code) {
                this.package_code = package_code;
            }

            public void setPackage_id(String package_id) {
                this.package_id = package_id;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setWin(List<WinBean> win) {
                this.win = win;
            }

            /**
             * One entry in a group; every field is text and none is required, so any getter may
             * return null.
             */
            public static class WinBean {

                private String supplier_name;
                private String create_time;
                private String package_id;
                private String handle_user_id;
                private String seller_company_id;
                private String apply_id;
                private String id;
                /**
                 * sort is a String, so ordering entries by it compares text: "10" sorts before "9"
                 * unless callers parse it to a number first.
                 */
                private String sort;
                private String v_one;
                private String handle_role_id;
                /**
                 * The three price fields are independent strings; none is derived from another
                 * here, so any totals must be parsed and computed by the caller.
                 */
                private String win_bid_fgj_price;
                private String remarks;
                private String win_bid_fgj_price_zje;
                private String win_bid_gj_price;
                private String win_bid_candidate_id;
                /**
                 * company_id and seller_company_id are separate fields with no check between them.
                 */
                private String company_id;
                private String remarks_str;
                private String tender_id;

                public String getApply_id() {
                    return apply_id;
                }

                public String getCompany_id() {
                    return company_id;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public String getHandle_role_id() {
                    return handle_role_id;
                }

                public String getHandle_user_id() {
                    return handle_user_id;
                }

                public String getId() {
                    return id;
                }

                public String getPackage_id() {
                    return package_id;
                }

                public String getRemarks() {
                    return remarks;
                }

                public String getRemarks_str() {
                    return remarks_str;
                }

                public String getSeller_company_id() {
                    return seller_company_id;
                }

                public String getSort() {
                    return sort;
                }

                public String getSupplier_name() {
                    return supplier_name;
                }

                public String getTender_id() {
                    return tender_id;
                }

                public String getV_one() {
                    return v_one;
                }

                public String getWin_bid_candidate_id() {
                    return win_bid_candidate_id;
                }

                public String getWin_bid_fgj_price() {
                    return win_bid_fgj_price;
                }

                public String getWin_bid_fgj_price_zje() {
                    return win_bid_fgj_price_zje;
                }

                public String getWin_bid_gj_price() {
                    return win_bid_gj_price;
                }

                /**
                 * Setters copy the reference in unchanged; passing null clears a value and is not
                 * rejected.
                 */
                public void setApply_id(String apply_id) {
                    this.apply_id = apply_id;
                }

                public void setCompany_id(String company_id) {
                    this.company_id = company_id;
                }

                public void setCreate_time(String create_time) {
                    this.create_time = create_time;
                }

                public void setHandle_role_id(String handle_role_id) {
                    this.handle_role_id = handle_role_id;
                }

                public void setHandle_user_id(String handle_user_id) {
                    this.handle_user_id = handle_user_id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setPackage_id(String package_id) {
                    this.package_id = package_id;
                }

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public void setRemarks_str(String remarks_str) {
                    this.remarks_str = remarks_str;
                }

                public void setSeller_company_id(String seller_company_id) {
                    this.seller_company_id = seller_company_id;
                }

                public void setSort(String sort) {
                    this.sort = sort;
                }

                public void setSupplier_name(String supplier_name) {
                    this.supplier_name = supplier_name;
                }

                public void setTender_id(String tender_id) {
                    this.tender_id = tender_id;
                }

                public void setV_one(String v_one) {
                    this.v_one = v_one;
                }

                public void setWin_bid_candidate_id(String win_bid_candidate_id) {
                    this.win_bid_candidate_id = win_bid_candidate_id;
                }

                public void setWin_bid_fgj_price(String win_bid_fgj_price) {
                    this.win_bid_fgj_price = win_bid_fgj_price;
                }

                public void setWin_bid_fgj_price_zje(String win_bid_fgj_price_zje) {
                    this.win_bid_fgj_price_zje = win_bid_fgj_price_zje;
                }

                public void setWin_bid_gj_price(String win_bid_gj_price) {
                    this.win_bid_gj_price = win_bid_gj_price;
                }
            }
        }
    }
}
