/*
 * A settings screen for styling a battery-level and temperature display made of two message
 * fields, two underline bars and two large readouts. mChangeIndex picks which of these six
 * elements the color plate and the seek bar edit. Tapping one of the six tip labels sets that
 * index, restyles the tabs and reloads the plate and slider from the shared
 * BatteryTemperatureData. Plate and slider callbacks write into that object and apply the change
 * to the views at once. onPause persists the object, and a battery receiver live between onCreate
 * and onDestroy fills in the real level and temperature.
 */
package com.zalletia.lockscreen.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.app.AppFontContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.entity.BatteryTemperatureData;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.utils.StringHelper;
import com.zalletia.lockscreen.utils.Utils;
import com.zalletia.lockscreen.view.ColorPlateListener;
import com.zalletia.lockscreen.view.ColorPlateView;

import java.util.ArrayList;

/**
 * 电量温度切换界面显示
 */
public class BatteryTemperatureChangeFragment extends BaseFragment implements ColorPlateListener {

    @BindView(R.id.tv_line_1_tips)
    TextView mTvLine1Tips;
    @BindView(R.id.tv_line_2_tips)
    TextView mTvLine2Tips;
    @BindView(R.id.tv_msg_1_tips)
    TextView mTvMsg1Tips;
    @BindView(R.id.tv_msg_2_tips)
    TextView mTvMsg2Tips;
    @BindView(R.id.tv_electricity)
    TextView mTvElectricity;
    @BindView(R.id.tv_temperature)
    TextView mTvTemperature;

    @BindView(R.id.tv_battery_tips)
    TextView mTvBatteryTips;
    @BindView(R.id.tv_temperature_tips)
    TextView mTvTemperatureTips;

    @BindView(R.id.color_plate_view)
    ColorPlateView mColorPlateView;
    @BindView(R.id.font_seek_bar)
    SeekBar mFontSeekBar;
    @BindView(R.id.tv_line_1)
    TextView mTvLine1;
    @BindView(R.id.tv_line_2)
    TextView mTvLine2;

    @BindView(R.id.et_msg_1)
    EditText mEtMsg1;
    @BindView(R.id.et_msg_2)
    EditText mEtMsg2;

    /**
     * Full-scale underline width in pixels, set in onCreate. Underline lengths are stored as a
     * percentage (0 to 100) of this value.
     */
    private int mLineWidth;
    /**
     * The six tab labels, stored in the same order as the mChangeIndex codes. Each label's
     * position in this list is also stored as its view tag.
     */
    private ArrayList<TextView> mTipsTextViews = new ArrayList<>();
    /**
     * The six edited views, in the same index order as mTipsTextViews, so
     * mTextViews.get(mChangeIndex) is always the view the color callbacks restyle.
     */
    private ArrayList<TextView> mTextViews = new ArrayList<>();

    private int mChangeIndex = 0; // 0为电量信息 1为温度信息 2为电量下划线 3为温度下划线 4为电量字体 5为温度字体
    /**
     * One instance holds every style value for this screen. It is loaded in onCreate, changed by
     * each callback, and written back in onPause.
     */
    private BatteryTemperatureData mBatteryTemperatureData = new BatteryTemperatureData();

    /**
     * Index into AppFontContact.FONT_NAME shared by both large readouts. It is seeded only from
     * the battery font name, and onChangeFont then keeps the temperature font name equal to it.
     */
    private int mFontNameIndex = 0;


    /**
     * Takes no arguments. All state comes from BatteryTemperatureData.getData in onCreate.
     */
    public static BatteryTemperatureChangeFragment newInstance() {
        return new BatteryTemperatureChangeFragment();
    }

    /**
     * Runs before any view exists. It loads the stored style and registers the battery receiver on
     * the activity, which onDestroy must undo.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Half the screen width minus a margin. For example, with a screen width of 1080 and a
        // dip2px result of 84, mLineWidth is 540 - 84 = 456.
        mLineWidth = (Utils.getScreenWidth(getActivity()) / 2) - Utils.dip2px(getActivity(),
                28);
        mBatteryTemperatureData.getData();
        mFontNameIndex = mBatteryTemperatureData.getBatteryFontName();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current value can be delivered as
        // soon as the receiver registers, possibly before the views are bound.
        getActivity().registerReceiver(batteryChangedReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_battery_temperature_change, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Order matters here. setUpViewComponent attaches the listeners and builds the index lists,
     * updateAllViewDisplay applies the stored style, and updateColorPlate syncs the plate and
     * slider to mChangeIndex, which starts at 0. The slider listener is already attached, so a
     * setProgress that changes the value calls updateFontSize. That copies the selected element's
     * value onto its partner as well.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpViewComponent();
        updateAllViewDisplay();
        updateColorPlate();
    }

    /**
     * Applies every stored value to the six views. Each stored color is an index into
     * AppColorContact.COLOR_PLATE_COLOR resolved through getResources().getColor, so a stored
     * index must lie inside that array.
     */
    private void updateAllViewDisplay() {
        // In shadow mode the text color is set directly and FontHelper adds the shadow with the
        // stored radius and shadow color. Otherwise only FontHelper.setFontColor is used.
        if (mBatteryTemperatureData.isBatteryMsgFontShadow()) {
            mEtMsg1.setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryMsgFontColor()]));
            FontHelper.setFontShadow(mBatteryTemperatureData.getBatteryMsgFontShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryMsgFontShadowColor()]), mEtMsg1);
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryMsgFontColor()]), mEtMsg1);
        }

        mTvLine1.setBackgroundColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryLineColor()]));
        ViewGroup.LayoutParams layoutParams1 = mTvLine1.getLayoutParams();
        // Dividing by 100f keeps the math in floating point, because integer 50/100 would give 0.
        // A stored length of 50 with mLineWidth 456 gives 0.5 * 456 = 228 pixels.
        layoutParams1.width = (int) ((mBatteryTemperatureData.getBatteryLineLength() / 100f) * mLineWidth);
        mTvLine1.setLayoutParams(layoutParams1);

        if (mBatteryTemperatureData.isBatteryFontShadow()) {
            mTvElectricity.setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryFontColor()]));
            FontHelper.setFontShadow(mBatteryTemperatureData.getBatteryFontShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryFontShadowColor()]), mTvElectricity);
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryFontColor()]), mTvElectricity);
        }

        if (mBatteryTemperatureData.isTemperatureMsgFontShadow()) {
            mEtMsg2.setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureMsgFontColor()]));
            FontHelper.setFontShadow(mBatteryTemperatureData.getTemperatureMsgFontShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureMsgFontShadowColor()]), mEtMsg2);
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureMsgFontColor()]), mEtMsg2);
        }

        mTvLine2.setBackgroundColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureLineColor()]));
        ViewGroup.LayoutParams layoutParams2 = mTvLine2.getLayoutParams();
        layoutParams2.width = (int) ((mBatteryTemperatureData.getTemperatureLineLength() / 100f) * mLineWidth);
        mTvLine2.setLayoutParams(layoutParams2);

        if (mBatteryTemperatureData.isTemperatureFontShadow()) {
            mTvTemperature.setTextColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureFontColor()]));
            FontHelper.setFontShadow(mBatteryTemperatureData.getTemperatureFontShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureFontShadowColor()]), mTvTemperature);
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureFontColor()]), mTvTemperature);
        }

        // Both readouts always share one typeface, taken from mFontNameIndex.
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mFontNameIndex], mTvElectricity);
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mFontNameIndex], mTvTemperature);

        FontHelper.setFontSize(mBatteryTemperatureData.getBatteryFontSize(), mTvElectricity);
        FontHelper.setFontSize(mBatteryTemperatureData.getTemperatureFontSize(), mTvTemperature);
        FontHelper.setFontSize(mBatteryTemperatureData.getBatteryMsgFontSize(), mEtMsg1);
        FontHelper.setFontSize(mBatteryTemperatureData.getTemperatureMsgFontSize(), mEtMsg2);

        // The stored messages go into the edit fields last. onPause reads them back from there.
        mEtMsg1.setText(mBatteryTemperatureData.getBatteryMsg());
        mEtMsg2.setText(mBatteryTemperatureData.getTemperatureMsg());
    }

    /**
     * Updates the two readouts each time the system reports a battery change.
     */
    private BroadcastReceiver batteryChangedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                // 获取当前电量
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                // 电量的总刻度
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                // EXTRA_TEMPERATURE is reported in tenths of a degree Celsius. Integer division
                // truncates the result, so 356 becomes 35.
                int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
                if (mTvElectricity != null) { // 如果为空则不进行设置 防止因为没有生命周期引起崩溃
                    // Multiplying before dividing keeps the integer result from collapsing to 0. A
                    // level of 45 with a scale of 100 gives 4500 / 100 = 45%, where 45 / 100 * 100
                    // would give 0.
                    mTvElectricity.setText((level * 100) / scale + "%");
                }
                if (mTvTemperature != null) {
                    mTvTemperature.setText(temperature + "°C");
                }
            }
        }
    };

    /**
     * Loads the stored style of the element picked by mChangeIndex into the plate and the slider.
     * For text elements the slider holds the font size. For the underlines (cases 2 and 3) it
     * holds the line length, and the plate is never in shadow mode.
     */
    private void updateColorPlate() {
        switch (mChangeIndex) {
            case 0: // 电量信息
                if (mBatteryTemperatureData.isBatteryMsgFontShadow()) {
                    mColorPlateView.setShadow(true);
                    mColorPlateView.setShadowRadius(mBatteryTemperatureData.getBatteryMsgFontShadowRadius());
                    mColorPlateView.setShadowIndex(mBatteryTemperatureData.getBatteryMsgFontShadowColor());
                } else {
                    mColorPlateView.setShadow(false);
                    mColorPlateView.setSelectIndex(mBatteryTemperatureData.getBatteryMsgFontColor());
                }
                FontHelper.setFontSize(mBatteryTemperatureData.getBatteryMsgFontSize(), mEtMsg1);
                // If the value differs from the slider's current one, setProgress triggers
                // onProgressChanged. updateFontSize then writes the same value into the partner
                // element too.
                mFontSeekBar.setProgress(mBatteryTemperatureData.getBatteryMsgFontSize());
                break;
            case 1: // 温度信息
                if (mBatteryTemperatureData.isTemperatureMsgFontShadow()) {
                    mColorPlateView.setShadow(true);
                    mColorPlateView.setShadowRadius(mBatteryTemperatureData.getTemperatureMsgFontShadowRadius());
                    mColorPlateView.setShadowIndex(mBatteryTemperatureData.getTemperatureMsgFontShadowColor());
                } else {
                    mColorPlateView.setShadow(false);
                    mColorPlateView.setSelectIndex(mBatteryTemperatureData.getTemperatureMsgFontColor());
                }
                FontHelper.setFontSize(mBatteryTemperatureData.getTemperatureMsgFontSize(), mEtMsg2);
                mFontSeekBar.setProgress(mBatteryTemperatureData.getTemperatureMsgFontSize());
                break;
            case 2: // 电量字体划线
                mColorPlateView.setShadow(false);
                mColorPlateView.setSelectIndex(mBatteryTemperatureData.getBatteryLineColor());
                mFontSeekBar.setProgress(mBatteryTemperatureData.getBatteryLineLength());
                break;
            case 3: // 温度字体划线
                mColorPlateView.setShadow(false);
                mColorPlateView.setSelectIndex(mBatteryTemperatureData.getTemperatureLineColor());
                mFontSeekBar.setProgress(mBatteryTemperatureData.getTemperatureLineLength());
                break;
            case 4: // 电量大字体
                if (mBatteryTemperatureData.isBatteryFontShadow()) {
                    mColorPlateView.setShadow(true);
                    mColorPlateView.setShadowRadius(mBatteryTemperatureData.getBatteryFontShadowRadius());
                    mColorPlateView.setShadowIndex(mBatteryTemperatureData.getBatteryFontShadowColor());
                } else {
                    mColorPlateView.setShadow(false);
                    mColorPlateView.setSelectIndex(mBatteryTemperatureData.getBatteryFontColor());
                }
                FontHelper.setFontSize(mBatteryTemperatureData.getBatteryFontSize(), mTvElectricity);
                mFontSeekBar.setProgress(mBatteryTemperatureData.getBatteryFontSize());
                break;
            case 5: // 温度大字体
                if (mBatteryTemperatureData.isTemperatureFontShadow()) {
                    mColorPlateView.setShadow(true);
                    mColorPlateView.setShadowRadius(mBatteryTemperatureData.getTemperatureFontShadowRadius());
                    mColorPlateView.setShadowIndex(mBatteryTemperatureData.getTemperatureFontShadowColor());
                } else {
                    mColorPlateView.setShadow(false);
                    mColorPlateView.setSelectIndex(mBatteryTemperatureData.getTemperatureFontColor());
                }
                FontHelper.setFontSize(mBatteryTemperatureData.getTemperatureFontSize(), mTvTemperature);
                mFontSeekBar.setProgress(mBatteryTemperatureData.getTemperatureFontSize());
                break;
        }
    }

    /**
     * Builds the two index lists, then hooks up the slider and the color plate.
     */
    private void setUpViewComponent() {
        setUpTipsTextView();
        setUpTextView();

        mFontSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so programmatic setProgress calls in updateColorPlate
                // also reach updateFontSize.
                updateFontSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mColorPlateView.setColorPlateListener(this);
    }

    /**
     * The six indices act as three pairs: 0/1 for the messages, 2/3 for the underlines and 4/5 for
     * the readouts. One slider value is written to both members of the pair. For example, progress
     * 40 with index 3 sets both line lengths to 40 and both widths to 0.4 * 456 = 182 pixels.
     */
    private void updateFontSize(int progress) {
        if (mChangeIndex == 0 || mChangeIndex == 1) {
            mBatteryTemperatureData.setBatteryMsgFontSize(progress);
            mBatteryTemperatureData.setTemperatureMsgFontSize(progress);
            FontHelper.setFontSize(progress, mEtMsg1);
            FontHelper.setFontSize(progress, mEtMsg2);
        }  else if (mChangeIndex == 2 || mChangeIndex == 3) {
            mBatteryTemperatureData.setBatteryLineLength(progress);
            mBatteryTemperatureData.setTemperatureLineLength(progress);
            ViewGroup.LayoutParams layoutParams = mTvLine1.getLayoutParams();
            layoutParams.width = (int) ((progress / 100f) * mLineWidth);
            mTvLine1.setLayoutParams(layoutParams);
            // Both underlines get the width computed for mTvLine1, so one slider position always
            // gives the two lines the same length; each keeps its own params.
            ViewGroup.LayoutParams layoutParams2 = mTvLine2.getLayoutParams();
            layoutParams2.width = layoutParams.width;
            mTvLine2.setLayoutParams(layoutParams2);
        } else if (mChangeIndex == 4 || mChangeIndex == 5) {
            mBatteryTemperatureData.setBatteryFontSize(progress);
            mBatteryTemperatureData.setTemperatureFontSize(progress);
            FontHelper.setFontSize(progress, mTvElectricity);
            FontHelper.setFontSize(progress, mTvTemperature);
        }
    }

    /**
     * The order here must match the mChangeIndex codes: 0 and 1 are the messages, 2 and 3 the
     * underlines, 4 and 5 the readouts. The EditTexts fit because EditText is a TextView. Clearing
     * the list first avoids duplicates if the view is created again.
     */
    private void setUpTextView() {
        mTextViews.clear();
        mTextViews.add(mEtMsg1);
        mTextViews.add(mEtMsg2);
        mTextViews.add(mTvLine1);
        mTextViews.add(mTvLine2);

        mTextViews.add(mTvElectricity);
        mTextViews.add(mTvTemperature);
    }

    /**
     * The list order defines which index each label selects. Clearing the list first keeps the
     * positions from 0 to 5 when the view is rebuilt.
     */
    private void setUpTipsTextView() {
        mTipsTextViews.clear();
        mTipsTextViews.add(mTvMsg1Tips);
        mTipsTextViews.add(mTvMsg2Tips);
        mTipsTextViews.add(mTvLine1Tips);
        mTipsTextViews.add(mTvLine2Tips);

        mTipsTextViews.add(mTvBatteryTips);
        mTipsTextViews.add(mTvTemperatureTips);

        for (int i = 0, size = mTipsTextViews.size(); i < size; i++) {
            // The position is stored as an Integer tag so that a single listener type can recover
            // it.
            mTipsTextViews.get(i).setTag(i);
            mTipsTextViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Integer tag is unboxed back into the index. Tabs are restyled before the
                    // plate and slider reload.
                    mChangeIndex = (int) v.getTag();
                    updateTextViewStatus(mChangeIndex);
                    updateColorPlate();
                }
            });
        }
    }

    /**
     * Highlights the selected tab and resets the others. The first tab is checked before the last,
     * so in a list of six, index 0 gets the left background, index 5 the right one and index 2 the
     * center one. Every other tab gets a transparent background and the normal text color.
     */
    private void updateTextViewStatus(int changeIndex) {
        int size = mTipsTextViews.size();
        for (int i = 0; i < size; i++) {
            if (i == changeIndex && changeIndex == 0) {
                mTipsTextViews.get(i).setTextColor(getResources().getColor(R.color.white));
                mTipsTextViews.get(i).setBackgroundResource(R.drawable.ic_color_plate_text_left);
            } else if (i == changeIndex && changeIndex == size - 1) {
                mTipsTextViews.get(i).setTextColor(getResources().getColor(R.color.white));
                mTipsTextViews.get(i).setBackgroundResource(R.drawable.ic_color_plate_text_right);
            } else if (i == changeIndex) {
                mTipsTextViews.get(i).setTextColor(getResources().getColor(R.color.white));
                mTipsTextViews.get(i).setBackgroundResource(R.drawable.ic_color_plate_text_center);
            } else {
                mTipsTextViews.get(i).setTextColor(getResources().getColor(R.color.head_text_elect_text_color_1));
                mTipsTextViews.get(i).setBackgroundColor(getResources().getColor(android.R.color.transparent));
            }
        }
    }

    /**
     * Called by ColorPlateView when a plain color is picked. For text elements it clears the
     * shadow flag, so later redraws take the setFontColor branch. For underlines it only recolors
     * the bar's background.
     */
    @Override
    public void updateColor(int position) {
        switch (mChangeIndex) {
            case 0: // 修改为电量信息字体颜色
                mBatteryTemperatureData.setBatteryMsgFontColor(position);
                mBatteryTemperatureData.setBatteryMsgFontShadow(false);
                // mTextViews.get(mChangeIndex) resolves to the view matching the current case
                // because both lists share the index order.
                FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[position]), mTextViews.get(mChangeIndex));
                break;
            case 1: // 修改为温度信息字体颜色
                mBatteryTemperatureData.setTemperatureMsgFontColor(position);
                mBatteryTemperatureData.setTemperatureMsgFontShadow(false);
                FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[position]), mTextViews.get(mChangeIndex));
                break;
            case 2: // 修改为电量信息下划线
                mBatteryTemperatureData.setBatteryLineColor(position);
                mTextViews.get(mChangeIndex).setBackgroundColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[position]));
                break;
            case 3: // 修改为温度信息下划线
                mBatteryTemperatureData.setTemperatureLineColor(position);
                mTextViews.get(mChangeIndex).setBackgroundColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[position]));
                break;
            case 4: // 修改为电量大字体
                mBatteryTemperatureData.setBatteryFontColor(position);
                mBatteryTemperatureData.setBatteryFontShadow(false);
                FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[position]), mTextViews.get(mChangeIndex));
                break;
            case 5: // 修改为温度大字体
                mBatteryTemperatureData.setTemperatureFontColor(position);
                mBatteryTemperatureData.setTemperatureFontShadow(false);
                FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[position]), mTextViews.get(mChangeIndex));
                break;
        }
    }

    /**
     * Called when a shadow color is picked. For text elements it sets the shadow flag and reuses
     * the stored radius. Underlines have no shadow, so cases 2 and 3 recolor the bar exactly as
     * updateColor does.
     */
    @Override
    public void updateShadowColor(int position) {
        switch (mChangeIndex) {
            case 0: // 修改为电量信息字体阴影颜色
                mBatteryTemperatureData.setBatteryMsgFontShadowColor(position);
                mBatteryTemperatureData.setBatteryMsgFontShadow(true);
                FontHelper.setFontShadow(mBatteryTemperatureData.getBatteryMsgFontShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[position]), mTextViews.get(mChangeIndex));
                break;
            case 1: // 修改为温度信息字体阴影颜色
                mBatteryTemperatureData.setTemperatureMsgFontShadowColor(position);
                mBatteryTemperatureData.setTemperatureMsgFontShadow(true);
                FontHelper.setFontShadow(mBatteryTemperatureData.getTemperatureMsgFontShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[position]), mTextViews.get(mChangeIndex));
                break;
            case 2: // 修改为电量信息下划线
                mBatteryTemperatureData.setBatteryLineColor(position);
                mTextViews.get(mChangeIndex).setBackgroundColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[position]));
                break;
            case 3: // 修改为温度信息下划线
                mBatteryTemperatureData.setTemperatureLineColor(position);
                mTextViews.get(mChangeIndex).setBackgroundColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[position]));
                break;
            case 4: // 修改为电量大字体阴影颜色
                mBatteryTemperatureData.setBatteryFontShadowColor(position);
                mBatteryTemperatureData.setBatteryFontShadow(true);
                FontHelper.setFontShadow(mBatteryTemperatureData.getBatteryFontShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[position]), mTextViews.get(mChangeIndex));
                break;
            case 5: // 修改为温度大字体阴影颜色
                mBatteryTemperatureData.setTemperatureFontShadowColor(position);
                mBatteryTemperatureData.setTemperatureFontShadow(true);
                FontHelper.setFontShadow(mBatteryTemperatureData.getTemperatureFontShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[position]), mTextViews.get(mChangeIndex));
                break;
        }
    }

    /**
     * Only cases 0, 1, 4 and 5 are handled, so a radius change while an underline is selected
     * leaves the data and views unchanged. The radius is stored truncated to int but applied as
     * the float. A radius of 3.7 is shown as 3.7 now, then saved and reloaded as 3.
     */
    @Override
    public void updateShadowRadius(float radius) {
        switch (mChangeIndex) {
            case 0: // 修改为电量信息字体阴影半径
                mBatteryTemperatureData.setBatteryMsgFontShadowRadius((int) radius);
                mBatteryTemperatureData.setBatteryMsgFontShadow(true);
                FontHelper.setFontShadow(radius, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryMsgFontShadowColor()]), mTextViews.get(mChangeIndex));
                break;
            case 1: // 修改为温度信息字体阴影半径
                mBatteryTemperatureData.setTemperatureMsgFontShadowRadius((int) radius);
                mBatteryTemperatureData.setTemperatureMsgFontShadow(true);
                FontHelper.setFontShadow(radius, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureMsgFontShadowColor()]), mTextViews.get(mChangeIndex));
                break;
            case 4:// 修改为电量大字体阴影半径
                mBatteryTemperatureData.setBatteryFontShadowRadius((int) radius);
                mBatteryTemperatureData.setBatteryFontShadow(true);
                FontHelper.setFontShadow(radius, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getBatteryFontShadowColor()]), mTextViews.get(mChangeIndex));
                break;
            case 5: // 修改为温度大字体阴影半径
                mBatteryTemperatureData.setTemperatureFontShadowRadius((int) radius);
                mBatteryTemperatureData.setTemperatureFontShadow(true);
                FontHelper.setFontShadow(radius, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBatteryTemperatureData.getTemperatureFontShadowColor()]), mTextViews.get(mChangeIndex));
                break;
        }
    }

    /**
     * Writes the "isCheckTwo" flag as false through the preferences helper held by BaseFragment.
     * finish still leads to onPause, so style edits are saved either way.
     */
    @OnClick(R.id.btn_cancel_display)
    void onCancelDisplay() {
        mSharedPreferencesHelper.putBoolean("isCheckTwo", false);
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    /**
     * Same as onCancelDisplay except the "isCheckTwo" flag is true. Both buttons report
     * RESULT_CANCELED, so the flag is what tells them apart.
     */
    @OnClick(R.id.btn_use)
    void onUseDisplay() {
        mSharedPreferencesHelper.putBoolean("isCheckTwo", true);
        getActivity().setResult(Activity.RESULT_CANCELED);
        getActivity().finish();
    }

    /**
     * Steps through FONT_NAME and wraps back to 0 past the last entry. With three names the index
     * runs 1, 2, 0, 1 and so on. Both font names are set to the same index.
     */
    @OnClick(R.id.btn_change_font)
    void onChangeFont() {
        mFontNameIndex ++;
        if (mFontNameIndex >= AppFontContact.FONT_NAME.length) {
            mFontNameIndex = 0;
        }
        mBatteryTemperatureData.setBatteryFontName(mFontNameIndex);
        mBatteryTemperatureData.setTemperatureFontName(mFontNameIndex);
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mFontNameIndex], mTvElectricity);
        FontHelper.setTypeface(AppFontContact.FONT_NAME[mFontNameIndex], mTvTemperature);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Saves whatever was edited while the screen was visible. This runs on every pause, not only
     * on leaving.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mBatteryTemperatureData != null) { // 保存下当前设置界面数据
            // An empty field leaves the previously stored message in place, so clearing a field
            // never erases the saved text. Non-empty text is stored trimmed.
            if (!StringHelper.isEditTextEmpty(mEtMsg1)) { // 保存信息
                mBatteryTemperatureData.setBatteryMsg(mEtMsg1.getText().toString().trim());
            }
            if (!StringHelper.isEditTextEmpty(mEtMsg2)) { // 保存信息
                mBatteryTemperatureData.setTemperatureMsg(mEtMsg2.getText().toString().trim());
            }
            mBatteryTemperatureData.saveData();
        }
    }

    /**
     * Pairs with the registerReceiver in onCreate and uses getActivity while it is still
     * available. It then broadcasts an app-specific action so any component listening for it can
     * reload the saved style.
     */
    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(batteryChangedReceiver);
        getActivity().sendBroadcast(new Intent("com.zalletia.lockscreen.update_battery_temperature_action"));
        super.onDestroy();
    }
}
