/*
 * Holder for the wallpaper list, exposed only through getWallpaper_list.
 */
package com.zalletia.lockscreen.entity;

import java.util.ArrayList;

/**
 * 壁纸列表（info/task.info）
 */
public class WallpaperBeans {

    private ArrayList<WallpaperData> wallpaper_list;

    public ArrayList<WallpaperData> getWallpaper_list() {
        return wallpaper_list;
    }
}
