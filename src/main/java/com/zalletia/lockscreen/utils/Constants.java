/*
 * Holds the ad SDK app and placement identifiers that AdsView uses, plus the base URL and path
 * from which Engine fetches the switch string.
 */
package com.zalletia.lockscreen.utils;

public class Constants {
    public static final String SplashPosID = "YOUR_SPLASH_POS_ID";

    public static final String APPID = "YOUR_APP_ID";
    public static final String BannerPosID = "YOUR_BANNER_POS_ID";
    public static final String InterstitialPosID = "YOUR_INTERSTITIAL_POS_ID";
    public static final String NativePosID = "";
    public static final String BannerID2 = "";
    public static final String InterstitialPosID2 = "";
    public static final String PATH = "shoujisuo_ad.cc";
    /**
     * Retrofit requires a base URL that ends with "/", or building it throws.
     */
    public static final String HOST = "http://config.example/";
}
