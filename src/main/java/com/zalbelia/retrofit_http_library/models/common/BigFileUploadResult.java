package com.zalbelia.retrofit_http_library.models.common;

import lombok.Data;

/**
 * Answer of the upload host (group1/upload) for a big-file check: the stored file's url and path,
 * without the code/msg envelope.
 */
@Data
public class BigFileUploadResult {
    private String url;
    private String path;
}
