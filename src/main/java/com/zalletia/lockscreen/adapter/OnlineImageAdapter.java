/*
 * Shows OnlineImage entries as pictures, taking its data list, context and inflater from
 * AbstractBaseAdapter. Each row loads a local file, built from the entry's directory and file
 * name, into its image view with Picasso, and rows are reused through a view holder stored in the
 * tag.
 */
package com.zalletia.lockscreen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.entity.OnlineImage;
import com.zalletia.lockscreen.utils.StringHelper;
import com.squareup.picasso.Picasso;

import java.io.File;

public class OnlineImageAdapter extends AbstractBaseAdapter<OnlineImage> {

    public OnlineImageAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_image_view, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // Loading is skipped when the entry, its directory or its file name is empty; the row then
        // drops any pending load and shows the default image.
        if (mDataList.get(position) != null && StringHelper.notEmpty(mDataList.get(position).normalPath) && StringHelper.notEmpty(mDataList.get(position).fileName)) {
            // The file is normalPath joined with fileName; Picasso shows the default image until
            // the load finishes and handles reuse of this view for a new row.
            Picasso.with(mContext).load(new File(mDataList.get(position).normalPath, mDataList.get(position).fileName)).placeholder(R.drawable.ic_img_default).into(mViewHolder.mIvPicture);

        } else {
            // Cancelling first stops a slower earlier load from replacing the default image in a
            // recycled row.
            Picasso.with(mContext).cancelRequest(mViewHolder.mIvPicture);
            mViewHolder.mIvPicture.setImageResource(R.drawable.ic_img_default);
        }

        return convertView;
    }

    static protected class ViewHolder {

        @BindView(R.id.iv_picture)
        ImageView mIvPicture;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
