/*
 * Models a paged tender list response. data is a DataBeanX with a count and a list of DataBean
 * tenders, and each tender carries names, status and access pairs, time strings and its own list
 * of PackageArrBean packages. The tender and package beans implement Serializable, so a tender
 * with its packages can be written out whole by Java serialization. The outer result and DataBeanX
 * do not implement it, so only row objects can be passed that way.
 */
package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.io.Serializable;
import java.util.List;

public class BuyerTenderListResult extends BaseHttpResult {
    /**
     * Null if no data object was sent.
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
         * A String count kept apart from the list. Parse it for paging, and do not expect it to
         * equal the list's size.
         */
        private String count;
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

        /**
         * Because this class is Serializable, every field must be serializable too. The Strings
         * are, and packageArr relies on PackageArrBean being Serializable and on the held List
         * instance being a serializable implementation.
         */
        public static class DataBean implements Serializable {
            private String area;
            private String buyerName;
            private String name;
            private String projectName;
            private String access;
            private String status;
            private String id;
            private String statusTitle;
            /**
             * Held as text like createTime. Any time arithmetic needs the caller to parse it and
             * handle null.
             */
            private String timeDown;
            private String accessTitle;
            private String url;
            /**
             * cgfs and cglx are opaque strings passed through unchanged.
             */
            private String cgfs;
            private String cglx;
            private String createTime;
            /**
             * The packages belonging to this tender. This is null when the key is missing, so loop
             * code must guard it rather than assume an empty list.
             */
            private List<PackageArrBean> packageArr;

            public String getArea() {
                return area;
            }

            public String getBuyerName() {
                return buyerName;
            }

            public String getName() {
                return name;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getAccess() {
                return access;
            }

            public String getStatus() {
                return status;
            }

            public String getId() {
                return id;
            }

            public String getStatusTitle() {
                return statusTitle;
            }

            public String getTimeDown() {
                return timeDown;
            }

            public String getAccessTitle() {
                return accessTitle;
            }

            public String getUrl() {
                return url;
            }

            public String getCgfs() {
                return cgfs;
            }

            public String getCglx() {
                return cglx;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * Returns the stored list itself, so changes made through it alter this row and what a
             * later serialization writes.
             */
            public List<PackageArrBean> getPackageArr() {
                return packageArr;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setBuyerName(String buyerName) {
                this.buyerName = buyerName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setAccess(String access) {
                this.access = access;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setStatusTitle(String statusTitle) {
                this.statusTitle = statusTitle;
            }

            public void setTimeDown(String timeDown) {
                this.timeDown = timeDown;
            }

            public void setAccessTitle(String accessTitle) {
                this.accessTitle = accessTitle;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setCgfs(String cgfs) {
                this.cgfs = cgfs;
            }

            public void setCglx(String cglx) {
                this.cglx = cglx;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setPackageArr(List<PackageArrBean> packageArr) {
                this.packageArr = packageArr;
            }
        }

        /**
         * Declared in DataBeanX rather than inside DataBean, so it is named
         * BuyerTenderListResult.DataBeanX.PackageArrBean even though only DataBean holds it.
         */
        public static class PackageArrBean implements Serializable {
            /**
             * The location parts are separate fields, so display code joins province, city and
             * area itself and skips nulls.
             */
            private String area;
            /**
             * package_code and package_id are independent strings, and nothing here links or
             * checks them.
             */
            private String package_code;
            private String city;
            private String package_id;
            private String province;
            private String content;

            public String getArea() {
                return area;
            }

            public String getPackage_code() {
                return package_code;
            }

            public String getCity() {
                return city;
            }

            public String getPackage_id() {
                return package_id;
            }

            public String getProvince() {
                return province;
            }

            public String getContent() {
                return content;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setPackage_code(String package_code) {
                this.package_code = package_code;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setPackage_id(String package_id) {
                this.package_id = package_id;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
