/*
 * Draws the view's drawable clipped to a rectangle with rounded corners, using four boolean styled
 * attributes read once in init. onDraw renders the drawable to a bitmap and uses it as the shader
 * for two lazily created paints. Inside an offscreen layer it draws a rounded rectangle with one
 * paint, then draws a corner square with the other for each flag that is false.
 */
package com.belsabex.android.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.belsabex.android.R;

/**
 * 四个角分别圆角效果的 ImageView。
 */
public class RectRoundedImageView extends AppCompatImageView
{
	private Paint paint;
	private Paint maskPaint;
	private boolean squareTopLeft;
	private boolean squareTopRight;
	private boolean squareBottomLeft;
	private boolean squareBottomRight;

	public RectRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	public RectRoundedImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context, attrs);
	}

	public RectRoundedImageView(Context context)
	{
		this(context, null);
	}

	private void init(Context context, AttributeSet attrs)
	{
		// Each flag defaults to false when its attribute is not given, and the TypedArray is
		// recycled once all four are read.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RectRoundedImageView);
		squareTopLeft = array.getBoolean(R.styleable.RectRoundedImageView_square_top_left, false);
		squareTopRight = array.getBoolean(R.styleable.RectRoundedImageView_square_top_right, false);
		squareBottomLeft = array.getBoolean(R.styleable.RectRoundedImageView_square_bottom_left, false);
		squareBottomRight = array.getBoolean(R.styleable.RectRoundedImageView_square_bottom_right, false);
		array.recycle();
	}

	public Bitmap toBitmap(Drawable drawable)
	{
		// The bitmap takes the drawable's intrinsic size, so both dimensions must be positive;
		// onDraw checks this before calling.
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	public void initPaints(Drawable drawable)
	{
		paint = new Paint();
		paint.setAntiAlias(true);

		maskPaint = new Paint();
		// DST_ATOP with the same image shader keeps existing pixels where it draws over them and
		// fills in the image where the layer is still transparent, which restores the cut-away
		// corner area.
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
		maskPaint.setAntiAlias(true);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		Drawable drawable = getDrawable();
		if (drawable == null)
		{
			return;
		}
		// Drawables without an intrinsic size, such as colours that report -1, leave nothing
		// drawn.
		if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0)
		{
			int width = getWidth();
			int height = getHeight();


			if (paint == null)
			{
				initPaints(drawable);
			}

			Bitmap bitmap = toBitmap(drawable);
			BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

			paint.setShader(shader);
			maskPaint.setShader(shader);

			// 矩形图形。
			RectF rect = new RectF(0, 0, width, height);

			// The offscreen layer confines the mask paint's blending to this view's own pixels
			// until restoreToCount composites it.
			int saveCount = canvas.saveLayer(rect, null, Canvas.ALL_SAVE_FLAG);
			// 绘制实际为 rect 的圆角。
			canvas.drawRoundRect(rect, 60, 60, paint);

			// 直角实现（向 ImageView 的 rect 中覆盖直角图形）。

			if (!squareTopLeft)
			{
				// 左上角。
				canvas.drawRect(0, 0, 60, 60, maskPaint);
			}
			// Corner squares are 60 by 60 pixels, matching the rounded-rectangle radius; on a 200
			// by 100 view the top-right one spans x 140 to 200 and y 0 to 60.
			if (!squareTopRight)
			{
				// 右上角。
				canvas.drawRect(rect.right - 60, 0, rect.right, 60, maskPaint);
			}

			if (!squareBottomLeft)
			{
				// 左下角。
				canvas.drawRect(0, rect.bottom - 60, 60, rect.bottom, maskPaint);
			}
			if (!squareBottomRight)
			{
				// 右下角。
				canvas.drawRect(rect.right - 60, rect.bottom - 60, rect.right, rect.bottom, maskPaint);
			}

			canvas.restoreToCount(saveCount);
		}
	}

}
