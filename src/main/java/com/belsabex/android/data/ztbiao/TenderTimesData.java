/*
 * Serializable holder for one TenderTimesResult.DataBean, null until set; Java serialization of it
 * also needs the bean's own class to be Serializable.
 */
package com.belsabex.android.data.ztbiao;

import com.zalbelia.retrofit_http_library.models.ztbiao.TenderTimesResult;

import java.io.Serializable;

public class TenderTimesData implements Serializable {
	private TenderTimesResult.DataBean dataBean;

	public TenderTimesResult.DataBean getDataBean() {
		return dataBean;
	}

	public void setDataBean(TenderTimesResult.DataBean dataBean) {
		this.dataBean = dataBean;
	}
}
