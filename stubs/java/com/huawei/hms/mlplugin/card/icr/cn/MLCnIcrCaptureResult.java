package com.huawei.hms.mlplugin.card.icr.cn;

/**
 * Stand-in for Huawei ML Kit's MLCnIcrCaptureResult (not served here): the fields read from an ID card.
 */
public class MLCnIcrCaptureResult {
    public String name;
    public String idNum;
}
