/*
 * Holds two image strings, image and viewImage, each read and written independently; nothing links
 * them, so updating one leaves the other as it was.
 */
package com.belsabex.android.data.ztbiao;

import java.io.Serializable;

public class PaymentVoucherData implements Serializable {

    /**
     * image : baoming
     */

    private String image;
    private String viewImage;

    public String getImage() {
        return image;
    }

    public String getViewImage() {
        return viewImage;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setViewImage(String viewImage) {
        this.viewImage = viewImage;
    }
}
