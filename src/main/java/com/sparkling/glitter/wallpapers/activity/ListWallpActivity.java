/*
 * Sets up the screen for one category's wallpapers: onCreate inflates the layout, finds the state
 * flipper and the grid, and reads the category from the intent.
 */
package com.sparkling.glitter.wallpapers.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ViewFlipper;

import com.sparkling.glitter.wallpapers.R;

import java.util.ArrayList;

import adapters.WallpaperAdapter;

/** The wallpapers of one category; stateFlipper shows 0 loading, 1 the list, 2 an error. */
public class ListWallpActivity extends Activity {
    public ViewFlipper stateFlipper;
    public final ArrayList wallpapers = new ArrayList();
    public WallpaperAdapter adapter;
    public String category;
    public GridView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_wallp);
        // The views are looked up after setContentView, since they exist only once the layout is
        // inflated.
        stateFlipper = findViewById(R.id.state_flipper);
        recyclerView = findViewById(R.id.recycler_view);
        // getStringExtra gives null when the intent has no category extra.
        category = getIntent().getStringExtra("category");
    }
}
