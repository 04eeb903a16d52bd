/*
 * Holds the data part of a tender-details response as a tree of mutable beans. The result object
 * carries one DataBean, which holds flat tender fields plus nested objects for an account, an
 * answer block, an item and a winning user, and lists of name-and-path file entries. Every type
 * here only stores and returns values through plain getters and setters; nothing validates,
 * converts or copies them. Most values are Strings, even those named for money, counts and times,
 * so callers parse them. Reads walk the tree from getData() downward, and any nested object or
 * list stays null until something sets it.
 */
package com.zalbelia.retrofit_http_library.models.ztbiao;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

/**
 * Adds a single payload object to whatever BaseHttpResult carries; getData() returns null until
 * setData is called or the object is filled from a response.
 */
public class TenderDetailsResult extends BaseHttpResult {
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared after its accessors, which Java allows; field order in the class does not change
     * how it is read or written.
     */
    private DataBean data;
    /**
     * A static nested class, so it can be built without an enclosing TenderDetailsResult, for
     * example by code that instantiates it reflectively.
     */
    public static class DataBean {
        private String role;
        private String discardExplain;
        private String enroll_end_time_record;
        private String bidProportion;
        private String bid_end_time_record;
        private String isVip;
        private String buyer_address;
        /**
         * Nested bean holding three Strings; null unless set, so callers check it before reading
         * account, bank or name.
         */
        private accountBean account;
        private String time;
        /**
         * Wrapper around a list of answer entries and a count; the count is a separate String and
         * is never derived from the list's size.
         */
        private answerBean answer;
        private String cgxzw;
        private String bid_type;
        /**
         * Null rather than empty when never set; setBidBook stores the caller's list reference as
         * it is.
         */
        private List<BidBookBean> bidBook;
        private String right;
        /**
         * One of three int fields in DataBean, with bidBookStatus and notInvit; unlike the String
         * fields they read 0, not null, when never assigned, so 0 cannot be told apart from
         * absent.
         */
        private int type;
        private String bid_end_time;
        private String buyer_detail_address;
        private String company_phone;
        private itemBean item;
        private String tender_id;
        private String enroll_end_time;
        /**
         * Same shape as bidBook, a name and a path per entry, but uses its own
         * contentAttachmentBean type, so the two lists cannot be assigned to each other.
         */
        private List<contentAttachmentBean> contentAttachment;
        private String typeName;

        public accountBean getAccount() {
            return account;
        }

        public answerBean getAnswer() {
            return answer;
        }

        public List<BidBookBean> getBidBook() {
            return bidBook;
        }

        /**
         * Returns the int field declared further down with the other late fields; 0 if it was
         * never set.
         */
        public int getBidBookStatus() {
            return bidBookStatus;
        }

        public String getBidProportion() {
            return bidProportion;
        }

        public String getBid_end_time() {
            return bid_end_time;
        }

        public String getBid_end_time_record() {
            return bid_end_time_record;
        }

        public String getBid_type() {
            return bid_type;
        }

        public String getBudget() {
            return budget;
        }

        public String getBudget_money() {
            return budget_money;
        }

        public String getBuyer_address() {
            return buyer_address;
        }

        public String getBuyer_detail_address() {
            return buyer_detail_address;
        }

        public String getBuyer_id() {
            return buyer_id;
        }

        public String getBuyer_name() {
            return buyer_name;
        }

        public String getCgxzw() {
            return cgxzw;
        }

        public String getCollect_type() {
            return collect_type;
        }

        public String getCompany_phone() {
            return company_phone;
        }

        public List<contentAttachmentBean> getContentAttachment() {
            return contentAttachment;
        }

        public String getContentUrl() {
            return contentUrl;
        }

        public String getContent_date() {
            return content_date;
        }

        public String getDiscardExplain() {
            return discardExplain;
        }

        public String getEnrollCount() {
            return enrollCount;
        }

        public String getEnroll_end_time() {
            return enroll_end_time;
        }

        public String getEnroll_end_time_record() {
            return enroll_end_time_record;
        }

        public String getIsEnroll() {
            return isEnroll;
        }

        public String getIsVip() {
            return isVip;
        }

        public itemBean getItem() {
            return item;
        }

        public String getMargin_money() {
            return margin_money;
        }

        /**
         * Returns 0 when notInvit was never set, the Java default for an int field.
         */
        public int getNotInvit() {
            return notInvit;
        }

        public String getPay_margin() {
            return pay_margin;
        }

        public String getRight() {
            return right;
        }

        public String getRole() {
            return role;
        }

        public String getService_fee() {
            return service_fee;
        }

        public String getTender_code() {
            return tender_code;
        }

        public String getTender_content() {
            return tender_content;
        }

        public String getTender_id() {
            return tender_id;
        }

        public String getTender_name() {
            return tender_name;
        }

        public String getTime() {
            return time;
        }

        /**
         * Primitive int, so it never returns null; typeName is kept separately as a String and is
         * not computed from this value.
         */
        public int getType() {
            return type;
        }

        public String getTypeName() {
            return typeName;
        }

        /**
         * Null unless setWinUser was called or the field was filled; callers read supplier id and
         * name only after a null check.
         */
        public WinUserBean getWinUser() {
            return winUser;
        }

        public void setAccount(accountBean account) {
            this.account = account;
        }

        public void setAnswer(answerBean answer) {
            this.answer = answer;
        }

        /**
         * Keeps the reference it is given, so later changes to that list are seen through
         * getBidBook().
         */
        public void setBidBook(List<BidBookBean> bidBook) {
            this.bidBook = bidBook;
        }

        public void setBidBookStatus(int bidBookStatus) {
            this.bidBookStatus = bidBookStatus;
        }

        public void setBidProportion(String bidProportion) {
            this.bidProportion = bidProportion;
        }

        public void setBid_end_time(String bid_end_time) {
            this.bid_end_time = bid_end_time;
        }

        public void setBid_end_time_record(String bid_end_time_record) {
            this.bid_end_time_record = bid_end_time_record;
        }

        public void setBid_type(String bid_type) {
            this.bid_type = bid_type;
        }

        public void setBudget(String budget) {
            this.budget = budget;
        }

        public void setBudget_money(String budget_money) {
            this.budget_money = budget_money;
        }

        public void setBuyer_address(String buyer_address) {
            this.buyer_address = buyer_address;
        }

        public void setBuyer_detail_address(String buyer_detail_address) {
            this.buyer_detail_address = buyer_detail_address;
        }

        public void setBuyer_id(String buyer_id) {
            this.buyer_id = buyer_id;
        }

        public void setBuyer_name(String buyer_name) {
            this.buyer_name = buyer_name;
        }

        public void setCgxzw(String cgxzw) {
            this.cgxzw = cgxzw;
        }

        public void setCollect_type(String collect_type) {
            this.collect_type = collect_type;
        }

        public void setCompany_phone(String company_phone) {
            this.company_phone = company_phone;
        }

        public void setContentAttachment(List<contentAttachmentBean> contentAttachment) {
            this.contentAttachment = contentAttachment;
        }

        public void setContentUrl(String contentUrl) {
            this.contentUrl = contentUrl;
        }

        public void setContent_date(String content_date) {
            this.content_date = content_date;
        }

        public void setDiscardExplain(String discardExplain) {
            this.discardExplain = discardExplain;
        }

        public void setEnrollCount(String enrollCount) {
            this.enrollCount = enrollCount;
        }

        public void setEnroll_end_time(String enroll_end_time) {
            this.enroll_end_time = enroll_end_time;
        }

        public void setEnroll_end_time_record(String enroll_end_time_record) {
            this.enroll_end_time_record = enroll_end_time_record;
        }

        public void setIsEnroll(String isEnroll) {
            this.isEnroll = isEnroll;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public void setItem(itemBean item) {
            this.item = item;
        }

        public void setMargin_money(String margin_money) {
            this.margin_money = margin_money;
        }

        public void setNotInvit(int notInvit) {
            this.notInvit = notInvit;
        }

        public void setPay_margin(String pay_margin) {
            this.pay_margin = pay_margin;
        }

        public void setRight(String right) {
            this.right = right;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setService_fee(String service_fee) {
            this.service_fee = service_fee;
        }

        public void setTender_code(String tender_code) {
            this.tender_code = tender_code;
        }

        public void setTender_content(String tender_content) {
            this.tender_content = tender_content;
        }

        public void setTender_id(String tender_id) {
            this.tender_id = tender_id;
        }

        public void setTender_name(String tender_name) {
            this.tender_name = tender_name;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setWinUser(WinUserBean winUser) {
            this.winUser = winUser;
        }

        /**
         * Part of DataBean's state even though declared below the accessors; enrollCount is a
         * String, so a numeric use needs parsing and must handle null.
         */
        private String enrollCount;
        private String isEnroll;
        private String contentUrl;

        /**
         * Three String fields with plain accessors; the outer field that holds it is also named
         * account, but it is an object, not the String inside.
         */
        public static class accountBean {
            public String getAccount() {
                return account;
            }

            public String getBank() {
                return bank;
            }

            public String getName() {
                return name;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public void setBank(String bank) {
                this.bank = bank;
            }

            public void setName(String name) {
                this.name = name;
            }

            private String account;
            private String bank;
            private String name;
        }

        /**
         * Holds the answer entries in list and a separate String count; either can be null on its
         * own.
         */
        public static class answerBean {
            public List<answer> getList() {
                return list;
            }

            public void setList(List<answer> list) {
                this.list = list;
            }



            /**
             * Element type is the answer class below, whose accessors read file_name and
             * file_path.
             */
            private List<answer>list;

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            /**
             * A String, not an int, so an empty or non-numeric value reaches callers unchanged.
             */
            private String count;

        }

        /**
         * Its accessors are named getName/getPath and setName/setPath, while the fields are
         * file_name and file_path, so tools that go by field names see file_name and file_path and
         * tools that go by accessors see name and path.
         */
        public static class answer{
            private String file_name;
            private String file_path;

            /**
             * Returns file_name; there is no field called name in this class.
             */
            public String getName() {
                return file_name;
            }

            public String getPath() {
                return file_path;
            }

            /**
             * Writes file_name; the parameter name matches the field, not the accessor.
             */
            public void setName(String file_name) {
                this.file_name = file_name;
            }

            public void setPath(String file_path) {
                this.file_path = file_path;
            }


        }


        /**
         * Name and path pair for one entry in bidBook; both are null until set.
         */
        public static class BidBookBean {
            private String name;
            private String path;

            public String getName() {
                return name;
            }

            public String getPath() {
                return path;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }

        /**
         * Same two String fields as BidBookBean, declared after the accessors.
         */
        public static class contentAttachmentBean {
            public String getName() {
                return name;
            }

            public String getPath() {
                return path;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPath(String path) {
                this.path = path;
            }

            private String name;
            private String path;
        }

        /**
         * Five String fields with plain accessors; its time is separate from DataBean's own time
         * field.
         */
        public static class itemBean {
            public String getCreater() {
                return creater;
            }

            public String getItem_id() {
                return item_id;
            }

            public String getNum() {
                return num;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public void setCreater(String creater) {
                this.creater = creater;
            }

            public void setItem_id(String item_id) {
                this.item_id = item_id;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            private String creater;
            private String item_id;
            private String num;
            /**
             * Separate from DataBean.time, so setting one leaves the other unchanged.
             */
            private String time;
            private String title;
        }

        /**
         * Second int counter in DataBean; reads 0 when never assigned.
         */
        private int bidBookStatus;
        private String budget;
        private String budget_money;
        private String buyer_id;
        private String buyer_name;
        private String collect_type;
        private String content_date;
        private String margin_money;
        /**
         * Third int field; getNotInvit returns 0 when it was never set.
         */
        private int notInvit;
        private String pay_margin;
        private String service_fee;
        private String tender_code;
        private String tender_content;
        private String tender_name;

        /**
         * Holds supplier_id and supplier_name, both Strings; reached only through
         * DataBean.getWinUser().
         */
        public static class WinUserBean {
            private String supplier_id;
            private String supplier_name;

            public String getSupplier_id() {
                return supplier_id;
            }

            public String getSupplier_name() {
                return supplier_name;
            }

            public void setSupplier_id(String supplier_id) {
                this.supplier_id = supplier_id;
            }

            public void setSupplier_name(String supplier_name) {
                this.supplier_name = supplier_name;
            }
        }

        /**
         * Last field of DataBean and the only WinUserBean in it; null until set.
         */
        private WinUserBean winUser;
    }
}
