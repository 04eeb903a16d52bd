/*
 * Holds a single company summary from a response: a result object with one DataBean of eleven
 * String fields, such as codes, counts and a logo value, each with a plain getter and setter.
 * Nothing converts the counters named tender_times and supply_times, so callers parse them and
 * handle null.
 */
package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

/**
 * Adds one DataBean payload to BaseHttpResult; getData() is null until set.
 */
public class TenderTimesResult extends BaseHttpResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * All eleven fields are Strings and start null; nothing here fills defaults.
     */
    public static class DataBean {
        private String company_name;
        private String company_id;
        private String logo;
        private String area_code;
        private String city_code;
        private String province_code;
        /**
         * Kept as text even though named as a count; a numeric use must parse it and handle null
         * or blank values.
         */
        private String tender_times;
        private String supply_times;
        private String is_apply;
        private String business_volume;
        private String size;

        public String getArea_code() {
            return area_code;
        }

        public String getBusiness_volume() {
            return business_volume;
        }

        public String getCity_code() {
            return city_code;
        }

        public String getCompany_id() {
            return company_id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getIs_apply() {
            return is_apply;
        }

        public String getLogo() {
            return logo;
        }

        public String getProvince_code() {
            return province_code;
        }

        public String getSize() {
            return size;
        }

        public String getSupply_times() {
            return supply_times;
        }

        public String getTender_times() {
            return tender_times;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public void setBusiness_volume(String business_volume) {
            this.business_volume = business_volume;
        }

        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public void setIs_apply(String is_apply) {
            this.is_apply = is_apply;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setProvince_code(String province_code) {
            this.province_code = province_code;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public void setSupply_times(String supply_times) {
            this.supply_times = supply_times;
        }

        public void setTender_times(String tender_times) {
            this.tender_times = tender_times;
        }

    }
}
