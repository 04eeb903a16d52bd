/*
 * Has the same shape as ApplyListVResult: data wraps a list of rows with apply status, company,
 * score and id strings, and there is no separate count. Although the fields match one for one, the
 * classes are unrelated types, so a change to one row layout does not reach the other.
 */
package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

public class BidListVResult extends BaseHttpResult {
    /**
     * Null when the response carries no data, so guard it before reaching the inner list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The inner list under the repeated key name data. The getter returns this instance, and
         * it is null, not empty, when unset.
         */
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }
    }

    /**
     * The row type, declared at the top level of BidListVResult beside DataBean. Here the X marks
     * the row, which is the reverse of ApplyListResult.
     */
    public static class DataBeanX {

        /**
         * applyCount, winCount and scoreAvg are strings. Sorting "9" and "10" as text puts "10"
         * first, so parse them before ordering.
         */
        private String applyCount;
        private String applyStatus;
        private String applyStatusTitle;
        private String applyTime;
        /**
         * Stored as given. Nothing here checks or rewrites it, so null or empty values reach the
         * caller unchanged.
         */
        private String companyLogo;
        private String companyName;
        private String isVip;
        /**
         * This name is snake_case while its neighbours are camelCase. With Gson the field name
         * picks the key, so renaming it would leave it null.
         */
        private String is_my_supplier;
        private String packageId;
        private String product;
        private String scoreAvg;
        private String supplierId;
        private String tenderId;
        private String winCount;

        public String getApplyCount() {
            return applyCount;
        }

        public String getApplyStatus() {
            return applyStatus;
        }

        public String getApplyStatusTitle() {
            return applyStatusTitle;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getCompanyLogo() {
            return companyLogo;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getIsVip() {
            return isVip;
        }

        public String getIs_my_supplier() {
            return is_my_supplier;
        }

        public String getPackageId() {
            return packageId;
        }

        public String getProduct() {
            return product;
        }

        public String getScoreAvg() {
            return scoreAvg;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public String getTenderId() {
            return tenderId;
        }

        public String getWinCount() {
            return winCount;
        }

        public void setApplyCount(String applyCount) {
            this.applyCount = applyCount;
        }

        public void setApplyStatus(String applyStatus) {
            this.applyStatus = applyStatus;
        }

        public void setApplyStatusTitle(String applyStatusTitle) {
            this.applyStatusTitle = applyStatusTitle;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        public void setCompanyLogo(String companyLogo) {
            this.companyLogo = companyLogo;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public void setIs_my_supplier(String is_my_supplier) {
            this.is_my_supplier = is_my_supplier;
        }

        public void setPackageId(String packageId) {
            this.packageId = packageId;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public void setScoreAvg(String scoreAvg) {
            this.scoreAvg = scoreAvg;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public void setTenderId(String tenderId) {
            this.tenderId = tenderId;
        }

        public void setWinCount(String winCount) {
            this.winCount = winCount;
        }
    }
}
