package com.huawei.hms.mlplugin.card.icr.cn;

/**
 * Stand-in for Huawei ML Kit's MLCnIcrCaptureFactory (not served here): makes ID card captures.
 */
public class MLCnIcrCaptureFactory {
    private static final MLCnIcrCaptureFactory INSTANCE = new MLCnIcrCaptureFactory();

    public static MLCnIcrCaptureFactory getInstance() {
        return INSTANCE;
    }

    public MLCnIcrCapture getIcrCapture(MLCnIcrCaptureConfig config) {
        return new MLCnIcrCapture(config);
    }
}
