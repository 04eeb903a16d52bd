package com.huawei.hms.mlplugin.card.bcr;

/**
 * Stand-in for Huawei ML Kit's MLBcrCaptureResult (not served here): the number read from a bank card.
 */
public class MLBcrCaptureResult {
    private final String number;

    public MLBcrCaptureResult(String number) {
        this.number = number;
    }

    public String getNumber() {
        return number;
    }
}
