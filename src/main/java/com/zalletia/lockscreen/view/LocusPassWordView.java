/*
 * Draws a 3x3 gesture pad and turns one stroke into a digit string. Touch events add the point
 * under the finger to mSelected, onDraw joins those points with lines and draws focus or normal
 * images over them, and on lift the indexes are joined and passed to OnCompleteListener. Images,
 * scale, line width, alpha and colour are read from SharedPreferencesHelper in setTextImage, which
 * the constructor calls, so the helper must be built before the view is inflated.
 */
package com.zalletia.lockscreen.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.app.AppContact;
import com.zalletia.lockscreen.utils.MathUtil;
import com.zalletia.lockscreen.utils.SharedPreferencesHelper;

import java.util.ArrayList;

/**
 * 3x3 手势密码盘。点的图片取自数据目录（文字或图片，按 isPasswordMsg），没有时用默认图；
 * 缩放、线宽、透明度和颜色取自设置。画完一笔后把经过的点序号（0-8）拼成密码回调。
 */
public class LocusPassWordView extends View {

    /**
     * Point indexes for the line-settings preview: across the top row, through the centre, then
     * across the bottom row, drawing a Z.
     */
    private static final int[] LINE_SET_SAMPLE = new int[]{0, 1, 2, 4, 6, 7, 8};
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Centre x and y per point; index i sits in column i % 3 and row i / 3, filled in
     * onSizeChanged.
     */
    private final float[][] mPoints = new float[9][2];
    private final RectF mPointRect = new RectF();
    /**
     * Points in the order touched, without repeats; this order is the password.
     */
    private final ArrayList<Integer> mSelected = new ArrayList<>();
    private Bitmap mNormalBitmap;
    private Bitmap mFocusBitmap;
    private boolean isTextImage;
    private float mScale = 1.0f;
    private int mLineColor;
    private int mLineAlpha;
    private float mRadius;
    /**
     * -1 means no finger is down, so onDraw skips the line that follows the finger.
     */
    private float mMoveX = -1;
    private float mMoveY = -1;
    private boolean isTouchEnable = true;
    private boolean isError;
    private boolean isLineSetView;
    private OnCompleteListener mOnCompleteListener;

    /**
     * Posted by markError so a wrong gesture clears itself after the delay.
     */
    private final Runnable mClearRunnable = new Runnable() {
        @Override
        public void run() {
            clearPassword();
        }
    };

    public LocusPassWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
        setTextImage(SharedPreferencesHelper.getInstance().getBoolean("isPasswordMsg"));
    }

    /**
     * 选择文字或图片手势点，并重新读取图片、缩放和线条设置
     */
    public void setTextImage(boolean isTextImage) {
        this.isTextImage = isTextImage;
        SharedPreferencesHelper helper = SharedPreferencesHelper.getInstance();
        mNormalBitmap = loadBitmap(isTextImage ? "lockTextNormal.png" : "lockNormal.png",
                isTextImage ? R.drawable.ic_img_text_default_left_image : R.drawable.ic_default_normal_image);
        mFocusBitmap = loadBitmap(isTextImage ? "lockTextFocus.png" : "lockFocus.png",
                isTextImage ? R.drawable.ic_img_text_default_right_image : R.drawable.ic_default_focus_image);
        mScale = helper.getFloat(isTextImage ? "passwordTextImageScale" : "passwordImageScale", 1.0f);
        mLinePaint.setStrokeWidth(helper.getInt("passwordLineWidth", 8));
        mLineAlpha = helper.getInt("passwordLineAlpha", 255);
        // The default 13 is an index into COLOR_PLATE_COLOR, like the stored value, not a colour
        // itself.
        mLineColor = getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[helper.getInt("passwordLineColor", 13)]);
        invalidate();
    }

    private Bitmap loadBitmap(String fileName, int defaultRes) {
        // With no data root path the file lookup is skipped; a missing or undecodable file falls
        // back to the bundled drawable.
        Bitmap bitmap = AppContact.FILE_DATA_ROOT_PATH == null ? null
                : BitmapFactory.decodeFile(AppContact.FILE_DATA_ROOT_PATH + fileName);
        return bitmap != null ? bitmap : BitmapFactory.decodeResource(getResources(), defaultRes);
    }

    public void setScale(float scale) {
        mScale = scale;
        invalidate();
    }

    public void setLineWidth(int lineWidth) {
        mLinePaint.setStrokeWidth(lineWidth);
        invalidate();
    }

    public void setLineAlpha(int lineAlpha) {
        mLineAlpha = lineAlpha;
        invalidate();
    }

    public void setLineColor(int lineColor) {
        mLineColor = lineColor;
        invalidate();
    }

    /**
     * 线条设置页：固定显示一条示例路径，不响应触摸
     */
    public void setLineSetView(boolean isLineSetView) {
        this.isLineSetView = isLineSetView;
        // Clearing first drops any drawn gesture, so the preview shows only the sample.
        mSelected.clear();
        if (isLineSetView) {
            for (int index : LINE_SET_SAMPLE) {
                mSelected.add(index);
            }
        }
        invalidate();
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        mOnCompleteListener = onCompleteListener;
    }

    public void enableTouch() {
        isTouchEnable = true;
    }

    public void disableTouch() {
        isTouchEnable = false;
    }

    public void clearPassword() {
        // Removing the pending clear keeps an earlier markError timer from wiping a gesture the
        // user has just started.
        removeCallbacks(mClearRunnable);
        isError = false;
        mSelected.clear();
        mMoveX = mMoveY = -1;
        invalidate();
    }

    /**
     * 以错误颜色显示当前手势，time 毫秒后清除
     */
    public void markError(long time) {
        isError = true;
        invalidate();
        // Reposting replaces any earlier timer, so only the last markError delay counts.
        removeCallbacks(mClearRunnable);
        postDelayed(mClearRunnable, time);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The pad is the largest centred square: at 900x1200 the side is 900, cell 300, top 150,
        // point 4 sits at (450, 600) and mRadius is 75.
        float side = Math.min(w, h);
        float cell = side / 3;
        float left = (w - side) / 2;
        float top = (h - side) / 2;
        for (int i = 0; i < 9; i++) {
            mPoints[i][0] = left + cell * (i % 3) + cell / 2;
            mPoints[i][1] = top + cell * (i / 3) + cell / 2;
        }
        mRadius = cell / 4;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touches to other views while touch is disabled or in preview
        // mode.
        if (!isTouchEnable || isLineSetView) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // No break: a down clears the old gesture, then falls into the move case so the
                // first point touched is recorded.
                clearPassword();
            case MotionEvent.ACTION_MOVE:
                mMoveX = event.getX();
                mMoveY = event.getY();
                int index = findPoint(mMoveX, mMoveY);
                // Only points under the finger count; going from 0 to 2 without touching 1 gives
                // "02", not "012".
                if (index >= 0 && !mSelected.contains(index)) {
                    mSelected.add(index);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                mMoveX = mMoveY = -1;
                invalidate();
                // A lift with no points reports nothing; the Z sample would report "0124678".
                if (!mSelected.isEmpty() && mOnCompleteListener != null) {
                    StringBuilder password = new StringBuilder();
                    for (int selected : mSelected) {
                        password.append(selected);
                    }
                    mOnCompleteListener.onComplete(password.toString());
                }
                return true;
            default:
                return true;
        }
    }

    private int findPoint(float x, float y) {
        // Never smaller than mRadius, so shrunken images keep their hit area; at scale 1.5 with
        // mRadius 75 it is 112.5. Neighbours are 4 × mRadius apart, so areas overlap only above
        // scale 2, where the lower index wins.
        float radius = mRadius * Math.max(mScale, 1.0f);
        for (int i = 0; i < 9; i++) {
            if (MathUtil.distance(x, y, mPoints[i][0], mPoints[i][1]) <= radius) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setColor also sets the alpha, so setAlpha must follow it or the stored alpha would be
        // lost.
        mLinePaint.setColor(isError ? Color.RED : mLineColor);
        mLinePaint.setAlpha(mLineAlpha);
        for (int i = 1; i < mSelected.size(); i++) {
            float[] from = mPoints[mSelected.get(i - 1)];
            float[] to = mPoints[mSelected.get(i)];
            canvas.drawLine(from[0], from[1], to[0], to[1], mLinePaint);
        }
        // Rubber band from the last point to the finger while a finger is down.
        if (!mSelected.isEmpty() && mMoveX >= 0) {
            float[] last = mPoints[mSelected.get(mSelected.size() - 1)];
            canvas.drawLine(last[0], last[1], mMoveX, mMoveY, mLinePaint);
        }
        // Images are drawn after the lines so they cover the line ends; at scale 1 each is cell /
        // 2 wide.
        float half = mRadius * mScale;
        for (int i = 0; i < 9; i++) {
            Bitmap bitmap = mSelected.contains(i) ? mFocusBitmap : mNormalBitmap;
            mPointRect.set(mPoints[i][0] - half, mPoints[i][1] - half, mPoints[i][0] + half, mPoints[i][1] + half);
            canvas.drawBitmap(bitmap, null, mPointRect, mBitmapPaint);
        }
    }

    public interface OnCompleteListener {
        void onComplete(String password);
    }
}
