/*
 * Gathers one quotation or inquiry submission: identifiers for the inquiry, company, creator and
 * role, a set of per-goods lists, a qualifications attachment bean, a description and an expiry
 * value. Every field is a String, a List<String> or the nested QualificationsSrcBean, with plain
 * getters and setters and no conversion or validation. Being Serializable, the object can be
 * written by Java serialization only if each list it holds and the nested bean are serializable
 * too. Lists are stored and returned by reference, so edits to a list after handing it over show
 * up in the object.
 */
package com.belsabex.android.data;

import java.io.Serializable;
import java.util.List;

public class ImmediatelyOfferData implements Serializable {

    /**
     * inquiry_id :
     * category_id : ["1","4"]
     * spec : ["g","gg"]
     * product_name : ["34","v"]
     * unit : ["瓶","次"]
     * free_unit_price : ["4","5"]
     * tax : ["6","7"]
     * parent_category_id : ["1","2"]
     * create_user : 5
     * create_role : 6
     * purchased_amount : ["61","71"]
     * brand_id : ["81","91"]
     * first_category_id : ["2","3"]
     * inquiry_goods_id : ["82","92"]
     * unit_price : ["42","52"]
     * brand_name : ["10","11"]
     * qualifications_src : {"name":[],"url":[]}
     * expired : 2021-12-16 00:00:00
     */

    private String inquiry_id;// 询价单id
    /**
     * company_id, purchaser_remark and describe are absent from the sample above, so a
     * sample-based check alone would miss them.
     */
    private String company_id;// 创建采购/询价单企业ID
    private String create_user;// 当前创建询价单人用户id
    private String create_role;// 创建人角色
    // 询价商品
    private List<String> category_id;// 品类id
    /**
     * In the sample, every goods list has two entries, for example spec ["g","gg"] and brand_id
     * ["81","91"], matched by position. The class stores each list independently and never checks
     * that their lengths agree.
     */
    private List<String> spec;// 规格
    private List<String> product_name;// 名称
    private List<String> unit;// 单位
    /**
     * Prices and tax are text lists here, so any arithmetic must parse each entry; an entry such
     * as "4" or "42" is not converted.
     */
    private List<String> free_unit_price;// 目标价
    private List<String> tax;// 税率
    private List<String> parent_category_id;// 品类父id
    /**
     * Purchase amounts are kept as strings, so any numeric check such as rejecting zero or
     * negative values happens outside this class.
     */
    private List<String> purchased_amount;// 采购数量
    private List<String> brand_id;// 品牌id
    private List<String> first_category_id;// 一级品类
    private List<String> inquiry_goods_id;// 询价商品id
    private List<String> unit_price;// 含税单价
    private List<String> brand_name;// 品牌名称
    private List<String> purchaser_remark;// 产品备注
    /**
     * In the sample this nested value has empty name and url lists; when it is null,
     * getQualifications_src returns null, not an empty bean.
     */
    private QualificationsSrcBean qualifications_src;// 供应商资质附件及补充文件
    private String describe;// 需求说明
    /**
     * The expiry stays as text in the date-time form shown in the sample; nothing here parses or
     * compares it.
     */
    private String expired;// 截止时间

    public String getInquiry_id() {
        return inquiry_id;
    }

    public void setInquiry_id(String inquiry_id) {
        this.inquiry_id = inquiry_id;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCreate_user() {
        return create_user;
    }

    public void setCreate_user(String create_user) {
        this.create_user = create_user;
    }

    public String getCreate_role() {
        return create_role;
    }

    public void setCreate_role(String create_role) {
        this.create_role = create_role;
    }

    public List<String> getCategory_id() {
        return category_id;
    }

    public void setCategory_id(List<String> category_id) {
        this.category_id = category_id;
    }

    public List<String> getSpec() {
        return spec;
    }

    public void setSpec(List<String> spec) {
        this.spec = spec;
    }

    public List<String> getProduct_name() {
        return product_name;
    }

    public void setProduct_name(List<String> product_name) {
        this.product_name = product_name;
    }

    public List<String> getUnit() {
        return unit;
    }

    public void setUnit(List<String> unit) {
        this.unit = unit;
    }

    public List<String> getFree_unit_price() {
        return free_unit_price;
    }

    public void setFree_unit_price(List<String> free_unit_price) {
        this.free_unit_price = free_unit_price;
    }

    public List<String> getTax() {
        return tax;
    }

    public void setTax(List<String> tax) {
        this.tax = tax;
    }

    public List<String> getParent_category_id() {
        return parent_category_id;
    }

    public void setParent_category_id(List<String> parent_category_id) {
        this.parent_category_id = parent_category_id;
    }

    public List<String> getPurchased_amount() {
        return purchased_amount;
    }

    public void setPurchased_amount(List<String> purchased_amount) {
        this.purchased_amount = purchased_amount;
    }

    public List<String> getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(List<String> brand_id) {
        this.brand_id = brand_id;
    }

    public List<String> getFirst_category_id() {
        return first_category_id;
    }

    public void setFirst_category_id(List<String> first_category_id) {
        this.first_category_id = first_category_id;
    }

    public List<String> getInquiry_goods_id() {
        return inquiry_goods_id;
    }

    public void setInquiry_goods_id(List<String> inquiry_goods_id) {
        this.inquiry_goods_id = inquiry_goods_id;
    }

    public List<String> getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(List<String> unit_price) {
        this.unit_price = unit_price;
    }

    public List<String> getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(List<String> brand_name) {
        this.brand_name = brand_name;
    }

    public List<String> getPurchaser_remark() {
        return purchaser_remark;
    }

    public void setPurchaser_remark(List<String> purchaser_remark) {
        this.purchaser_remark = purchaser_remark;
    }

    public QualificationsSrcBean getQualifications_src() {
        return qualifications_src;
    }

    public void setQualifications_src(QualificationsSrcBean qualifications_src) {
        this.qualifications_src = qualifications_src;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getExpired() {
        return expired;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    /**
     * Holds attachment names and URLs as two separate lists. Being static, it keeps no reference
     * to an enclosing ImmediatelyOfferData. It must implement Serializable; otherwise writing an
     * ImmediatelyOfferData with a non-null qualifications_src would fail with
     * NotSerializableException.
     */
    public static class QualificationsSrcBean implements Serializable {
        /**
         * Nothing ties name to url: the two lists are set separately and may differ in length or
         * be null independently.
         */
        private List<String> name;
        private List<String> url;

        public List<String> getName() {
            return name;
        }

        public void setName(List<String> name) {
            this.name = name;
        }

        public List<String> getUrl() {
            return url;
        }

        public void setUrl(List<String> url) {
            this.url = url;
        }
    }
}
