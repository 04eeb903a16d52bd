/*
 * Models the JSON body of a tender-details response as plain fields that Gson binds by name,
 * keeping every value as a String or a list of nested beans. The outer class adds a single data
 * field to BaseHttpResult. DataBean groups the response into sections, and most sections hold
 * either a list of package entries or a single string. No method computes anything: each getter
 * returns its field as stored, so callers must parse times, counts and prices themselves. No field
 * has an initializer, so any key missing from the response leaves its field null, lists included,
 * and callers must check before they iterate.
 */
package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.google.gson.annotations.SerializedName;
import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.io.Serializable;
import java.util.List;

//投标详情(最新)请求返回结果
public class TenderDetailsNewResult extends BaseHttpResult {


    /**
     * Holds the whole payload and stays null when the response has no data object, so anyone
     * calling getData must check it before reaching into the nested beans.
     */
    private DataBean data;
    public DataBean getData() {
        return data;
    }
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Container for one tender's details, where each field is a separate section of the response
     * and may be null on its own. It does not implement Serializable, unlike the tender, seniority
     * and deposit section beans, so Java serialization of a whole DataBean fails even though those
     * sections would serialize.
     */
    public static class DataBean {
        /**
         * The tender, seniority and deposit sections each wrap a list under the JSON key package,
         * but each list holds a different element class. Entries from one section therefore cannot
         * be passed where another section's type is expected.
         */
        private TenderBean tender;
        private SeniorityBean seniority;
        private DepositBean deposit;
        private ClarifyBean clarify;
        private QuestionBean question;
        /**
         * Kept as a raw string and never parsed here, so any check against it must match the exact
         * text the server sends.
         */
        private String is_invite;
        private String notice;
        private BuyerBean buyer;
        private ContentBean content;
        /**
         * Most of the flat tender attributes live in this bean rather than in TenderBean, which
         * carries only package entries.
         */
        private TenderDataBean tenderData;
        /**
         * Elements are plain strings rather than beans, so any structure inside a record is left
         * to the caller to interpret.
         */
        private List<String> recordList;//招标领用记录
        /**
         * Holds ProjectBeanX entries, a class separate from the package beans despite the shared
         * code mapping. A null list means the key was absent, which callers may need to treat
         * differently from an empty array.
         */
        private List<ProjectBeanX> project;//项目信息

        public BuyerBean getBuyer() {
            return buyer;
        }

        public void setBuyer(BuyerBean buyer) {
            this.buyer = buyer;
        }

        public TenderBean getTender() {
            return tender;
        }

        public void setTender(TenderBean tender) {
            this.tender = tender;
        }

        public SeniorityBean getSeniority() {
            return seniority;
        }

        public void setSeniority(SeniorityBean seniority) {
            this.seniority = seniority;
        }

        public DepositBean getDeposit() {
            return deposit;
        }

        public void setDeposit(DepositBean deposit) {
            this.deposit = deposit;
        }

        public ClarifyBean getClarify() {
            return clarify;
        }

        public void setClarify(ClarifyBean clarify) {
            this.clarify = clarify;
        }

        public QuestionBean getQuestion() {
            return question;
        }

        public void setQuestion(QuestionBean question) {
            this.question = question;
        }

        public String getIs_invite() {
            return is_invite;
        }

        public void setIs_invite(String is_invite) {
            this.is_invite = is_invite;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        public TenderDataBean getTenderData() {
            return tenderData;
        }

        public void setTenderData(TenderDataBean tenderData) {
            this.tenderData = tenderData;
        }

        public List<String> getRecordList() {
            return recordList;
        }

        public void setRecordList(List<String> recordList) {
            this.recordList = recordList;
        }

        public List<ProjectBeanX> getProject() {
            return project;
        }

        public void setProject(List<ProjectBeanX> project) {
            this.project = project;
        }

        /**
         * Flat summary of one tender that holds its identity, company, status, contact and
         * per-package state. It also includes a run of fields whose names end in _i. Every scalar
         * is stored exactly as received, and the nested package, contact and status objects bind
         * from their own sub-objects in the JSON.
         */
        public static class TenderDataBean {

            /**
             * Each element pairs a package code with an apply status and a price string, so
             * callers can show per-package state. The list is null when the response omits the
             * array.
             */
            private List<PackageArrBean> packageArr;
            private String add_time_i;
            private String access;
            private String open_bid_type_title;
            private String bid_end_time_i;
            private String is_bid_price;
            private String company_name;
            private String enter_notice;
            private ContactInfoBean contact_info;
            private TenderStatusArrBean tenderStatusArr;
            /**
             * company_id and company_name here come from the tenderData object. BuyerBean has a
             * pair with the same names under a different key, and nothing links the two pairs.
             */
            private String company_id;
            private String seniority_down_end_time_i;
            private String open_bid_plan_time_i;
            private String seniority_down_start_time_i;
            private String tender_id;
            private String tender_name;
            /**
             * Status as a raw string. TenderStatusArrBean has its own tenderStatus bound from a
             * different key, and the two are read separately with no check that they agree.
             */
            private String tender_status;
            private String collect_type_title;
            private String v_one;
            private String bid_down_end_time_i;
            /**
             * Unlike the scalar fields around it, this one is a list, so the server must send a
             * JSON array here. Gson fails to bind a bare string into a List field.
             */
            private List<String> delivery_area;
            private String enroll_end_time_i;
            private String issue_append_end_time_i;
            private String issue_end_time_i;
            private String seniority_end_time_i;
            /**
             * Uses a camelCase name among snake_case neighbours. Under Gson's default naming the
             * JSON key must match the field name exactly, so renaming it to the snake_case style
             * would stop it binding.
             */
            private String winBidDetailId;

            public List<PackageArrBean> getPackageArr() {
                return packageArr;
            }

            public void setPackageArr(List<PackageArrBean> packageArr) {
                this.packageArr = packageArr;
            }

            public String getAdd_time_i() {
                return add_time_i;
            }

            public void setAdd_time_i(String add_time_i) {
                this.add_time_i = add_time_i;
            }

            public String getAccess() {
                return access;
            }

            public void setAccess(String access) {
                this.access = access;
            }

            public String getOpen_bid_type_title() {
                return open_bid_type_title;
            }

            public void setOpen_bid_type_title(String open_bid_type_title) {
                this.open_bid_type_title = open_bid_type_title;
            }

            public String getBid_end_time_i() {
                return bid_end_time_i;
            }

            public void setBid_end_time_i(String bid_end_time_i) {
                this.bid_end_time_i = bid_end_time_i;
            }

            public String getIs_bid_price() {
                return is_bid_price;
            }

            public void setIs_bid_price(String is_bid_price) {
                this.is_bid_price = is_bid_price;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getEnter_notice() {
                return enter_notice;
            }

            public void setEnter_notice(String enter_notice) {
                this.enter_notice = enter_notice;
            }

            public ContactInfoBean getContact_info() {
                return contact_info;
            }

            public void setContact_info(ContactInfoBean contact_info) {
                this.contact_info = contact_info;
            }

            public TenderStatusArrBean getTenderStatusArr() {
                return tenderStatusArr;
            }

            public void setTenderStatusArr(TenderStatusArrBean tenderStatusArr) {
                this.tenderStatusArr = tenderStatusArr;
            }

            public String getCompany_id() {
                return company_id;
            }

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public String getSeniority_down_end_time_i() {
                return seniority_down_end_time_i;
            }

            public void setSeniority_down_end_time_i(String seniority_down_end_time_i) {
                this.seniority_down_end_time_i = seniority_down_end_time_i;
            }

            public String getOpen_bid_plan_time_i() {
                return open_bid_plan_time_i;
            }

            public void setOpen_bid_plan_time_i(String open_bid_plan_time_i) {
                this.open_bid_plan_time_i = open_bid_plan_time_i;
            }

            public String getSeniority_down_start_time_i() {
                return seniority_down_start_time_i;
            }

            public void setSeniority_down_start_time_i(String seniority_down_start_time_i) {
                this.seniority_down_start_time_i = seniority_down_start_time_i;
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

            public String getTender_status() {
                return tender_status;
            }

            public void setTender_status(String tender_status) {
                this.tender_status = tender_status;
            }

            public String getCollect_type_title() {
                return collect_type_title;
            }

            public void setCollect_type_title(String collect_type_title) {
                this.collect_type_title = collect_type_title;
            }

            public String getBid_down_start_time_i() {
                return bid_down_start_time_i;
            }

            public void setBid_down_start_time_i(String bid_down_start_time_i) {
                this.bid_down_start_time_i = bid_down_start_time_i;
            }


            /**
             * Declared after its accessors. Neither Java nor Gson depends on declaration order, so
             * this position has no effect on binding or access.
             */
            private String bid_down_start_time_i;

            public String getV_one() {
                return v_one;
            }

            public void setV_one(String v_one) {
                this.v_one = v_one;
            }

            public String getBid_down_end_time_i() {
                return bid_down_end_time_i;
            }

            public void setBid_down_end_time_i(String bid_down_end_time_i) {
                this.bid_down_end_time_i = bid_down_end_time_i;
            }

            public List<String> getDelivery_area() {
                return delivery_area;
            }

            public void setDelivery_area(List<String> delivery_area) {
                this.delivery_area = delivery_area;
            }

            public String getEnroll_end_time_i() {
                return enroll_end_time_i;
            }

            public void setEnroll_end_time_i(String enroll_end_time_i) {
                this.enroll_end_time_i = enroll_end_time_i;
            }

            public String getIssue_append_end_time_i() {
                return issue_append_end_time_i;
            }

            public void setIssue_append_end_time_i(String issue_append_end_time_i) {
                this.issue_append_end_time_i = issue_append_end_time_i;
            }

            public String getIssue_end_time_i() {
                return issue_end_time_i;
            }

            public void setIssue_end_time_i(String issue_end_time_i) {
                this.issue_end_time_i = issue_end_time_i;
            }

            public String getSeniority_end_time_i() {
                return seniority_end_time_i;
            }

            public void setSeniority_end_time_i(String seniority_end_time_i) {
                this.seniority_end_time_i = seniority_end_time_i;
            }

            public String getWinBidDetailId() {
                return winBidDetailId;
            }

            public void setWinBidDetailId(String winBidDetailId) {
                this.winBidDetailId = winBidDetailId;
            }


            /**
             * Implements Serializable, and its three fields are all strings, so an instance
             * serializes with no extra work.
             */
            public static class PackageArrBean implements Serializable {
                private String package_code;
                /**
                 * A price as the server sends it. Nothing here converts it to a number, so code
                 * that parses it must handle null or non-numeric text.
                 */
                private String synthetic_price_app;
                private String apply_status;

                public String getPackage_code() {
                    return package_code;
                }

                public void setPackage_code(String package_code) {
                    this.package_code = package_code;
                }

                public String getSynthetic_price_app() {
                    return synthetic_price_app;
                }

                public void setSynthetic_price_app(String synthetic_price_app) {
                    this.synthetic_price_app = synthetic_price_app;
                }

                public String getApply_status() {
                    return apply_status;
                }

                public void setApply_status(String apply_status) {
                    this.apply_status = apply_status;
                }
            }

            /**
             * Contact person for the tender. Both values pass through untouched, and the mobile
             * number is neither formatted nor validated.
             */
            public static class ContactInfoBean {

                private String name;
                private String mobile;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }
            }

            /**
             * Status block for the tender. statusKey, tenderStatus and appStatus are three
             * independent strings, and this class does nothing to keep them consistent with each
             * other or with the outer tender_status.
             */
            public static class TenderStatusArrBean {

                private String statusKey;
                private String tenderStatus;
                /**
                 * Both counts are strings. To show a ratio such as 3/10, a caller parses
                 * haveBidCount and bidTotalCount itself and must guard against null or text that
                 * is not a number.
                 */
                private String haveBidCount;//已报名数量
                private String bidTotalCount;//总数量
                /**
                 * Nested countdown made of text parts, null when the response has no countDown
                 * object.
                 */
                private CountDown countDown;
                private String appStatus;
                private String tpl;

                public String getStatusKey() {
                    return statusKey;
                }

                public void setStatusKey(String statusKey) {
                    this.statusKey = statusKey;
                }

                public String getTenderStatus() {
                    return tenderStatus;
                }

                public void setTenderStatus(String tenderStatus) {
                    this.tenderStatus = tenderStatus;
                }

                public String getHaveBidCount() {
                    return haveBidCount;
                }

                public void setHaveBidCount(String haveBidCount) {
                    this.haveBidCount = haveBidCount;
                }

                public String getBidTotalCount() {
                    return bidTotalCount;
                }

                public void setBidTotalCount(String bidTotalCount) {
                    this.bidTotalCount = bidTotalCount;
                }

                public CountDown getCountDown() {
                    return countDown;
                }

                public void setCountDown(CountDown countDown) {
                    this.countDown = countDown;
                }

                public String getAppStatus() {
                    return appStatus;
                }

                public void setAppStatus(String appStatus) {
                    this.appStatus = appStatus;
                }

                public String getTpl() {
                    return tpl;
                }

                public void setTpl(String tpl) {
                    this.tpl = tpl;
                }
            }

            /**
             * Countdown split into year, month, day, hour and minute strings. No arithmetic or
             * range check is applied, so a day of 45 is stored just as sent.
             */
            public static class CountDown {

                private String year;
                private String month;
                private String day;
                private String hour;
                private String min;

                public String getYear() {
                    return year;
                }

                public void setYear(String year) {
                    this.year = year;
                }

                public String getMonth() {
                    return month;
                }

                public void setMonth(String month) {
                    this.month = month;
                }

                public String getDay() {
                    return day;
                }

                public void setDay(String day) {
                    this.day = day;
                }

                public String getHour() {
                    return hour;
                }

                public void setHour(String hour) {
                    this.hour = hour;
                }

                public String getMin() {
                    return min;
                }

                public void setMin(String min) {
                    this.min = min;
                }

                @Override
                public String toString() {
                    // Builds a debug string with each part in single quotes. For year 0, month 1,
                    // day 2, hour 3 and min 4 it gives CountDown{year='0', month='1', day='2',
                    // hour='3', min='4'}. A null part prints as 'null' because string
                    // concatenation turns null into that text.
                    return "CountDown{" +
                            "year='" + year + '\'' +
                            ", month='" + month + '\'' +
                            ", day='" + day + '\'' +
                            ", hour='" + hour + '\'' +
                            ", min='" + min + '\'' +
                            '}';
                }
            }
        }

        /**
         * Wraps a single content string because the response nests the text inside an object, so
         * the full path to it is data, then content, then content.
         */
        public static class ContentBean {
            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
        //公司信息
        public static class BuyerBean {
            /**
             * Buyer identity as two strings bound from the buyer key. It is separate from the
             * company fields in TenderDataBean.
             */
            private String company_id;
            private String company_name;

            public void setCompany_id(String company_id) {
                this.company_id = company_id;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getCompany_id() {
                return this.company_id;
            }

            public String getCompany_name() {
                return this.company_name;
            }
        }


        /**
         * Holds the question section as one string under the key data. No structure is parsed out
         * of that string.
         */
        public static class QuestionBean {
            private String data;

            public void setData(String data) {
                this.data = data;
            }

            public String getData() {
                return this.data;
            }
        }

        /**
         * Same shape as QuestionBean but a distinct type, bound from the clarify key. Its data
         * string is kept exactly as received.
         */
        public static class ClarifyBean {
            private String data;

            public void setData(String data) {
                this.data = data;
            }

            public String getData() {
                return this.data;
            }
        }
        /**
         * Deposit section, holding a list of per-package deposit entries.
         */
        public static class DepositBean implements Serializable {
            /**
             * Maps the JSON key package to packageX, because package is a reserved word in Java
             * and cannot name a field.
             */
            @SerializedName("package")
            private List<DepositBeanX> packageX;

            public List<DepositBeanX> getPackageX() {
                return packageX;
            }

            public void setPackageX(List<DepositBeanX> packageX) {
                this.packageX = packageX;
            }

            /**
             * One deposit entry with a price and a package code, both strings. Because it
             * implements Serializable like its parent, a DepositBean can be serialized together
             * with its entries, provided the runtime list instance is itself serializable.
             */
            public static class DepositBeanX implements Serializable {
                private String price;
                /**
                 * Binds the JSON key code. The field is named codeX, and its accessors follow the
                 * field name, so getCodeX and setCodeX read and write the value of code.
                 */
                @SerializedName("code")
                private String codeX;

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setCodeX(String codeX) {
                    this.codeX = codeX;
                }

                public String getPrice() {
                    return this.price;
                }

                public String getCodeX() {
                    return this.codeX;
                }
            }
        }

        /**
         * Seniority section. Its package list uses PackageBean, which adds content, an id and
         * attachment fields to the price and code found in DepositBeanX.
         */
        public static class SeniorityBean implements Serializable {

            /**
             * Uses the same key mapping as DepositBean, binding JSON package to packageX because
             * package is a Java keyword.
             */
            @SerializedName("package")
            private List<PackageBean> packageX;

            public List<PackageBean> getPackageX() {
                return packageX;
            }

            public void setPackageX(List<PackageBean> packageX) {
                this.packageX = packageX;
            }

            /**
             * One seniority package entry. attachName and attachUrl describe the same attachment,
             * but nothing checks that both are set together.
             */
            public static class PackageBean implements Serializable {
                private String content;
                //文件
                private String attachName;
                private String attachUrl;

                /**
                 * package_id and the code bound to codeX are separate keys. This class does not
                 * link either of them to package_code in PackageArrBean.
                 */
                private String package_id;
                private String price;
                @SerializedName("code")
                private String codeX;

                public void setContent(String content) {
                    this.content = content;
                }

                public void setPackage_id(String package_id) {
                    this.package_id = package_id;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setCodeX(String codeX) {
                    this.codeX = codeX;
                }

                public String getContent() {
                    return this.content;
                }

                public String getPackage_id() {
                    return this.package_id;
                }

                public String getPrice() {
                    return this.price;
                }

                public String getCodeX() {
                    return this.codeX;
                }

                public String getAttachName() {
                    return attachName;
                }

                public void setAttachName(String attachName) {
                    this.attachName = attachName;
                }

                public String getAttachUrl() {
                    return attachUrl;
                }

                public void setAttachUrl(String attachUrl) {
                    this.attachUrl = attachUrl;
                }
            }
        }




        /**
         * Tender section. Its entries use PackageBeanX, the largest of the three package shapes,
         * which adds remarks and attachType to the fields of PackageBean.
         */
        public static class TenderBean implements Serializable {

            /**
             * Binds JSON package to packageX for the same reserved-word reason as the other two
             * sections.
             */
            @SerializedName("package")
            private List<PackageBeanX> packageX;

            public List<PackageBeanX> getPackageX() {
                return packageX;
            }

            public void setPackageX(List<PackageBeanX> packageX) {
                this.packageX = packageX;
            }

            /**
             * One tender package entry with all fields as strings. attachType is stored as sent,
             * with no check against attachName or attachUrl.
             */
            public static class PackageBeanX implements Serializable {
                private String remarks;
                private String content;
                private String price;
                private String package_id;
                private String attachName;
                private String attachUrl;
                private String attachType;
                /**
                 * Binds JSON code to codeX, following the same convention as the other package
                 * beans.
                 */
                @SerializedName("code")
                private String codeX;

                public void setRemarks(String remarks) {
                    this.remarks = remarks;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setPackage_id(String package_id) {
                    this.package_id = package_id;
                }

                public void setAttachName(String attachName) {
                    this.attachName = attachName;
                }

                public void setAttachUrl(String attachUrl) {
                    this.attachUrl = attachUrl;
                }

                public void setAttachType(String attachType) {
                    this.attachType = attachType;
                }

                public void setCodeX(String codeX) {
                    this.codeX = codeX;
                }

                public String getRemarks() {
                    return this.remarks;
                }

                public String getContent() {
                    return this.content;
                }

                public String getPrice() {
                    return this.price;
                }

                public String getPackage_id() {
                    return this.package_id;
                }

                public String getAttachName() {
                    return this.attachName;
                }

                public String getAttachUrl() {
                    return this.attachUrl;
                }

                public String getAttachType() {
                    return this.attachType;
                }

                public String getCodeX() {
                    return this.codeX;
                }
            }
        }

        /**
         * Project entry. Unlike the package beans it does not implement Serializable, so the
         * project list cannot go through Java serialization.
         */
        public static class ProjectBeanX {
            private String name;
            private String id;
            /**
             * Maps JSON code to codeX, while name and id bind by their own field names.
             */
            @SerializedName("code")
            private String codeX;

            public void setName(String name) {
                this.name = name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setCodeX(String codeX) {
                this.codeX = codeX;
            }

            public String getName() {
                return this.name;
            }

            public String getId() {
                return this.id;
            }

            public String getCodeX() {
                return this.codeX;
            }
        }
    }
}
