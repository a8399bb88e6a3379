/*
 * Shows categories in a grid through one adapter created with the fragment, and keeps the paging
 * state for loading more: the next page number, whether a load is running, and whether the last
 * page has arrived.
 */
package fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.sparkling.glitter.wallpapers.R;

import java.util.ArrayList;

import adapters.CategoryAdapter;

/** The category list, loaded a page at a time. */
public class CategoriesFragment extends Fragment {
    public View progressView;
    public boolean loading;
    /**
     * Pages are counted from 1.
     */
    public int page = 1;
    public boolean lastPage;
    public final ArrayList categories = new ArrayList();
    /**
     * Created with the fragment rather than the view, so every new view attaches this same adapter
     * and its items.
     */
    public final CategoryAdapter adapter = new CategoryAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        progressView = view.findViewById(R.id.progress);
        ((GridView) view.findViewById(R.id.list)).setAdapter(adapter);
        return view;
    }
}
