/*
 * Inflates the single-wallpaper screen and keeps its state flipper for callers to switch.
 */
package com.sparkling.glitter.wallpapers.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ViewFlipper;

import com.sparkling.glitter.wallpapers.R;

/** One wallpaper; stateFlipper shows 0 loading, 1 the image, 2 an error. */
public class SetWallpaperActivity extends Activity {
    public ViewFlipper stateFlipper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_wallpaper);
        // stateFlipper stays null until onCreate has run, so callers must not touch it earlier.
        stateFlipper = findViewById(R.id.state_flipper);
    }
}
