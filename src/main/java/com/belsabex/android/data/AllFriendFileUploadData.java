/*
 * Holds one named upload group: a name, a remark, a list of FriendFileUploadData entries and the
 * extList entries typed from ApplyDemandInfoForAppResult. The single constructor fills all four
 * fields, and the getters and setters read or replace them without checks or copies. A list passed
 * in is the same object later returned, so changes the caller makes to it show through the
 * getters.
 */
package com.belsabex.android.data;

import com.zalbelia.retrofit_http_library.models.friend.ApplyDemandInfoForAppResult;

import java.io.Serializable;
import java.util.List;

public class AllFriendFileUploadData implements Serializable {
    /**
     * extList : []
     * name : 文件1
     * remark : 文件1备注
     */
    private String name;
    private String remark;
    /**
     * This field is reached only through getFriendFileUploadData and setFriendFileUploadData,
     * whose names differ from the field's, so a rename here does not carry over to them.
     */
    private List<FriendFileUploadData> files;
    private List<ApplyDemandInfoForAppResult.DataBean.RequirementInfoBean.ExtDataBean.ExtListBean> extList;

    /**
     * Arguments come in a different order from the fields: extList first, files last.
     */
    public AllFriendFileUploadData(List<ApplyDemandInfoForAppResult.DataBean.RequirementInfoBean.ExtDataBean.ExtListBean> extList, String name, String remark, List<FriendFileUploadData> files) {
        this.extList = extList;
        this.name = name;
        this.remark = remark;
        this.files = files;
    }

    public List<ApplyDemandInfoForAppResult.DataBean.RequirementInfoBean.ExtDataBean.ExtListBean> getExtList() {
        return extList;
    }

    public void setExtList(List<ApplyDemandInfoForAppResult.DataBean.RequirementInfoBean.ExtDataBean.ExtListBean> extList) {
        this.extList = extList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<FriendFileUploadData> getFriendFileUploadData() {
        return files;
    }

    public void setFriendFileUploadData(List<FriendFileUploadData> files) {
        this.files = files;
    }
}
