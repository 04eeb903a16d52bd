/*
 * Carries a list of records under data, each holding text fields only. Lombok builds accessors and
 * equality.
 */
package com.zalbelia.retrofit_http_library.models.friend;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 需求列表
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DemandListForAppResult extends BaseHttpResult {

    private List<DataBean> data;

	@Data
	@EqualsAndHashCode(callSuper = false)
	public static class DataBean {
		private String id;
		private String title;
		/**
		 * status and status_text are separate Strings, and nothing here keeps them in step.
		 */
		private String status;
		private String status_text;
		/**
		 * is_limit is a String, not a boolean, so callers must compare its text.
		 */
		private String is_limit;
	}
}
