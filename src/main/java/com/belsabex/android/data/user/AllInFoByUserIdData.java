/*
 * Gathers one user's info bean, a buyer_grade string, and lists of member and role beans from
 * AllInFoByUserIdResult into a single Serializable holder. Each part is set and read on its own
 * and is null until set.
 */
package com.belsabex.android.data.user;

import com.zalbelia.retrofit_http_library.models.user.AllInFoByUserIdResult;

import java.io.Serializable;
import java.util.List;

public class AllInFoByUserIdData implements Serializable {

    /**
     * user_info is a single bean while member_info and role_info are lists, so one user can carry
     * several member or role entries; the lists are stored by reference, not copied.
     */
    private AllInFoByUserIdResult.DataBean.UserInfoBean user_info;
    private String buyer_grade;
    private List<AllInFoByUserIdResult.DataBean.MemberInfoBean> member_info;
    private List<AllInFoByUserIdResult.DataBean.RoleInfoBean> role_info;

    public String getBuyer_grade() {
        return buyer_grade;
    }

    public List<AllInFoByUserIdResult.DataBean.MemberInfoBean> getMember_info() {
        return member_info;
    }

    public List<AllInFoByUserIdResult.DataBean.RoleInfoBean> getRole_info() {
        return role_info;
    }

    public AllInFoByUserIdResult.DataBean.UserInfoBean getUser_info() {
        return user_info;
    }

    public void setBuyer_grade(String buyer_grade) {
        this.buyer_grade = buyer_grade;
    }

    public void setMember_info(List<AllInFoByUserIdResult.DataBean.MemberInfoBean> member_info) {
        this.member_info = member_info;
    }

    public void setRole_info(List<AllInFoByUserIdResult.DataBean.RoleInfoBean> role_info) {
        this.role_info = role_info;
    }

    public void setUser_info(AllInFoByUserIdResult.DataBean.UserInfoBean user_info) {
        this.user_info = user_info;
    }

}
