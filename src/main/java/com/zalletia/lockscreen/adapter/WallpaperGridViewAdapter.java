/*
 * Shows built-in wallpapers in a grid, loading each image by URL through the shared ImageLoader; a
 * tap opens WallpaperDetailActivity with that wallpaper.
 */
package com.zalletia.lockscreen.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.entity.WallpaperData;
import com.zalletia.lockscreen.ui.WallpaperDetailActivity;

/**
 * 内置壁纸列表，点击打开壁纸详情
 */
public class WallpaperGridViewAdapter extends AbstractBaseAdapter<WallpaperData> {

    public WallpaperGridViewAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.item_wallpaper_grid, parent, false);
        }
        final WallpaperData data = mDataList.get(position);
        // The cell root must be an ImageView; loading is asynchronous and relies on the
        // ImageLoader set up in AppApplication.
        ImageLoader.getInstance().displayImage(data.getImage_url(), (ImageView) convertView);
        // A new listener is set on every bind, so a recycled cell opens the wallpaper now at its
        // position; the Serializable data travels as the "data" extra.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WallpaperDetailActivity.class);
                intent.putExtra("data", data);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }
}
