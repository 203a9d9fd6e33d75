/*
 * Fills each keypad cell with its label string from mDataList, reusing recycled cells.
 */
package com.zalletia.lockscreen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalletia.lockscreen.R;

/**
 * 数字键盘：位置 9 为取消，11 为删除，其余为数字
 */
public class PasswordEntryAdapter extends AbstractBaseAdapter<String> {

    public PasswordEntryAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_password_entry, parent, false);
        }
        ((TextView) convertView).setText(mDataList.get(position));
        return convertView;
    }
}
