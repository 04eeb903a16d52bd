/*
 * Holds the result of a request that returns a list of DataBean entries, each a flat record of
 * package, price, location, status and file fields for one application. Values are stored and
 * returned unchanged by plain getters and setters, with no checks or conversion. Most fields are
 * Strings, including numeric-looking ones such as city and deposit_price, while the two file
 * fields are raw Maps.
 */
package com.zalbelia.retrofit_http_library.models.contract;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;
import java.util.Map;

public class UpFileInfoResult extends BaseHttpResult{

    /**
     * data : [{"status_title":"","package_id":"1","seniority_file_price_remarks":"1","is_toubiao_price":"1","deposit_price":"0","tender_margin_pay_id":"247","seniority_file_src":[],"bid_file_src":[],"city":"110100","deposit_price_remarks":"0","apply_id":"348","packageName":"住宅家装","tender_file_price":"0","status":"9","tender_file_price_remarks":"1","province":"110000","area":"","address":"8"}]
     */

    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so changes made through it reach this object; it
     * is null until set and may be empty.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the list; it is static, so it needs no outer UpFileInfoResult instance.
     */
    public static class DataBean {
        /**
         * status_title :
         * package_id : 1
         * seniority_file_price_remarks : 1
         * is_toubiao_price : 1
         * deposit_price : 0
         * tender_margin_pay_id : 247
         * seniority_file_src : []
         * bid_file_src : []
         * city : 110100
         * deposit_price_remarks : 0
         * apply_id : 348
         * packageName : 住宅家装
         * tender_file_price : 0
         * status : 9
         * tender_file_price_remarks : 1
         * province : 110000
         * area :
         * address : 8
         */

        private String status_title;
        /**
         * Ids such as package_id, apply_id and tender_margin_pay_id are text, so comparing them
         * needs equals, not ==.
         */
        private String package_id;
        private String seniority_file_price_remarks;
        /**
         * Name kept as it stands; the sample value is 1, but this class defines no meaning for it.
         */
        private String is_toubiao_price;
        /**
         * Prices are text. Integer.parseInt or new BigDecimal throws NumberFormatException on an
         * empty string, so a caller doing arithmetic must handle blank values.
         */
        private String deposit_price;
        private String tender_margin_pay_id;
        /**
         * Raw Map with no key or value types, so each read returns Object and needs a cast; this
         * class does not define what the keys mean.
         */
        private Map seniority_file_src;
        /**
         * Not among the keys in the sample above, and null until set.
         */
        private String content;
        private Map bid_file_src;
        private String city;
        private String deposit_price_remarks;
        private String apply_id;
        /**
         * Camel case, unlike the underscore names around it; keep that exact spelling if the name
         * is mapped to a key.
         */
        private String packageName;
        private String status;
        private String tender_file_price_remarks;
        /**
         * Province and city hold numeric-looking text, such as 110000 and 110100 in the sample;
         * nothing here checks that one matches the other.
         */
        private String province;
        /**
         * Can be empty, as in the sample, so check for both null and an empty string.
         */
        private String area;
        private String address;

        public String getAddress() {
            return address;
        }

        public String getApply_id() {
            return apply_id;
        }

        public String getArea() {
            return area;
        }

        public Map getBid_file_src() {
            return bid_file_src;
        }

        public String getCity() {
            return city;
        }

        public String getContent() {
            return content;
        }

        public String getDeposit_price() {
            return deposit_price;
        }

        public String getDeposit_price_remarks() {
            return deposit_price_remarks;
        }

        public String getIs_toubiao_price() {
            return is_toubiao_price;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPackage_id() {
            return package_id;
        }

        public String getProvince() {
            return province;
        }

        public String getSeniority_file_price_remarks() {
            return seniority_file_price_remarks;
        }

        public Map getSeniority_file_src() {
            return seniority_file_src;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_title() {
            return status_title;
        }

        public String getTender_file_price_remarks() {
            return tender_file_price_remarks;
        }

        public String getTender_margin_pay_id() {
            return tender_margin_pay_id;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setApply_id(String apply_id) {
            this.apply_id = apply_id;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setBid_file_src(Map bid_file_src) {
            this.bid_file_src = bid_file_src;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDeposit_price(String deposit_price) {
            this.deposit_price = deposit_price;
        }

        public void setDeposit_price_remarks(String deposit_price_remarks) {
            this.deposit_price_remarks = deposit_price_remarks;
        }

        public void setIs_toubiao_price(String is_toubiao_price) {
            this.is_toubiao_price = is_toubiao_price;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPackage_id(String package_id) {
            this.package_id = package_id;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setSeniority_file_price_remarks(String seniority_file_price_remarks) {
            this.seniority_file_price_remarks = seniority_file_price_remarks;
        }

        public void setSeniority_file_src(Map seniority_file_src) {
            this.seniority_file_src = seniority_file_src;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatus_title(String status_title) {
            this.status_title = status_title;
        }

        public void setTender_file_price_remarks(String tender_file_price_remarks) {
            this.tender_file_price_remarks = tender_file_price_remarks;
        }

        public void setTender_margin_pay_id(String tender_margin_pay_id) {
            this.tender_margin_pay_id = tender_margin_pay_id;
        }
    }
}
