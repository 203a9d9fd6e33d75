// Stand-in for com.meg7:svg-image-view (not served by any registry): an ImageView clipped to the
// polygon of a raw SVG file (<svg viewBox="..."><polygon points="..."/></svg>).
package com.meg7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SvgImageView extends ImageView {

    private Path shape;
    private float viewBoxWidth = 1;
    private float viewBoxHeight = 1;

    public SvgImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSvgRawResourceId(int rawId) {
        InputStream is = getResources().openRawResource(rawId);
        String svg = new Scanner(is, "UTF-8").useDelimiter("\\A").next();
        Matcher box = Pattern.compile("viewBox=\"[\\d.]+ [\\d.]+ ([\\d.]+) ([\\d.]+)\"").matcher(svg);
        if (box.find()) {
            viewBoxWidth = Float.parseFloat(box.group(1));
            viewBoxHeight = Float.parseFloat(box.group(2));
        }
        Matcher points = Pattern.compile("points=\"([^\"]+)\"").matcher(svg);
        shape = new Path();
        if (points.find()) {
            String[] values = points.group(1).trim().split("[\\s,]+");
            for (int i = 0; i + 1 < values.length; i += 2) {
                float x = Float.parseFloat(values[i]);
                float y = Float.parseFloat(values[i + 1]);
                if (i == 0) shape.moveTo(x, y);
                else shape.lineTo(x, y);
            }
            shape.close();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shape == null) {
            super.onDraw(canvas);
            return;
        }
        Path scaled = new Path();
        Matrix matrix = new Matrix();
        matrix.setScale(getWidth() / viewBoxWidth, getHeight() / viewBoxHeight);
        shape.transform(matrix, scaled);
        canvas.save();
        canvas.clipPath(scaled);
        super.onDraw(canvas);
        canvas.restore();
    }
}
