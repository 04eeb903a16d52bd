package com.belsabex.android.homePage.bean;

import lombok.Data;

/**
 * The province and city picked in the city popup.
 */
@Data
public class SelectAddCityBean {
    private int code;
    private String name;
    private int cityCode;
    private String cityName;
}
