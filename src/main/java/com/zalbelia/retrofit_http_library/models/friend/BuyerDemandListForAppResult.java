/*
 * Response model whose data is a flat list of entries made only of string fields.
 */
package com.zalbelia.retrofit_http_library.models.friend;

import com.zalbelia.retrofit_http_library.base.BaseHttpResult;

import java.util.List;

import lombok.Data;

@Data
public class BuyerDemandListForAppResult extends BaseHttpResult {


    /**
     * Unlike the audit result, there is no count wrapper here; the list sits directly under data.
     */
    private List<DataBean> data;

    @Data
    public static class DataBean {

        private String id;
        private String title;
        private String status;
        private String status_text;
        private String is_limit;
    }
}
