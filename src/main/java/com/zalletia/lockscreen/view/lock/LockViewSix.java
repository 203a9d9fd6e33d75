/*
 * Shows one message twice in a BarCodeView, once in its barcode text and once in its birthday
 * text, styled from a BarCodeData entity. The constructor creates the entity, inflates the
 * bar-code layout, binds the view and calls updateUiData. updateUiData reloads the entity and
 * reapplies text, sizes and colours to both text views.
 */
package com.zalletia.lockscreen.view.lock;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.entity.BarCodeData;
import com.zalletia.lockscreen.utils.FontHelper;
import com.zalletia.lockscreen.view.BarCodeView;

public class LockViewSix extends FrameLayout {

    @BindView(R.id.bar_code_view)
    BarCodeView mBarCodeView;

    private BarCodeData mBarCodeData;

    public LockViewSix(@NonNull Context context) {
        this(context, null);
    }

    public LockViewSix(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockViewSix(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBarCodeData=new BarCodeData();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_bar_code, this, true);
        ButterKnife.bind(this, view);
        updateUiData();
    }


    /**
     * Public refresh; getData() runs first so the display step reads freshly loaded values.
     */
    public void updateUiData() {
        mBarCodeData.getData();
        updateDisplayInfo();
    }

    private void updateDisplayInfo() {
        // Both text views receive the same getMsg() value.
        mBarCodeView.getTvBarCode().setText(mBarCodeData.getMsg());
        mBarCodeView.getTvBirthday().setText(mBarCodeData.getMsg());
        FontHelper.setFontSize(mBarCodeData.getFontSize(), mBarCodeView.getTvBirthday());
        // The barcode text is three times the entity's size: a font size of 12 gives 36 on the
        // barcode and 12 on the birthday text.
        FontHelper.setFontSize(mBarCodeData.getFontSize()*3,mBarCodeView.getTvBarCode());
        // The shadow branch uses the two-argument setFontColor and adds a shadow to both views.
        // The other branch uses the overload taking true and sets no shadow. Colour indexes must
        // lie within COLOR_PLATE_COLOR.
        if (mBarCodeData.isShadow()) {
            FontHelper.setFontColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]), mBarCodeView.getTvBirthday());
            FontHelper.setFontColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]), mBarCodeView.getTvBarCode());
            FontHelper.setFontShadow(mBarCodeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getShadowColor()]), mBarCodeView.getTvBirthday());
            FontHelper.setFontShadow(mBarCodeData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getShadowColor()]), mBarCodeView.getTvBarCode());
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]), mBarCodeView.getTvBirthday());
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mBarCodeData.getColor()]), mBarCodeView.getTvBarCode());
        }
    }
}
