/*
 * Pairs a contact-access flag, kept as text, with a list of ClarifyListData entries. The flag and
 * the list are set separately, and the getters return the stored references unchanged.
 */
package com.belsabex.android.data.ztbiao;

import java.io.Serializable;
import java.util.List;

public class ClarifyListBean implements Serializable
{
    /**
     * 联系方式(0:无法查看，1:可以查看)
     */
    private String access;

    private List<ClarifyListData> clarifyListData;

    public String getAccess() {
        return access;
    }

    public List<ClarifyListData> getClarifyListData() {
        return clarifyListData;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public void setClarifyListData(List<ClarifyListData> clarifyListData) {
        this.clarifyListData = clarifyListData;
    }
}
