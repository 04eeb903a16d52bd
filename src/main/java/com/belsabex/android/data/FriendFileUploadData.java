package com.belsabex.android.data;

import java.io.Serializable;

import lombok.Data;

/**
 * A named file of a supplier-circle requirement: display name and stored path.
 */
@Data
public class FriendFileUploadData implements Serializable {
    private String name;
    private String path;

    public FriendFileUploadData(String name, String path) {
        this.name = name;
        this.path = path;
    }
}
