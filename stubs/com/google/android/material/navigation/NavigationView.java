// Stand-in for Material's NavigationView: its insets rect, menu presenter and foreground.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import widgets.MenuPresenter;

public class NavigationView extends FrameLayout {
    public Rect insets;
    public final MenuPresenter presenter;
    public Drawable insetForeground;

    public NavigationView(Context context) {
        super(context);
        presenter = new MenuPresenter(context);
        // Adds the header as its own child, whereas Material puts it inside the menu view.
        addView(presenter.headerLayout);
        addView(presenter.menuView);
    }
}
