/*
 * Pairs an AuthInfoResult AuthBean with its CompanyBean in one Serializable holder. The two are
 * set independently and either may be null, and serializing works only if each non-null bean's
 * runtime class is itself serializable.
 */
package com.belsabex.android.data.contract;

import com.zalbelia.retrofit_http_library.models.contract.AuthInfoResult;

import java.io.Serializable;

public class AuthInfoData implements Serializable {

  private AuthInfoResult.DataBean.AuthBean authBean;
  private AuthInfoResult.DataBean.CompanyBean company;

  public AuthInfoResult.DataBean.AuthBean getAuthBean() {
    return authBean;
  }

  public AuthInfoResult.DataBean.CompanyBean getCompany() {
    return company;
  }

  public void setAuthBean(AuthInfoResult.DataBean.AuthBean authBean) {
    this.authBean = authBean;
  }

  public void setCompany(AuthInfoResult.DataBean.CompanyBean company) {
    this.company = company;
  }
}
