/*
 * Shows one message text view styled from a MsgData entity. The constructor creates the entity,
 * inflates the message layout into this frame, binds mTvMessage and then calls updateUiData. That
 * order matters because styling before the bind would reach a null field.
 */
package com.zalletia.lockscreen.view.lock;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppColorContact;
import com.zalletia.lockscreen.entity.MsgData;
import com.zalletia.lockscreen.utils.FontHelper;

public class LockViewFive extends FrameLayout {
    @BindView(R.id.tv_message)
    TextView mTvMessage;

    private MsgData mMsgData;

    public LockViewFive(@NonNull Context context) {
        this(context,null);
    }

    public LockViewFive(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LockViewFive(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMsgData=new MsgData();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_message, this, true);
        ButterKnife.bind(this, view);
        updateUiData();
    }
    /**
     * Public refresh: each call re-runs getData() on the same entity before reading it, then
     * reapplies text, size and colour, so it can be called again after the stored settings change.
     */
    public void updateUiData(){
        mMsgData.getData();
        updateDisplayInfo();
    }

    private void updateDisplayInfo() {
        mTvMessage.setText(mMsgData.getMsg());
        FontHelper.setFontSize(mMsgData.getFontSize(), mTvMessage);
        // Colour values are indexes into AppColorContact.COLOR_PLATE_COLOR, and an index outside
        // that array throws ArrayIndexOutOfBoundsException. With shadow on, the two-argument
        // setFontColor is used and a shadow is added from the radius and a second colour index;
        // otherwise the overload taking true is used and no shadow is set.
        if (mMsgData.isShadow()) {
            FontHelper.setFontColor(getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mMsgData.getColor()]), mTvMessage);
            FontHelper.setFontShadow(mMsgData.getShadowRadius(), getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mMsgData.getShadowColor()]), mTvMessage);
        } else {
            FontHelper.setFontColor(true, getResources().getColor(AppColorContact.COLOR_PLATE_COLOR[mMsgData.getColor()]), mTvMessage);
        }
    }
}
