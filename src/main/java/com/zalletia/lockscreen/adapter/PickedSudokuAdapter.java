/*
 * Lists PickedSudokuData entries, each drawn with a name, an image and a "new" badge, taking its
 * data list, context and inflater from AbstractBaseAdapter. Tapping a row opens a different screen
 * depending on its position. The first two rows open CustomLocusActivity with their index, and
 * every later row opens OnlineImageChooseActivity with the entry's name and path.
 */
package com.zalletia.lockscreen.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.entity.PickedSudokuData;
import com.zalletia.lockscreen.ui.CustomLocusActivity;
import com.zalletia.lockscreen.ui.OnlineImageChooseActivity;

public class PickedSudokuAdapter extends AbstractBaseAdapter<PickedSudokuData> {


    public PickedSudokuAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_picked_sudoku, parent, false);
            mViewHolder = new ViewHolder(convertView);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();

        }

        mViewHolder.mTvName.setText(mDataList.get(position).name);

        // A null drawable shows the default image, so a recycled row never keeps another entry's
        // picture.
        if (mDataList.get(position).drawable == null) {
            mViewHolder.mIvImg.setImageResource(R.drawable.ic_img_default);
        } else {
            mViewHolder.mIvImg.setImageDrawable(mDataList.get(position).drawable);

        }


        // Both branches set visibility so a recycled row does not keep the badge from its earlier
        // entry.
        if (mDataList.get(position).isNew) {
            mViewHolder.mIvNew.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mIvNew.setVisibility(View.GONE);

        }

        // The position is stored on the container under its own id, and the click handler reads it
        // back to pick the target screen.
        mViewHolder.mLlPickedSudoku.setTag(R.id.ll_picked_sudoku, position);

        // A new listener is set on each bind, replacing the one from the row's earlier position.
        mViewHolder.mLlPickedSudoku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                int index = (int) v.getTag(R.id.ll_picked_sudoku);
                // Positions 0 and 1 go to CustomLocusActivity with the position as "index";
                // position 2 and above go to the image chooser instead.
                if (index < 2) {
                    Intent intent = new Intent(mContext, CustomLocusActivity.class);
                    intent.putExtra("index", index);
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, OnlineImageChooseActivity.class);
                    intent.putExtra("title", mDataList.get(position).name);

                    intent.putExtra("path", mDataList.get(position).path);
                    mContext.startActivity(intent);

                }


            }
        });


        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.iv_img)
        ImageView mIvImg;
        @BindView(R.id.iv_new)
        ImageView mIvNew;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.ll_picked_sudoku)
        LinearLayout mLlPickedSudoku;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
