package com.huawei.hms.mlplugin.card.icr.cn;

/**
 * Stand-in for Huawei ML Kit's MLCnIcrCaptureConfig (not served here): which side of the card, and the screen
 * orientation of a capture.
 */
public class MLCnIcrCaptureConfig {
    private final boolean front;
    private final int orientation;

    private MLCnIcrCaptureConfig(boolean front, int orientation) {
        this.front = front;
        this.orientation = orientation;
    }

    /** Builds a config. */
    public static class Factory {
        private boolean front = true;
        private int orientation;

        public Factory setFront(boolean front) {
            this.front = front;
            return this;
        }

        public Factory setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public MLCnIcrCaptureConfig create() {
            return new MLCnIcrCaptureConfig(front, orientation);
        }
    }
}
