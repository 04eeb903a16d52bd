package com.belsabex.android.homePage.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A selectable area: its name and code.
 */
@Data
public class CityBean implements Serializable {
    private String name;
    private String code;
}
