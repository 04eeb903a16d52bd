package com.belsabex.android.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The face-capture screen's camera surface. The preview is drawn on its holder; setMaskSize sets
 * the size of the framed area the face is to fill.
 */
public class OcrFaceMaskSurfaceView extends SurfaceView {

    public OcrFaceMaskSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sizes the view to the mask area, in pixels. */
    public void setMaskSize(int width, int height) {
        getLayoutParams().width = width;
        getLayoutParams().height = height;
        requestLayout();
    }
}
