package com.belsabex.android.main.upload_demo;

import java.io.Serializable;

import lombok.Data;

/**
 * A file picked for upload: stored name and the name the user sees.
 */
@Data
public class NearFileBean implements Serializable {
    private String fileName;
    private String fileRealName;
}
