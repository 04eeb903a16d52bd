/*
 * Serializable record of nineteen String properties, each with a getter that returns the stored
 * reference and a setter that overwrites it with no parsing, trimming or checks. Every field
 * starts null, and null or empty input is stored as given, so readers must handle both.
 */
package com.belsabex.android.data.ztbiao;

import java.io.Serializable;

public class ThirdbidDetailData implements Serializable {
	/**
	 * Time values here and in end_time, release_time and update_time are plain strings, so sorting
	 * or comparing them needs parsing first. String order matches time order only when every value
	 * shares one fixed-width format.
	 */
	private String add_time;
	private String add_user_id;
	private String bid_company;
	private String content_wap;
	private String delivery_place;
	private String district;
	private String end_time;
	private String id;
	/**
	 * Flag-like values such as is_hidden and status are strings too, so callers compare text, and
	 * a value that was never set reads back as null rather than a default.
	 */
	private String is_hidden;
	private String name;
	private String origin_site;
	private String origin_url;
	private String project;
	private String province_code;
	private String release_time;
	/**
	 * Nothing ties this field to release_time: updating one leaves the other unchanged, so both
	 * must be set together to stay consistent.
	 */
	private String release_time_format;
	private String status;
	private String type;
	private String update_time;

	public String getAdd_time() {
		return add_time;
	}

	public String getAdd_user_id() {
		return add_user_id;
	}

	public String getBid_company() {
		return bid_company;
	}

	public String getContent_wap() {
		return content_wap;
	}

	public String getDelivery_place() {
		return delivery_place;
	}

	public String getDistrict() {
		return district;
	}

	public String getEnd_time() {
		return end_time;
	}

	public String getId() {
		return id;
	}

	public String getIs_hidden() {
		return is_hidden;
	}

	public String getName() {
		return name;
	}

	public String getOrigin_site() {
		return origin_site;
	}

	public String getOrigin_url() {
		return origin_url;
	}

	public String getProject() {
		return project;
	}

	public String getProvince_code() {
		return province_code;
	}

	public String getRelease_time() {
		return release_time;
	}

	public String getRelease_time_format() {
		return release_time_format;
	}

	public String getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public String getUpdate_time() {
		return update_time;
	}

	/**
	 * Each setter simply replaces the previous value; after repeated calls only the last value is
	 * kept.
	 */
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setAdd_user_id(String add_user_id) {
		this.add_user_id = add_user_id;
	}

	public void setBid_company(String bid_company) {
		this.bid_company = bid_company;
	}

	public void setContent_wap(String content_wap) {
		this.content_wap = content_wap;
	}

	public void setDelivery_place(String delivery_place) {
		this.delivery_place = delivery_place;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_hidden(String is_hidden) {
		this.is_hidden = is_hidden;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrigin_site(String origin_site) {
		this.origin_site = origin_site;
	}

	public void setOrigin_url(String origin_url) {
		this.origin_url = origin_url;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public void setProvince_code(String province_code) {
		this.province_code = province_code;
	}

	public void setRelease_time(String release_time) {
		this.release_time = release_time;
	}

	public void setRelease_time_format(String release_time_format) {
		this.release_time_format = release_time_format;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
}
