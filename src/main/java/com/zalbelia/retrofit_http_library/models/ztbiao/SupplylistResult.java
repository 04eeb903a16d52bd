/*
 * Holds one decoded response whose payload is a counted list of company records. SupplylistResult
 * extends BaseHttpResult and wraps a DataBeanX, whose count sits beside a data list of DataBean
 * records. Because both levels use the name data, callers reach the records through
 * getData().getData(). The classes only store and return values; counts, funds and codes all stay
 * Strings for the caller to parse.
 */
package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.google.gson.annotations.SerializedName;
import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

public class SupplylistResult extends BaseHttpResult{

    /**
     * Null until set or filled by a mapper, so the getData().getData() chain needs a null check at
     * each step.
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
         * A String that nothing here compares with data.size(); the two can differ, for example a
         * total count of "40" alongside a list of 10.
         */
        private String count;
        /**
         * Returned and stored by reference, so edits through getData() change this bean's list.
         */
        private List<DataBean> data;

        public String getCount() {
            return count;
        }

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

            private String all_bid_count;
            private String area;
            private String city;
            @SerializedName("code")
            private String codeX;
            private String company_id;
            private String company_name;
            private String company_type;
            /**
             * funds is raw text; any unit or number format is left for the caller to interpret.
             */
            private String funds;
            private String province;
            private String user_mobile;
            /**
             * win_bid_count and all_bid_count are separate Strings. A ratio of 3 wins out of 12
             * bids needs both parsed first, giving 0.25, and a total of 0 would mean dividing by
             * zero.
             */
            private String win_bid_count;
            /**
             * A list of plain strings rather than nested objects; it is null when absent and
             * returned without a copy.
             */
            private List<String> scope_product;

            public String getAll_bid_count() {
                return all_bid_count;
            }

            public String getArea() {
                return area;
            }

            public String getCity() {
                return city;
            }

            public String getCodeX() {
                return codeX;
            }

            public String getCompany_id() {
                return company_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public String getCompany_type() {
                return company_type;
            }

            public String getFunds() {
                return funds;
            }

            public String getProvince() {
                return province;
            }

            public String getUser_mobile() {
                return user_mobile;
            }

            public String getWin_bid_count() {
                return win_bid_count;
            }

            public List<String> getScope_product() {
                return scope_product;
            }

            public void setAll_bid_count(String all_bid_count) {
                this.all_bid_count = all_bid_count;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCodeX(String codeX) {
                this.codeX = codeX;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public void setCompany_type(String company_type) {
                this.company_type = company_type;
            }

            public void setFunds(String funds) {
                this.funds = funds;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setUser_mobile(String user_mobile) {
                this.user_mobile = user_mobile;
            }

            public void setWin_bid_count(String win_bid_count) {
                this.win_bid_count = win_bid_count;
            }

            public void setScope_product(List<String> scope_product) {
                this.scope_product = scope_product;
            }
        }
    }
}
