/*
 * Holds one tender-history entry as string fields with plain accessors and no logic. id and the
 * creation time are text, so sorting needs parsing first, since string order puts "10" before "9".
 */
package com.belsabex.android.data.ztbiao;

import java.io.Serializable;

public class TenderHistoryData implements Serializable {

    /**
     * id : 6478
     * collect_type_name : 竞价采购
     * create_time_format : 2019-09-30 09:51
     * tender_name : 部分框架协议备选
     */

    private String id;
    /**
     * Not in the sample above and never defaulted, so it stays null until its setter runs.
     */
    private String buyer_company;
    private String collect_type_name;
    private String create_time_format;
    private String tender_name;

    public String getId() {
        return id;
    }

    public String getBuyer_company() {
        return buyer_company;
    }

    public String getCollect_type_name() {
        return collect_type_name;
    }

    /**
     * Already formatted for display; parse it with a matching pattern before doing any time
     * arithmetic.
     */
    public String getCreate_time_format() {
        return create_time_format;
    }

    public String getTender_name() {
        return tender_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBuyer_company(String buyer_company) {
        this.buyer_company = buyer_company;
    }

    public void setCollect_type_name(String collect_type_name) {
        this.collect_type_name = collect_type_name;
    }

    public void setCreate_time_format(String create_time_format) {
        this.create_time_format = create_time_format;
    }

    public void setTender_name(String tender_name) {
        this.tender_name = tender_name;
    }
}
