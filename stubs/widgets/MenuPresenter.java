// Stand-in for Material's NavigationMenuPresenter: the header and menu views.
package widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

public class MenuPresenter {
    public int topPaddingDefault;
    public final ViewGroup headerLayout;
    public boolean behindStatusBar = true;
    public final View menuView;

    public MenuPresenter(Context context) {
        headerLayout = new LinearLayout(context);
        // This is a ListView here, whereas Material's menu view is a RecyclerView.
        menuView = new ListView(context);
    }
}
