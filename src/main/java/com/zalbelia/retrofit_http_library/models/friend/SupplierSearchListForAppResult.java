/*
 * Holds a supplier search response: the inherited base result fields plus a DataBean with a count
 * string and a list of entries, each giving a company name and id and a contact's name and mobile.
 */
package com.zalbelia.retrofit_http_library.models.friend;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

@Data
public class SupplierSearchListForAppResult extends BaseHttpResult {


    private DataBean data;


    @Data
    public static class DataBean {

        /**
         * The count is a String kept apart from the list, and nothing in this class ties it to the
         * list's size.
         */
        private String count;


        private List<DataBean1> data;


        @Data
        public static class DataBean1 {

            private String company_name;

            private String company_id;

            private String real_name;

            private String user_mobile;
        }
    }
}
