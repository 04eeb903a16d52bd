package com.belsabex.android.data.ztbiao;

import java.io.Serializable;

import lombok.Data;

/**
 * Address of a tender document to download.
 */
@Data
public class DownloadData implements Serializable {
    private String url;
}
