/*
 * Sizes the frame to the largest 480:640 (3:4) box that fits the space its parent offers, then
 * measures its children against that exact box. When the width-derived height would overflow, the
 * height is capped and the width shrinks to match.
 */
package com.belsabex.android.user.face;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 修复比例的竖屏容器
 */
public class FixedAspectRatioFrameLayout extends FrameLayout {

	private int baseWidth = 480;
	private int baseHeight = 640;

	public FixedAspectRatioFrameLayout(Context context) {
		super(context);
	}

	public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FixedAspectRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int imageHeight = widthSize * baseHeight/baseWidth;


		// Example: offered 1080 by 1200 gives a height of 1080*640/480 = 1440, which exceeds 1200,
		// so the height becomes 1200 and the width 1200*480/640 = 900.
		if (imageHeight > heightSize) {
			imageHeight = heightSize;
			widthSize = imageHeight * baseWidth/baseHeight;
		}
		
		widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
		heightMeasureSpec = MeasureSpec.makeMeasureSpec(imageHeight, MeasureSpec.EXACTLY);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
}
