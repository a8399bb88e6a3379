// Stand-in for Material's NavigationView: its insets rect, menu presenter and foreground.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

import widgets.MenuPresenter;

public class NavigationView extends FrameLayout {
    public Rect v;
    public final MenuPresenter C;
    public Drawable u;

    public NavigationView(Context context) {
        super(context);
        C = new MenuPresenter(context);
        addView(C.headerLayout);
        addView(C.menuView);
    }
}
