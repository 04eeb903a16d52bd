/*
 * A serializable data holder for invoice and delivery details: the invoice itself, the buyer's
 * bank and registration data, the delivery recipient and address, region names with their codes,
 * and a list of id entries. Every field is read and written only through its own getter and
 * setter, with no checks or defaults, so each field stays null until it is set.
 */
package com.belsabex.android.quick_bidding.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable lets the whole object, including the nested list, go through Java
 * serialization, for example as an Intent or Bundle extra. That works only if every non-transient
 * field is serializable too.
 */
public class EditInvoiceParameterBean implements Serializable{
    private String receiver;
    private String recive_phone;
    private String invoice_title;
    private String invoice_type;
    private String bank_account;

    /**
     * Region names and their codes (province, city, area) are separate, independent fields. No
     * setter keeps a name and its code in step, so callers must set both.
     */
    private String city;
    private String area_code;
    private String area;
    /**
     * Stays null until setId_info is called. For serialization to succeed, the List implementation
     * passed in must itself be serializable, as ArrayList is.
     */
    private List<IdInfo> id_info;
    private String register_phone;
    private String receive_address;
    private String province;
    private String taxpayer_identity_number;
    private String bank_deposit;
    private String province_code;

    private String register_address;
    private String city_code;

    public String getArea() {
        return area;
    }

    public String getArea_code() {
        return area_code;
    }

    public String getBank_account() {
        return bank_account;
    }

    public String getBank_deposit() {
        return bank_deposit;
    }

    public String getCity() {
        return city;
    }

    public String getCity_code() {
        return city_code;
    }

    public List<IdInfo> getId_info() {
        return id_info;
    }

    public String getInvoice_title() {
        return invoice_title;
    }

    public String getInvoice_type() {
        return invoice_type;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getReceive_address() {
        return receive_address;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getRecive_phone() {
        return recive_phone;
    }

    public String getRegister_address() {
        return register_address;
    }

    public String getRegister_phone() {
        return register_phone;
    }

    public String getTaxpayer_identity_number() {
        return taxpayer_identity_number;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public void setBank_deposit(String bank_deposit) {
        this.bank_deposit = bank_deposit;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list, or to
     * the one returned by getId_info, show up in this bean.
     */
    public void setId_info(List<IdInfo> id_info) {
        this.id_info = id_info;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public void setReceive_address(String receive_address) {
        this.receive_address = receive_address;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public void setRecive_phone(String recive_phone) {
        this.recive_phone = recive_phone;
    }

    public void setRegister_address(String register_address) {
        this.register_address = register_address;
    }

    public void setRegister_phone(String register_phone) {
        this.register_phone = register_phone;
    }

    public void setTaxpayer_identity_number(String taxpayer_identity_number) {
        this.taxpayer_identity_number = taxpayer_identity_number;
    }

    /**
     * Static nested, so it holds no reference to an outer bean. It is Serializable because each
     * element of id_info is serialized along with its parent.
     */
    public static class IdInfo implements Serializable
    {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
