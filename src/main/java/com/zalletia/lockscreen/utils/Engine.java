/*
 * Retrofit GET of Constants.PATH on Constants.HOST, with the body read as a plain string.
 */
package com.zalletia.lockscreen.utils;

import retrofit2.Call;
import retrofit2.http.GET;

public interface Engine {
    @GET(Constants.PATH)
    Call<String> getSwitch();
}
