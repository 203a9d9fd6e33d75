package com.zalletia.lockscreen;

import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

/**
 * Resets what outlives one Robolectric test in static fields (the local broadcast manager of an
 * earlier application, ButterKnife's click debouncer), and clicks as a user does, one tap at a time.
 * Retrofit tells Android by the VM name; on the host it is told here, so its callbacks come on the
 * main thread as on a device.
 */
@org.robolectric.annotation.Config(shadows = WallpaperDrawableShadow.class)
public abstract class AppTestCase {

    @Before
    public void resetStatics() throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        setStatic(LocalBroadcastManager.class, "mInstance", null);
        setStatic(Class.forName("butterknife.internal.DebouncingOnClickListener"), "enabled", true);
    }

    protected static void click(View view) {
        ShadowLooper.idleMainLooper();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
