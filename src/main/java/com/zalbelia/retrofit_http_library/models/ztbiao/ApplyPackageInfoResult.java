/*
 * Models a detail response whose data holds one tender and a list of packages. Each package
 * carries location text, an apply button title and key, and a nested project. PackageBean holds no
 * tender id, so code that needs the tender for a package reads it from the sibling tender field of
 * the same DataBean. The @SerializedName on packageX is the only mapping annotation, so with Gson
 * every other field is matched by its own name.
 */
package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.google.gson.annotations.SerializedName;
import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

public class ApplyPackageInfoResult extends BaseHttpResult {

    /**
     * Null if the response has no data object.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both parts are optional in the model: either tender or packageX can be null while the other
     * is filled.
     */
    public static class DataBean {

        /**
         * A single tender object, not a list, and null if the response omits it.
         */
        private TenderBean tender;
        // "package" is a Java keyword, so the field is mapped by name
        @SerializedName("package")
        private List<PackageBean> packageX;

        public TenderBean getTender() {
            return tender;
        }

        public void setTender(TenderBean tender) {
            this.tender = tender;
        }

        public List<PackageBean> getPackageX() {
            return packageX;
        }

        public void setPackageX(List<PackageBean> packageX) {
            this.packageX = packageX;
        }

        /**
         * Tender header fields, all strings. pro_type and pro_type_name are kept separately and
         * are not checked against each other.
         */
        public static class TenderBean {

            private String company_name;
            private String pro_type;
            private String pro_type_name;
            private String tender_id;
            private String tender_name;

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getPro_type() {
                return pro_type;
            }

            public void setPro_type(String pro_type) {
                this.pro_type = pro_type;
            }

            public String getPro_type_name() {
                return pro_type_name;
            }

            public void setPro_type_name(String pro_type_name) {
                this.pro_type_name = pro_type_name;
            }

            public String getTender_id() {
                return tender_id;
            }

            public void setTender_id(String tender_id) {
                this.tender_id = tender_id;
            }

            public String getTender_name() {
                return tender_name;
            }

            public void setTender_name(String tender_name) {
                this.tender_name = tender_name;
            }
        }

        /**
         * One package entry. Province, city, area and address are separate strings with no
         * combined form, so display code must join them and skip nulls itself.
         */
        public static class PackageBean {

            private String province;
            /**
             * apply_btn_title and apply_btn_key are separate strings, and setting one does not
             * change the other.
             */
            private String apply_btn_title;
            private String city;
            private String package_code;
            private String apply_btn_key;
            private String package_id;
            private String address;
            /**
             * A nested object that is null when absent. Its own package_id is stored independently
             * of the package_id above, and nothing here makes the two agree.
             */
            private ProjectBean project;
            /**
             * Kept as a raw string like the rest, so parse it before treating it as a flag or a
             * number.
             */
            private String invit;
            private String content;
            private String area;

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getApply_btn_title() {
                return apply_btn_title;
            }

            public void setApply_btn_title(String apply_btn_title) {
                this.apply_btn_title = apply_btn_title;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getPackage_code() {
                return package_code;
            }

            public void setPackage_code(String package_code) {
                this.package_code = package_code;
            }

            public String getApply_btn_key() {
                return apply_btn_key;
            }

            public void setApply_btn_key(String apply_btn_key) {
                this.apply_btn_key = apply_btn_key;
            }

            public String getPackage_id() {
                return package_id;
            }

            public void setPackage_id(String package_id) {
                this.package_id = package_id;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public ProjectBean getProject() {
                return project;
            }

            public void setProject(ProjectBean project) {
                this.project = project;
            }

            public String getInvit() {
                return invit;
            }

            public void setInvit(String invit) {
                this.invit = invit;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            /**
             * Project details under a package. Like the other beans, it has only the implicit
             * no-argument constructor, and its fields start null.
             */
            public static class ProjectBean {

                private String name;
                private String package_id;
                private String city;
                private String id;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Same key name as PackageBean.getPackage_id, but read from the nested project
                 * object, so the two values can differ.
                 */
                public String getPackage_id() {
                    return package_id;
                }

                public void setPackage_id(String package_id) {
                    this.package_id = package_id;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }
        }
    }
}
