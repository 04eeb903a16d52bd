/*
 * Wraps a list of tender package entries from a tender-details response in a Serializable bean;
 * Java serialization of it succeeds only if the list and its elements are serializable too.
 */
package com.belsabex.android.jicai.bean;

import com.zalbelia.retrofit_http_library.models.ztbiao.TenderDetailsNewResult;

import java.io.Serializable;
import java.util.List;

public class PackageOfferBean implements Serializable{

    List<TenderDetailsNewResult.DataBean.TenderDataBean.PackageArrBean> packageArr;

    public List<TenderDetailsNewResult.DataBean.TenderDataBean.PackageArrBean> getPackageArr() {
        return packageArr;
    }

    /**
     * Stores the caller's list reference as given; the field stays null until this is called.
     */
    public void setPackageArr(List<TenderDetailsNewResult.DataBean.TenderDataBean.PackageArrBean> packageArr) {
        this.packageArr = packageArr;
    }


}
