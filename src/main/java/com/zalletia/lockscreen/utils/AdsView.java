/*
 * Decides whether ads appear, using how long ago the app first ran and a remote switch string.
 * initData stores the first-run time in the "login" preferences and, on later calls, sets the
 * static intervaltime that each gated method reads right after calling it. Past three days the ad
 * is shown at once; otherwise Engine fetches the switch, and any body other than exactly "0",
 * including null, or a failed request lets the ad appear. showMyads consults only the switch and
 * hides its view when the request fails.
 */
package com.zalletia.lockscreen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class AdsView {
    /**
     * Milliseconds since the stored first-run time; set only by initData on a run after the first,
     * so it stays 0 in a fresh process until then.
     */
    static long intervaltime;
    /**
     * The interstitial and the activity it was built for, kept for reuse by getIAD.
     */
    static InterstitialAD iad;
    private static Activity iadActivity;
    /**
     * Replaced on every switch request; only the latest instance is kept.
     */
    private static Engine mEngine;

    /**
     * The very first call writes the current time and leaves intervaltime untouched; commit()
     * writes synchronously, so the stored time exists before this returns.
     */
    public static void initData(Context context){
        SharedPreferences pref= context.getSharedPreferences("login",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=pref.edit();
//       首次运行时记录当前时间，之后计算与记录时间的差值
        long oldtime=pref.getLong("oldtime",0);
//       获取系统时间
        long currentTime=System.currentTimeMillis();
        if(oldtime==0) {
            editor.putLong("oldtime",currentTime);
            editor.commit();
        }else{
             // Example: a stored time of 1,000 and a current time of 259,201,000 give 259,200,000,
             // which is not over the three-day limit.
             intervaltime=currentTime-oldtime;
        }
    }

    /**
     * Creates the interstitial lazily for the activity passed in. Later calls from the same activity
     * reuse it; another activity gets a new one.
     */
    private static InterstitialAD getIAD(Activity activity) {
        if (iad == null || iadActivity != activity) {
            iad = new InterstitialAD(activity, Constants.APPID, Constants.InterstitialPosID);
            iadActivity = activity;
        }
        return iad;
    }

    /**
     * Replaces the listener on the cached interstitial on every call and starts a load; the ad is
     * shown only from onADReceive, so nothing appears when onNoAD fires.
     */
    private static void showAD(final Activity activity){
        getIAD(activity).setADListener(new AbstractInterstitialADListener() {
            @Override
            public void onNoAD(AdError error) {
                Log.i("AD_DEMO", String.format("LoadInterstitialAd Fail, error code: %d, error msg: %s",
                        error.getErrorCode(), error.getErrorMsg()));

            }

            @Override
            public void onADReceive() {
                Log.i("AD_DEMO", "onADReceive");
                iad.show();

            }
        });
        iad.loadAD();

    }

    public static void showInterstitial(final Activity activity) {
        //获取上次当前任务的时间
        initData(activity);
        // 24*60*60*1000*3 is 259,200,000 ms, which fits in an int, so the product does not
        // overflow before the long comparison.
        if (intervaltime > 24 * 60 * 60 * 1000 * 3) {
            showAD(activity);
        } else {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.HOST)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
            mEngine = retrofit.create(Engine.class);
            Call<String> call = mEngine.getSwitch();
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Retrofit gives a null body for a non-2xx response, so a server error also
                    // shows the ad, just as a network failure does below.
                    String status = response.body();
                    if (status == null || !"0".equals(status)) {
                        showAD(activity);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    showAD(activity);
                }
            });

        }
    }
    public static void showBanner(final LinearLayout viewById, final Activity activity) {
        initData(activity);
        // The banner and its listener are created before the decision, but it joins the layout and
        // loads only when the ad is allowed.
        final BannerView banner = new BannerView(activity, ADSize.BANNER, Constants.APPID, Constants.BannerPosID);
        banner.setRefresh(30); // 设置广告轮播时间为30秒
        banner.setADListener(new AbstractBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                Log.i("AD_DEMO", "BannerNoAD，eCode=" + adError.getErrorCode());

            }
            @Override
            public void onADReceiv() {
                Log.i("AD_DEMO", "ONBannerReceive");
            }
        });
        if (intervaltime > 24 * 60 * 60 * 1000*3) {
            viewById.addView(banner);
            banner.loadAD();
        } else {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.HOST)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
            mEngine = retrofit.create(Engine.class);
            Call<String> call = mEngine.getSwitch();
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String status = response.body();
                    if (status == null || !"0".equals(status)) {
                        viewById.addView(banner);
                        banner.loadAD();
                    }
                }
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    viewById.addView(banner);
                    banner.loadAD();

                }
            });

        }

    }
    /**
     * Unlike the other methods, this skips initData and the three-day rule, and a failed request
     * hides the view instead of showing it. Example: a body of "0" gives GONE, while "1" or null
     * gives VISIBLE.
     */
    public static void showMyads(View view) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constants.HOST)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        mEngine = retrofit.create(Engine.class);
        Call<String> call = mEngine.getSwitch();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String status = response.body();
                if (status == null || !"0".equals(status)) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                view.setVisibility(View.GONE);

            }
        });

    }
    /**
     * Same gate as showInterstitial, but what it shows is whatever OkDialogUtil.showOkDialog
     * displays for the given context.
     */
    public static void showNative(final Context context) {
        initData(context);
        if (intervaltime > 24 * 60 * 60 * 1000 * 3) {
            OkDialogUtil.showOkDialog(context);
        } else {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.HOST)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
            mEngine = retrofit.create(Engine.class);
            Call<String> call = mEngine.getSwitch();
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String status = response.body();
                    if (status == null || !"0".equals(status)) {
                        OkDialogUtil.showOkDialog(context);
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    OkDialogUtil.showOkDialog(context);
                }
            });

        }

    }
}
