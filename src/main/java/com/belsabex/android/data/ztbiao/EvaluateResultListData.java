/*
 * Holds one row of an evaluation-result list as string fields with plain accessors. Dates arrive
 * as preformatted text, and the sample above writes the month without zero padding. String order
 * can therefore misplace rows: a single-digit month 2 sorts after month 10 because '2' is greater
 * than '1'. Parse the dates before ordering.
 */
package com.belsabex.android.data.ztbiao;

import java.io.Serializable;

public class EvaluateResultListData implements Serializable {


    /**
     * create_time_str : 2019-2-11
     * end_time_str : 2019-02-11 14:00:00
     * id : 11056
     * package_num : BDED201902111600010
     * tender_name_str : 关于滨海水文站站按资料编制任务的评标结果公示
     */

    private String company_name;
    private String create_time_str;
    private String end_time_str;
    private String id;
    /**
     * Not in the sample above and never defaulted, so it stays null until set.
     */
    private String notice_type_name;
    private String package_num;
    /**
     * Kept separately from company_name and package_num; nothing here builds one of these fields
     * from the others.
     */
    private String tender_name_str;


    public String getCompany_name() {
        return company_name;
    }

    public String getCreate_time_str() {
        return create_time_str;
    }

    public String getEnd_time_str() {
        return end_time_str;
    }

    public String getId() {
        return id;
    }

    public String getNotice_type_name() {
        return notice_type_name;
    }

    public String getPackage_num() {
        return package_num;
    }

    public String getTender_name_str() {
        return tender_name_str;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCreate_time_str(String create_time_str) {
        this.create_time_str = create_time_str;
    }

    public void setEnd_time_str(String end_time_str) {
        this.end_time_str = end_time_str;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNotice_type_name(String notice_type_name) {
        this.notice_type_name = notice_type_name;
    }

    public void setPackage_num(String package_num) {
        this.package_num = package_num;
    }

    public void setTender_name_str(String tender_name_str) {
        this.tender_name_str = tender_name_str;
    }
}
