/*
 * Holds one named upload group for an invitation: a name, a remark, FriendFileUploadData files,
 * extList entries typed from InvitationDetailForAppResult, and a notNeed flag. The constructor
 * takes all five values, and the getters and setters read or replace them without checks or
 * copies. Apart from that fifth field and the InvitationDetailForAppResult element type, the
 * layout matches AllFriendFileUploadData, but the two types are unrelated and one cannot stand in
 * for the other.
 */
package com.belsabex.android.data;

import com.zalbelia.retrofit_http_library.models.friend.InvitationDetailForAppResult;

import java.io.Serializable;
import java.util.List;

public class AllFriendOperationFileUploadData implements Serializable {


    /**
     * extList : []
     * name : 写
     * remark : 写
     */

    private String name;
    private String remark;
    /**
     * Exposed as getFriendFileUploadData and setFriendFileUploadData, not under this field's own
     * name.
     */
    private List<FriendFileUploadData> files;
    private List<InvitationDetailForAppResult.DataBean.RequirementInfoBean.ExtDataBean.ExtListBean> extList;
    /**
     * This flag is kept as text, not a boolean, and nothing here limits its values; unset means
     * null.
     */
    private String notNeed;// 不需要

    /**
     * Argument order differs from field order: extList comes first, and notNeed comes last after
     * files.
     */
    public AllFriendOperationFileUploadData(List<InvitationDetailForAppResult.DataBean.RequirementInfoBean.ExtDataBean.ExtListBean> extList, String name, String remark, List<FriendFileUploadData> files, String notNeed) {
        this.extList = extList;
        this.name = name;
        this.remark = remark;
        this.files = files;
        this.notNeed = notNeed;
    }


    public List<InvitationDetailForAppResult.DataBean.RequirementInfoBean.ExtDataBean.ExtListBean> getExtList() {
        return extList;
    }

    public void setExtList(List<InvitationDetailForAppResult.DataBean.RequirementInfoBean.ExtDataBean.ExtListBean> extList) {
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

    public String getNotNeed() {
        return notNeed;
    }

    public void setNotNeed(String notNeed) {
        this.notNeed = notNeed;
    }
}
