package com.belsabex.android.data.user;

import java.io.Serializable;

import lombok.Data;

/**
 * Id of the user the registration created.
 */
@Data
public class AddUserPostData implements Serializable {
    private String user_id;
}
