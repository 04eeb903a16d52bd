package com.belsabex.android.data.user;

import java.io.Serializable;

import lombok.Data;

/**
 * Token that authorises a big-file upload.
 */
@Data
public class FileTokenData implements Serializable {
    private String token;
}
