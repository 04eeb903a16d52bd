package com.huawei.hms.mlplugin.card.bcr;

/**
 * Stand-in for Huawei ML Kit's MLBcrCaptureFactory (not served here): makes bank card captures.
 */
public class MLBcrCaptureFactory {
    private static final MLBcrCaptureFactory INSTANCE = new MLBcrCaptureFactory();

    public static MLBcrCaptureFactory getInstance() {
        return INSTANCE;
    }

    public MLBcrCapture getBcrCapture(MLBcrCaptureConfig config) {
        return new MLBcrCapture(config);
    }
}
