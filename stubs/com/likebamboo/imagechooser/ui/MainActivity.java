// Stand-in for an outside gallery-picker library's screen (not served by any registry): a plain
// screen that says what it stands for.
package com.likebamboo.imagechooser.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText("相册选择（外部图库的替身）");
        setContentView(textView);
    }
}
