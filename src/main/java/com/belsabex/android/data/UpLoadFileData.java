package com.belsabex.android.data;

import java.io.Serializable;

import lombok.Data;

/**
 * Path of an uploaded file on the file server.
 */
@Data
public class UpLoadFileData implements Serializable {
    private String path;
}
