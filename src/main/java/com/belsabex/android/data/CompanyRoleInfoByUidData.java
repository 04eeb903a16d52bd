/*
 * Holds three text values for a company role lookup: is_buyer, company_id and role_id. Each has a
 * plain getter and setter, and every field is null until set.
 */
package com.belsabex.android.data;

import java.io.Serializable;

public class CompanyRoleInfoByUidData implements Serializable {
   /**
    * The buyer flag is kept as a String, so callers compare its text rather than test a boolean.
    */
   private String is_buyer;
    private String company_id;
    private String role_id;

    public String getIs_buyer() {
        return is_buyer;
    }

    public void setIs_buyer(String is_buyer) {
        this.is_buyer = is_buyer;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getRole_id() {
        return role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }
}
