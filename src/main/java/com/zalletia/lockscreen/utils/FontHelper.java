/*
 * Styles TextViews. Typefaces come from the assets fonts folder named by
 * R.string.assets_fonts_folder and are cached in a static map keyed by fontName, while the colour
 * and shadow setters treat a colour of 0 as leave unchanged.
 */
package com.zalletia.lockscreen.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import com.zalletia.lockscreen.R;

import java.util.HashMap;
import java.util.Map;

public class FontHelper {
    /**
     * Shared by all callers; a font that failed to load is never stored, so it is retried on each
     * call.
     */
    public static Map<String, Typeface> typefaceCache = new HashMap<>();
    public static void setTypeface(String fontName, TextView textView){
        Context context = textView.getContext();
        Typeface typeface;

        if(typefaceCache.containsKey(fontName)){
            textView.setTypeface(typefaceCache.get(fontName));
        }else {
            try {
                typeface = Typeface.createFromAsset(textView.getContext().getAssets(), context.getString(R.string.assets_fonts_folder) + fontName);
            } catch (Exception e) {
                Log.v(context.getString(R.string.app_name),String.format(context.getString(R.string.typeface_not_found), fontName));
                return;   //cant set typeface if it printed
            }
            typefaceCache.put(fontName, typeface);
            textView.setTypeface(typeface);
        }

    }

    public static void setFontSize(float textSize, TextView textView) {
        // Halves the given value: 40 becomes 20sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize * .5f);
    }

    public static void setFontShadow(float shadowSize, int shadowColor, TextView textView) {
        if(shadowColor != 0) {
            // The blur radius is doubled and the shadow sits 3 pixels above the text: a size of 4
            // gives a radius of 8.
            shadowSize = shadowSize * 2.0f;
            textView.setShadowLayer(shadowSize, 0, -3, shadowColor);
        }

    }

    public static void setFontColor(boolean transparent, int color, TextView textView) {
        if(color != 0) {

            // When transparent, a zero-radius shadow in the same colour is set before the text
            // colour.
            if (transparent)
                textView.setShadowLayer(0, 0, 0, color);
            setFontColor(color, textView);
        }
    }

    public static void setFontColor(int color, TextView textView) {
        if(color != 0) {

            textView.setTextColor(color);
        }
    }
}
