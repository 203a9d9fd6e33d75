/*
 * Feeds a list or grid with a fixed set of colour-swatch drawables, one row for each array entry.
 * Each row holds a single image, and rows are reused through a view holder kept in the view's tag.
 */
package com.zalletia.lockscreen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;

public class ColorPlateAdapter extends BaseAdapter {

    /**
     * Fourteen drawable resource ids; the array length is the row count, and getItem returns the
     * resource id at that position.
     */
    private static final int[] COLOR_PLATE_IMAGE = new int[]{
            R.drawable.colour_1, R.drawable.colour_2, R.drawable.colour_3,
            R.drawable.colour_4, R.drawable.colour_5, R.drawable.colour_6, R.drawable.colour_7,
            R.drawable.colour_8, R.drawable.colour_9, R.drawable.colour_10, R.drawable.colour_11,
            R.drawable.colour_12, R.drawable.colour_13, R.drawable.colour_14,
    };


    private final LayoutInflater mLayoutInflater;

    public ColorPlateAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return COLOR_PLATE_IMAGE.length;
    }

    @Override
    public Object getItem(int position) {
        return COLOR_PLATE_IMAGE[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, which is stable because the array never changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // Only a new row is inflated and bound; a recycled row brings back its holder from the tag
        // set here.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_color_palte, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Set on every call, so a recycled row never keeps the swatch of its earlier position.
        mViewHolder.mImageView.setImageResource(COLOR_PLATE_IMAGE[position]);

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.image_view)
        ImageView mImageView;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
