/*
 * Serializable holder for one WinBidDetailResult.DataBean, null until set; Java serialization of
 * it also needs the bean's own class to be Serializable.
 */
package com.belsabex.android.data.ztbiao;

import com.zalbelia.retrofit_http_library.models.ztbiao.WinBidDetailResult;

import java.io.Serializable;

public class WinBidDetailData implements Serializable {
	private WinBidDetailResult.DataBean dataBean;

	public WinBidDetailResult.DataBean getDataBean() {
		return dataBean;
	}

	public void setDataBean(WinBidDetailResult.DataBean dataBean) {
		this.dataBean = dataBean;
	}
}
