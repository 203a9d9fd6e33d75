/*
 * Shows a palette of 65 colour resources with one item marked as selected. Each row paints its
 * text view with the resolved colour and shows the cover image only on the row whose position
 * equals mIndex. Callers change the selection with setIndex, which redraws the list, and read it
 * back with getIndex. Rows are reused through a view holder stored in each view's tag.
 */
package com.zalletia.lockscreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;

public class MoreColorPlateAdapter extends BaseAdapter {

    /**
     * Colour resource ids, not colour values: getItem returns the id, and getView resolves it
     * through the context's resources before painting.
     */
    private static final int[] COLOR_PLATE = new int[]{
            R.color.colour_itm_select_1,
            R.color.colour_itm_select_2,
            R.color.colour_itm_select_3,
            R.color.colour_itm_select_4,
            R.color.colour_itm_select_5,
            R.color.colour_itm_select_6,
            R.color.colour_itm_select_7,
            R.color.colour_itm_select_8,
            R.color.colour_itm_select_9,
            R.color.colour_itm_select_10,
            R.color.colour_itm_select_11,
            R.color.colour_itm_select_12,
            R.color.colour_itm_select_13,
            R.color.colour_itm_select_14,
            R.color.colour_itm_select_15,
            R.color.colour_itm_select_16,
            R.color.colour_itm_select_17,
            R.color.colour_itm_select_18,
            R.color.colour_itm_select_19,
            R.color.colour_itm_select_20,
            R.color.colour_itm_select_21,
            R.color.colour_itm_select_22,
            R.color.colour_itm_select_23,
            R.color.colour_itm_select_24,
            R.color.colour_itm_select_25,
            R.color.colour_itm_select_26,
            R.color.colour_itm_select_27,
            R.color.colour_itm_select_28,
            R.color.colour_itm_select_29,
            R.color.colour_itm_select_30,
            R.color.colour_itm_select_31,
            R.color.colour_itm_select_32,
            R.color.colour_itm_select_33,
            R.color.colour_itm_select_34,
            R.color.colour_itm_select_35,
            R.color.colour_itm_select_36,
            R.color.colour_itm_select_37,
            R.color.colour_itm_select_38,
            R.color.colour_itm_select_39,
            R.color.colour_itm_select_40,
            R.color.colour_itm_select_41,
            R.color.colour_itm_select_42,
            R.color.colour_itm_select_43,
            R.color.colour_itm_select_44,
            R.color.colour_itm_select_45,
            R.color.colour_itm_select_46,
            R.color.colour_itm_select_47,
            R.color.colour_itm_select_48,
            R.color.colour_itm_select_49,
            R.color.colour_itm_select_50,
            R.color.colour_itm_select_51,
            R.color.colour_itm_select_52,
            R.color.colour_itm_select_53,
            R.color.colour_itm_select_54,
            R.color.colour_itm_select_55,
            R.color.colour_itm_select_56,
            R.color.colour_itm_select_57,
            R.color.colour_itm_select_58,
            R.color.colour_itm_select_59,
            R.color.colour_itm_select_60,
            R.color.colour_itm_select_61,
            R.color.colour_itm_select_62,
            R.color.colour_itm_select_63,
            R.color.colour_itm_select_64,
            R.color.colour_itm_select_65,

    };


    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * Position of the selected swatch; it starts at 0, so the first colour shows as selected
     * before any choice is made.
     */
    private int mIndex = 0;

    public MoreColorPlateAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }


    /**
     * notifyDataSetChanged makes visible rows rebind, which moves the cover to the new position;
     * an index outside 0..64 leaves every cover hidden.
     */
    public void setIndex(int index) {
        this.mIndex = index;
        notifyDataSetChanged();
    }

    public int getIndex() {
        return mIndex;
    }


    @Override
    public int getCount() {
        return COLOR_PLATE.length;
    }

    @Override
    public Object getItem(int position) {
        return COLOR_PLATE[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_more_color_palte, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Both branches set visibility because a recycled row may still carry the cover from its
        // old position.
        if (mIndex == position) {
            mViewHolder.mIvCover.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mIvCover.setVisibility(View.GONE);
        }

        // Example: position 2 paints the text view's background with the colour behind the third
        // id in COLOR_PLATE.
        mViewHolder.mTvColor.setBackgroundColor(mContext.getResources().getColor(COLOR_PLATE[position]));


        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.tv_color)
        TextView mTvColor;
        @BindView(R.id.iv_cover)
        ImageView mIvCover;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
