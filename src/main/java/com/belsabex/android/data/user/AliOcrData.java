/*
 * Pairs an image string with a nested ConfigureData of four boolean options and a size string;
 * both are stored and returned unchanged and are null until set.
 */
package com.belsabex.android.data.user;

import java.io.Serializable;

public class AliOcrData implements Serializable {
    private ConfigureData configure;
    /**
     * The image is held as a String, not as bytes, so any conversion of picture data must happen
     * before setImage is called.
     */
    private String image;

    public ConfigureData getConfigure() {
        return configure;
    }

    public String getImage() {
        return image;
    }

    public void setConfigure(ConfigureData configure) {
        this.configure = configure;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Static nested, so it is built on its own and attached with setConfigure; it is Serializable
     * so that the outer object can serialize it too.
     */
    public static class ConfigureData implements Serializable {
        /**
         * The four booleans default to false, so an option that is never set reads as off rather
         * than null.
         */
        private boolean output_keypoints;
        private boolean skip_detection;
        private boolean output_prob;
        private boolean without_predicting_direction;
        /**
         * min_size is a String, not a number, and unlike the flags it stays null until set.
         */
        private String min_size;

        public boolean isOutput_keypoints() {
            return output_keypoints;
        }

        public boolean isSkip_detection() {
            return skip_detection;
        }

        public boolean isOutput_prob() {
            return output_prob;
        }

        public boolean isWithout_predicting_direction() {
            return without_predicting_direction;
        }

        public String getMin_size() {
            return min_size;
        }

        public void setOutput_keypoints(boolean output_keypoints) {
            this.output_keypoints = output_keypoints;
        }

        public void setSkip_detection(boolean skip_detection) {
            this.skip_detection = skip_detection;
        }

        public void setOutput_prob(boolean output_prob) {
            this.output_prob = output_prob;
        }

        public void setWithout_predicting_direction(boolean without_predicting_direction) {
            this.without_predicting_direction = without_predicting_direction;
        }

        public void setMin_size(String min_size) {
            this.min_size = min_size;
        }
    }
}
