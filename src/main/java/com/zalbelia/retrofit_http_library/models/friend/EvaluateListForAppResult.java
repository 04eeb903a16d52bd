/*
 * Carries a list of records under data, each holding a time, a level, a level text and a name.
 * Lombok supplies accessors and equality.
 */
package com.zalbelia.retrofit_http_library.models.friend;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * EvaluateListForAppResult 评级记录
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class EvaluateListForAppResult extends BaseHttpResult {

    private List<DataBean> data;

	@Data
	@EqualsAndHashCode(callSuper = false)
	public static class DataBean {
		private String create_time;
		/**
		 * old_supplier_level and level_text are filled separately, and nothing here derives one
		 * from the other.
		 */
		private String old_supplier_level;
		private String level_text;
		private String real_name;
	}
}
