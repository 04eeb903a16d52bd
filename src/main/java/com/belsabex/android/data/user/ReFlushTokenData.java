package com.belsabex.android.data.user;

import java.io.Serializable;

import lombok.Data;

/**
 * The renewed login token.
 */
@Data
public class ReFlushTokenData implements Serializable {
    private String token;
}
