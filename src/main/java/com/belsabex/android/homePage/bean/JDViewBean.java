package com.belsabex.android.homePage.bean;

import lombok.Data;

/**
 * One scrolling headline of the home header.
 */
@Data
public class JDViewBean {
    private String title;

    public JDViewBean(String title) {
        this.title = title;
    }
}
