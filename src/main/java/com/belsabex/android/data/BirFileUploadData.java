package com.belsabex.android.data;

import java.io.Serializable;

import lombok.Data;

/**
 * Result of a big-file upload check: the stored file's url and path.
 */
@Data
public class BirFileUploadData implements Serializable {
    private String url;
    private String path;
}
