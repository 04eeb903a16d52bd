/*
 * Serializable record of seven String fields whose getters and setters store and return values
 * unchanged; each field starts null and no value is validated.
 */
package com.belsabex.android.data.ztbiao;

import java.io.Serializable;

public class WinBidListData implements Serializable {
	/**
	 * Already-formatted text; the class does no date handling.
	 */
	private String create_time_str;
	private String id;
	private String notice_type_name;
	/**
	 * Counts such as package_num and win_seller_num are strings, so arithmetic or numeric sorting
	 * needs Integer.parseInt or similar, which throws NumberFormatException on null, empty or
	 * non-digit text.
	 */
	private String package_num;
	private String tender_name_str;
	private String win_seller_num;
	private String win_seller_str_all;

	public String getCreate_time_str() {
		return create_time_str;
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

	public String getWin_seller_num() {
		return win_seller_num;
	}

	public String getWin_seller_str_all() {
		return win_seller_str_all;
	}

	public void setCreate_time_str(String create_time_str) {
		this.create_time_str = create_time_str;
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

	public void setWin_seller_num(String win_seller_num) {
		this.win_seller_num = win_seller_num;
	}

	public void setWin_seller_str_all(String win_seller_str_all) {
		this.win_seller_str_all = win_seller_str_all;
	}
}
