package com.belsabex.android.data;

import java.io.Serializable;

import lombok.Data;

/**
 * Id of the quote log entry the server created.
 */
@Data
public class BuyQuoteAddLogData implements Serializable {
    private String logId;
}
