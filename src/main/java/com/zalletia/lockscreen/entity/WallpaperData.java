/*
 * One wallpaper's image URL; it is Serializable so it can travel as an Intent extra.
 */
package com.zalletia.lockscreen.entity;

import java.io.Serializable;

/**
 * 一张壁纸
 */
public class WallpaperData implements Serializable {

    private String image_url;

    public String getImage_url() {
        return image_url;
    }
}
