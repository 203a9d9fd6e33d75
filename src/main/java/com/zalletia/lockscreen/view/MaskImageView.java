/*
 * Draws a translucent background image across the view with one of sixteen shape images punched
 * out of its centre, so what lies beneath shows through the shape. setUp decodes the background
 * once; onDraw scales it to the view size into a working bitmap, cuts the current shape out of
 * that bitmap through a second canvas, then paints the result. changeMask advances a wrapping
 * index and drops both working bitmaps, so the next onDraw rebuilds from the untouched background
 * before cutting the new shape.
 */
package com.zalletia.lockscreen.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PorterDuff;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.zalletia.lockscreen.R;

public class MaskImageView extends View {

    /**
     * Used as mBgPaint's colour; because the final bitmap is drawn with that paint, its alpha of
     * 0xaa (170 of 255) makes the whole layer partly transparent.
     */
    private int mBgColor = 0xaa000000;
    private int mMaskColor = Color.WHITE;
    private Paint mBgPaint;
    private Paint mMaskPaint;
    /**
     * Working copy of the background at the view's size with the shape cut into it; null until the
     * first onDraw and again after each changeMask.
     */
    private Bitmap mBitmap;
    private Bitmap mMaskBitmap;
    private Bitmap mMaskBgBitmap;
    private Canvas mCanvas;
    private int mMaskIndex = 0;

    private View srcView;

    private static final int[] MASK_IMAGES = {
            R.drawable.shap_layout_image1,
            R.drawable.shap_layout_image2,
            R.drawable.shap_layout_image3,
            R.drawable.shap_layout_image4,
            R.drawable.shap_layout_image5,
            R.drawable.shap_layout_image6,
            R.drawable.shap_layout_image7,
            R.drawable.shap_layout_image8,
            R.drawable.shap_layout_image9,
            R.drawable.shap_layout_image10,
            R.drawable.shap_layout_image11,
            R.drawable.shap_layout_image12,
            R.drawable.shap_layout_image13,
            R.drawable.shap_layout_image14,
            R.drawable.shap_layout_image15,
            R.drawable.shap_layout_image16
    };

    private static final PorterDuff.Mode[] MODES = {
            Mode.ADD,
            Mode.CLEAR,
            Mode.DARKEN,
            Mode.DST,
            Mode.DST_ATOP,
            Mode.DST_IN,
            Mode.DST_OUT,
            Mode.DST_OVER,
            Mode.LIGHTEN,
            Mode.MULTIPLY,
            Mode.OVERLAY,
            Mode.SCREEN,
            Mode.SRC,
            Mode.SRC_ATOP,
            Mode.SRC_IN,
            Mode.SRC_OUT,
            Mode.SRC_OVER,
            Mode.XOR
    };


    public MaskImageView(Context context) {
        this(context, null);
    }


    public MaskImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public MaskImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }


    public void setSrcView(View srcView) {
        this.srcView = srcView;
    }


    public Bitmap getMaskBitmap() {
        return mMaskBitmap;
    }

    private void setUp() {
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setAntiAlias(true);
        mBgPaint.setColor(mBgColor);

        mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMaskPaint.setAntiAlias(true);
        mMaskPaint.setStrokeWidth(3.0f);
        mMaskPaint.setStyle(Style.FILL_AND_STROKE);
        mMaskPaint.setColor(mMaskColor);
        mMaskPaint.setAlpha(0xff);

        // Kept unscaled for the view's lifetime so mBitmap can be rebuilt after every shape
        // change; copy with true gives a mutable ARGB_8888 bitmap.
        mMaskBgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_shape_bg)
                            .copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Built here rather than in setUp because the view's width and height are only known after
        // layout.
        if(mBitmap == null){
            mBitmap = Bitmap.createScaledBitmap(mMaskBgBitmap, getWidth(), getHeight(), true);
            mCanvas = new Canvas(mBitmap);
        }
        if(mMaskBitmap == null){
            if(mMaskIndex < MASK_IMAGES.length){
                mMaskBitmap = getChangeMaskBitmap();
            }
        }
        // The shape is cut into mBitmap first, so the draw below already shows it.
        onDrawMask();
        canvas.drawBitmap(mBitmap, 0, 0, mBgPaint);
    }

    private void onDrawMask() {
        if (mMaskBitmap != null) {
            // Punch the centred mask shape out of the background bitmap
            mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            // For a 1080x1920 view and a 400x400 shape, left = 540 - 200 = 340 and top = 960 - 200
            // = 760; a shape larger than the view gets negative offsets and is clipped.
            int left = getWidth()/2 - mMaskBitmap.getWidth()/2;
            int top = getHeight()/2 - mMaskBitmap.getHeight()/2;
            mCanvas.drawBitmap(mMaskBitmap, left, top, mMaskPaint);
        }
    }


    public void getMaskImage() {
        int top = srcView.getTop();
        int left = srcView.getLeft();
        int bottom = srcView.getBottom();
        int right = srcView.getRight();
        int width = srcView.getWidth();
        int height = srcView.getHeight();
    }


    public void changeMask(){
        // From the last index 15 the increment gives 16, which equals the array length, so it
        // wraps to 0.
        mMaskIndex++;
        if(mMaskIndex >= MASK_IMAGES.length){
            mMaskIndex = 0;
        }
        if(mMaskBitmap != null && !mMaskBitmap.isRecycled()){
            mMaskBitmap.recycle();
            mMaskBitmap = null;
        }
        // mBitmap is dropped too because the old shape is already cut into it; onDraw then
        // rescales a fresh copy from mMaskBgBitmap.
        if(mBitmap != null && !mBitmap.isRecycled()){
            mBitmap.recycle();
            mBitmap = null;
        }
        mMaskBitmap = getChangeMaskBitmap();
        invalidate();
    }


    private Bitmap getChangeMaskBitmap(){
        if(mMaskIndex < MASK_IMAGES.length){
            return BitmapFactory.decodeResource(getResources(), MASK_IMAGES[mMaskIndex])
                    .copy(Bitmap.Config.ARGB_8888, true);
        }
        return null;
    }


}
