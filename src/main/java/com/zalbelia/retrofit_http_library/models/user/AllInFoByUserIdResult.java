package com.zalbelia.retrofit_http_library.models.user;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Answer of user/getAllInFoByUserId: the user, roles and memberships.
 */
@Data
public class AllInFoByUserIdResult extends BaseHttpResult {
    private DataBean data;

    /**
     * The user's data; the user centre passes its parts on in a Serializable.
     */
    @Data
    public static class DataBean {
        private CompanyInfoBean company_info;
        private List<RoleInfoBean> role_info;
        private UserInfoBean user_info;
        private List<MemberInfoBean> member_info;

        @Data
        public static class CompanyInfoBean {
            private String buyer_grade;
        }

        /**
         * No member is read.
         */
        @Data
        public static class RoleInfoBean implements Serializable {
        }

        @Data
        public static class UserInfoBean implements Serializable {
            private String real_name;
            private String user_mobile;
            private String user_email;
        }

        /**
         * No member is read.
         */
        @Data
        public static class MemberInfoBean implements Serializable {
        }
    }
}
