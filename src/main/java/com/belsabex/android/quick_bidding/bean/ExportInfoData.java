package com.belsabex.android.quick_bidding.bean;

import lombok.Data;

/**
 * Progress of an export task as pushed to the inquiry screen.
 */
@Data
public class ExportInfoData {
    private String pro;
    private String name;
}
