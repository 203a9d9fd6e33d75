/*
 * Color picker with two modes, plain color and shadow color. isCheckShadow decides which of the
 * two a grid tap changes. The two tabs switch the mode, restyle the plate through updateColorPlate
 * and re-send the stored index to ColorPlateListener. In shadow mode a seek bar reports the shadow
 * radius. A dialog offers further colors, whose indices start at 14 in
 * AppColorContact.COLOR_PLATE_COLOR. The owner restores mSelectIndex, mShadowIndex and
 * mShadowRadius through the setters.
 */
package com.zalletia.lockscreen.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.adapter.ColorPlateAdapter;
import com.zalletia.lockscreen.adapter.MoreColorPlateAdapter;
import com.zalletia.lockscreen.app.AppColorContact;

/**
 * 颜色选择
 */
public class ColorPlateView extends FrameLayout {
    @BindView(R.id.tv_color)
    TextView mTvColor;
    @BindView(R.id.tv_fluorescence)
    TextView mTvFluorescence;
    @BindView(R.id.gv_color)
    FullyExpandedGridView mGvColor;
    @BindView(R.id.iv_more_color)
    ImageView mIvMoreColor;
    @BindView(R.id.plate_seek_bar)
    SeekBar mPlateSeekBar;
    @BindView(R.id.ll_plate_tab)
    LinearLayout mLlPlateTab;
    /**
     * false means grid taps change the main color, and true means they change the shadow color.
     */
    private boolean isCheckShadow = false;
    private float mShadowRadius;// 荧光羽化半径
    private int mShadowIndex;//荧光颜色在色盘中的索引
    /**
     * Index into AppColorContact.COLOR_PLATE_COLOR. Values of 14 and above come from the
     * more-color dialog.
     */
    private int mSelectIndex;
    private ColorPlateListener colorPlateListener;

    /**
     * The other two constructors chain here, so init runs exactly once per instance.
     */
    public ColorPlateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    public ColorPlateView(Context context) {
        this(context, null);
    }

    public ColorPlateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_color_plate_view, this, true);
        //绑定ButterKnife
        ButterKnife.bind(this, view);
        setUpViewComponent();
    }

    public LinearLayout getLlPlateTab() {
        return mLlPlateTab;
    }

    /**
     * this method is used to set the color select index
     *
     * @param selectIndex the color index for the choose
     * @desc: the index represent the color and showed in the color plate
     */
    public void setSelectIndex(int selectIndex) {
        // Only stores the index, with no listener call and no redraw. It is read when the color
        // tab is tapped or the more-color dialog opens.
        this.mSelectIndex = selectIndex;
    }

    public void setShadowIndex(int shadowIndex) {
        // Also stored without notifying. It is sent when the shadow tab is tapped.
        this.mShadowIndex = shadowIndex;
    }

    public void setShadowRadius(float shadowRadius) {
        this.mShadowRadius = shadowRadius;
        // The cast truncates, so a radius of 3.7 sets progress 3. When the progress actually
        // changes, onProgressChanged then overwrites mShadowRadius with 3.0 and notifies the
        // listener.
        if (mPlateSeekBar != null)
            mPlateSeekBar.setProgress((int) mShadowRadius);
    }

    public void setShadow(boolean flag) {
        // Switches mode and restyles the tabs but, unlike the tab clicks, sends nothing to the
        // listener.
        this.isCheckShadow = flag;
        updateColorPlate();
    }

    private void setUpViewComponent() {
        mPlateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so programmatic setProgress calls also update the
                // radius and reach the listener.
                mShadowRadius = progress;
                if (colorPlateListener != null) {
                    colorPlateListener.updateShadowRadius(mShadowRadius);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        ColorPlateAdapter adapter = new ColorPlateAdapter(getContext());
        // A transparent selector hides the grid's default press highlight.
        mGvColor.setSelector(new ColorDrawable(getResources().getColor(
                android.R.color.transparent)));
        mGvColor.setAdapter(adapter);

        mGvColor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Taps at positions past the palette length are ignored. The stored index changes
                // only when a listener is set, so with no listener a tap has no effect.
                if (position < AppColorContact.COLOR_PLATE_COLOR.length) {
                    if (isCheckShadow){
                        if (colorPlateListener != null) {
                            mShadowIndex = position;
                            colorPlateListener.updateShadowColor(position);
                        }
                    }else {
                        if (colorPlateListener != null) {
                            mSelectIndex = position;
                            colorPlateListener.updateColor(position);
                        }
                    }
                }
            }
        });
    }

    public void setColorPlateListener(ColorPlateListener colorPlateListener) {
        this.colorPlateListener = colorPlateListener;
    }

    @OnClick(R.id.tv_color)
    void onCheckColor() {
        // Returning to color mode re-sends mSelectIndex so the owner reapplies the stored color.
        isCheckShadow = false;
        updateColorPlate();
        if (colorPlateListener != null) {
            colorPlateListener.updateColor(mSelectIndex);
        }
    }

    /**
     * 刷新UI色盘风格
     */
    private void updateColorPlate() {
        // The two branches mirror each other. The chosen tab gets a drawable background and white
        // text, and the other gets a transparent background and the secondary text color. The
        // more-color button shows only in color mode, and the seek bar only in shadow mode.
        if (isCheckShadow) {
            mTvFluorescence.setBackgroundResource(R.drawable.ic_color_plate_text_right);
            mTvColor.setBackgroundColor(getContext().getResources().getColor(
                    android.R.color.transparent));
            mTvFluorescence.setTextColor(getContext().getResources().getColor(
                    R.color.white));
            mTvColor.setTextColor(getContext().getResources().getColor(
                    R.color.head_text_elect_text_color_1));
            mIvMoreColor.setVisibility(View.GONE);
            mPlateSeekBar.setVisibility(View.VISIBLE);
        } else {
            mTvColor.setBackgroundResource(R.drawable.ic_color_plate_text_left);
            mTvFluorescence.setBackgroundColor(getContext().getResources().getColor(
                    android.R.color.transparent));
            mTvColor.setTextColor(getContext().getResources().getColor(
                    R.color.white));
            mTvFluorescence.setTextColor(getContext().getResources().getColor(
                    R.color.head_text_elect_text_color_1));
            mIvMoreColor.setVisibility(View.VISIBLE);
            mPlateSeekBar.setVisibility(View.GONE);

        }
    }

    @OnClick(R.id.tv_fluorescence)
    void onCheckFluorescence() {
        // The shadow tab sends both the stored shadow color and the radius, so the owner can fully
        // restore the shadow.
        isCheckShadow = true;
        updateColorPlate();
        if (colorPlateListener != null) {
           colorPlateListener.updateShadowColor(mShadowIndex);
            colorPlateListener.updateShadowRadius(mShadowRadius);
        }
    }

    /**
     * 更多颜色选择
     */
    @OnClick(R.id.iv_more_color)
    void onMoreColor() {
        showMoreColorBox();
    }

    /**
     * Dialog grid position p stands for COLOR_PLATE_COLOR[p + 14]. For example, position 0 maps to
     * index 14, and mSelectIndex 16 preselects position 2.
     */
    private void showMoreColorBox() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.title_more_color);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_more_color, null, false);
        GridView gridView = (GridView) view.findViewById(R.id.grid_view);
        final TextView textView = (TextView) view.findViewById(R.id.tv_select_color);
        final MoreColorPlateAdapter adapter = new MoreColorPlateAdapter(getContext());
        gridView.setAdapter(adapter);
        builder.setView(view);
        // The grid is preselected only when the current color came from the extended range. Below
        // 14, the adapter keeps its own starting index.
        if (mSelectIndex >= 14) {
            adapter.setIndex(mSelectIndex - 14);
        }
        // The preview shows the current color whatever its range, before any tap in the dialog.
        textView.setBackgroundColor(getContext().getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mSelectIndex]));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap only moves the highlight and preview. Nothing reaches the listener
                // until confirm.
                adapter.setIndex(position);
                textView.setBackgroundColor(getContext().getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[position + 14]));
            }
        });
        builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (colorPlateListener != null) {
                    // Converts the grid position back to a palette index by adding 14, and stores
                    // it only when a listener is set.
                    mSelectIndex = adapter.getIndex() + 14;
                    colorPlateListener.updateColor(mSelectIndex);
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel drops the dialog's choice and leaves mSelectIndex unchanged.
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
