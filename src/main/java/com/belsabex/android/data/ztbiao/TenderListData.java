/*
 * Wraps a single ExclusiveListResult.DataBeanX.DataBean in a Serializable holder. The field stays
 * null until setDataBean runs, and serializing succeeds only if the bean's own class is
 * Serializable.
 */
package com.belsabex.android.data.ztbiao;

import com.zalbelia.retrofit_http_library.models.ztbiao.ExclusiveListResult;

import java.io.Serializable;

public class TenderListData implements Serializable {
	private ExclusiveListResult.DataBeanX.DataBean dataBean;

	public ExclusiveListResult.DataBeanX.DataBean getDataBean() {
		return dataBean;
	}

	public void setDataBean(ExclusiveListResult.DataBeanX.DataBean dataBean) {
		this.dataBean = dataBean;
	}
}
