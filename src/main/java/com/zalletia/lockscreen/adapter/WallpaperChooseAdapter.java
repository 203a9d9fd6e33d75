/*
 * Shows a grid of image URI strings, taking its data list, context and inflater from
 * AbstractBaseAdapter, and loads each image with Universal Image Loader. Only the first two cells
 * respond to taps, each opening a different screen with its string passed as the "data" extra.
 * Rows are reused through a view holder stored in each view's tag.
 */
package com.zalletia.lockscreen.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.ui.WallpaperPageActivity;
import com.zalletia.lockscreen.utils.StringHelper;
import com.likebamboo.imagechooser.ui.MainActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class WallpaperChooseAdapter extends AbstractBaseAdapter<String> {

    public WallpaperChooseAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.include_choose_grid_view_item, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Null or empty strings skip loading and clear a recycled cell's previous image.
        if (StringHelper.notEmpty(mDataList.get(position))) {
            // Universal Image Loader handles reuse of this view, so a recycled cell shows the
            // newly requested image.
            ImageLoader.getInstance().displayImage(mDataList.get(position),mViewHolder.mIvImg);

        } else {
            ImageLoader.getInstance().cancelDisplayTask(mViewHolder.mIvImg);
            mViewHolder.mIvImg.setImageDrawable(null);
        }

        // The listener is replaced on every bind, so the position it captures always belongs to
        // the row being shown.
        mViewHolder.mIvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Position 0 opens the image chooser's MainActivity and position 1 opens
                // WallpaperPageActivity; taps on any later cell do nothing.
                if (position == 0) {

                    Intent intent = new Intent();
                    intent.setClass(mContext, MainActivity.class);
                    intent.putExtra("data",mDataList.get(position));

                    mContext.startActivity(intent);
                } else if (position == 1) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, WallpaperPageActivity.class);
                    intent.putExtra("data",mDataList.get(position));

                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    static protected class ViewHolder {

        @BindView(R.id.iv_img)
        ImageView mIvImg;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
