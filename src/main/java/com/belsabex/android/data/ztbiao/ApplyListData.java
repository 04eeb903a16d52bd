/*
 * Describes one sign-up entry for a tender package as string fields with plain accessors and no
 * logic. Codes, ids and the remaining-time value are all text, so any arithmetic or comparison
 * needs an explicit parse. Each code field has a matching label field: collect_type goes with
 * collect_type_name and status with status_name. The class does not keep these pairs in step, so
 * setting one leaves its partner unchanged.
 */
package com.belsabex.android.data.ztbiao;

import java.io.Serializable;

public class ApplyListData implements Serializable {

    /**
     * apply_id : 3898
     * bid_add_time : 2019-06-14 18:59:24
     * collect_type: 报名类别(0:线下报名, 3: 直接网上报名, 4, 获取资格预审文件并领取附件)
     * collect_type_name: 报名类别(0:线下报名, 3: 直接网上报名, 4, 获取资格预审文件并领取附件)
     * enroll_end_time_left: -6454 报名时间剩余时间[单位:分钟], 负数 标识 已经结束
     * package_code : DZSX201903140006204
     * package_id : 3058
     * status : 1
     * status_name : 已报名
     * tender_class_name : 公开招标
     * tender_id : 1629
     * tender_name : 插件教学视频之购买
     */

    private String apply_id;
    private String bid_add_time;
    /**
     * This field is not in the sample record above and is never defaulted, so it stays null until
     * its setter runs.
     */
    private String buyer_name;
    private String collect_type;
    private String collect_type_name;
    /**
     * Minutes as text; parse before use. "-30" parses to -30, which is negative, so sign-up has
     * ended, while "90" leaves 90 minutes. A null or non-numeric value makes Integer.parseInt
     * throw.
     */
    private String enroll_end_time_left;
    /**
     * package_code and package_id are two separate values for one package; nothing here converts
     * one into the other.
     */
    private String package_code;
    private String package_id;
    private String status;
    private String status_name;
    private String tender_class_name;
    private String tender_id;
    private String tender_name;

    public String getApply_id() {
        return apply_id;
    }

    public String getBid_add_time() {
        return bid_add_time;
    }

    public String getBuyer_name() {
        return buyer_name;
    }

    public String getCollect_type() {
        return collect_type;
    }

    public String getCollect_type_name() {
        return collect_type_name;
    }

    public String getEnroll_end_time_left() {
        return enroll_end_time_left;
    }

    public String getPackage_code() {
        return package_code;
    }

    public String getPackage_id() {
        return package_id;
    }

    /**
     * "1".equals(getStatus()) checks the code without risk of a null dereference; status_name is
     * set separately, so it can disagree with this value.
     */
    public String getStatus() {
        return status;
    }

    public String getStatus_name() {
        return status_name;
    }

    public String getTender_class_name() {
        return tender_class_name;
    }

    public String getTender_id() {
        return tender_id;
    }

    public String getTender_name() {
        return tender_name;
    }

    public void setApply_id(String apply_id) {
        this.apply_id = apply_id;
    }

    public void setBid_add_time(String bid_add_time) {
        this.bid_add_time = bid_add_time;
    }

    public void setBuyer_name(String buyer_name) {
        this.buyer_name = buyer_name;
    }

    public void setCollect_type(String collect_type) {
        this.collect_type = collect_type;
    }

    public void setCollect_type_name(String collect_type_name) {
        this.collect_type_name = collect_type_name;
    }

    public void setEnroll_end_time_left(String enroll_end_time_left) {
        this.enroll_end_time_left = enroll_end_time_left;
    }

    public void setPackage_code(String package_code) {
        this.package_code = package_code;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public void setTender_class_name(String tender_class_name) {
        this.tender_class_name = tender_class_name;
    }

    public void setTender_id(String tender_id) {
        this.tender_id = tender_id;
    }

    public void setTender_name(String tender_name) {
        this.tender_name = tender_name;
    }
}
