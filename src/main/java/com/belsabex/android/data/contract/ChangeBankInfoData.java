/*
 * Carries a bank-account change as plain strings: account, branch, sub-branch, bank province and
 * city, cnaps code and company id. Setters store values unchanged, and each getter returns null
 * until its setter is called.
 */
package com.belsabex.android.data.contract;

import java.io.Serializable;

public class ChangeBankInfoData implements Serializable {

    /**
     * These fields use camelCase, unlike the snake_case fields of AddAuthData, so code moving
     * values between the two classes must map each field by hand, for example bank_account to
     * bankAccount and sub_branch to subBranch.
     */
    private String bankAccount;
    private String bankBranch;
    private String bankProvince;
    private String bankCity;
    private String cnapsCode;
    private String companyId;
    private String subBranch;

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public String getBankProvince() {
        return bankProvince;
    }

    public String getBankCity() {
        return bankCity;
    }

    public String getCnapsCode() {
        return cnapsCode;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public void setBankProvince(String bankProvince) {
        this.bankProvince = bankProvince;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public void setCnapsCode(String cnapsCode) {
        this.cnapsCode = cnapsCode;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getSubBranch() {
        return subBranch;
    }

    public void setSubBranch(String subBranch) {
        this.subBranch = subBranch;
    }
}
