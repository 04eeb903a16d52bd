/*
 * Lombok's @Data supplies getters, setters, equals, hashCode and toString for these seven string
 * fields, each null until set.
 */
package com.belsabex.android.data.ztbiao;

import java.io.Serializable;

import lombok.Data;

/**
 * One third-party bidding notice in the list.
 */
@Data
public class ThirdbidListData implements Serializable {
    private String id;
    private String name;
    private String project;
    private String type_name;
    private String province_name;
    private String bid_company;
    private String release_time_format;
}
