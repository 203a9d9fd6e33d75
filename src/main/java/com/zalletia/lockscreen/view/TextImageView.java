/*
 * Draws one text gesture point: a stroked circle and centred text share mTextColor, with an
 * optional glow drawn as a text shadow. Every setter stores its value and calls invalidate, and
 * onDraw applies them all.
 */
package com.zalletia.lockscreen.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 文字手势点：圆圈中间一段文字，可设颜色、大小和荧光
 */
public class TextImageView extends View {

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mMessage = "";
    private int mTextColor = Color.WHITE;
    private int mShadowColor = Color.WHITE;
    private float mShadowRadius;
    private boolean isShadow;

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(4);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(80);
    }

    public void setMessage(String message) {
        // null becomes "" so drawText always gets a string.
        mMessage = message == null ? "" : message;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    public void setTextShadowColor(int color) {
        mShadowColor = color;
        invalidate();
    }

    public void setTextShadowRadius(float radius) {
        mShadowRadius = radius;
        invalidate();
    }

    public void setTextSize(float size) {
        mTextPaint.setTextSize(size);
        invalidate();
    }

    public void setShadow(boolean isShadow) {
        this.isShadow = isShadow;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mCirclePaint.setColor(mTextColor);
        // The stroke of width 4 is centred on the path, so shrinking the radius by 4 keeps the
        // whole ring inside the view.
        canvas.drawCircle(cx, cy, Math.min(cx, cy) - 4, mCirclePaint);
        mTextPaint.setColor(mTextColor);
        if (isShadow) {
            // A shadow radius of 0 would remove the shadow layer, so the radius is doubled and
            // kept at least 1: 0.3 gives 1, 5 gives 10.
            mTextPaint.setShadowLayer(Math.max(1, mShadowRadius * 2), 0, 0, mShadowColor);
        } else {
            mTextPaint.clearShadowLayer();
        }
        // ascent is negative, so this moves the baseline down by half the text height: ascent -74
        // and descent 20 put it at cy + 27, centring the glyphs.
        canvas.drawText(mMessage, cx, cy - (mTextPaint.ascent() + mTextPaint.descent()) / 2, mTextPaint);
    }
}
