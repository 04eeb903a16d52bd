package com.huawei.hms.mlplugin.card.bcr;

/**
 * Stand-in for Huawei ML Kit's MLBcrCaptureConfig (not served here): the screen orientation of a capture.
 */
public class MLBcrCaptureConfig {
    private final int orientation;

    private MLBcrCaptureConfig(int orientation) {
        this.orientation = orientation;
    }

    /** Builds a config. */
    public static class Factory {
        private int orientation;

        public Factory setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public MLBcrCaptureConfig create() {
            return new MLBcrCaptureConfig(orientation);
        }
    }
}
