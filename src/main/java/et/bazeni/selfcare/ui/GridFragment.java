package et.bazeni.selfcare.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import et.bazeni.selfcare.R;
import et.bazeni.selfcare.format.ItemListAdapter;
import et.bazeni.selfcare.format.TabController;

/**
 * The Packages page: the list of package categories above the container in which TabController shows
 * the chosen category. A tap on a category, or onPageSelected(n) from the navigation, opens it.
 */
public class GridFragment extends PagerFragment {
    private ItemListAdapter adapter;
    private RecyclerView categoryList;
    private TabController tabController;
    /** The category to show; kept when the navigation asks for one before the view exists. */
    private int current = 0;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.package_grid, container, false);
    }

    @Override
    public void setupViews() {
    }

    @Override
    public void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        categoryList = view.findViewById(R.id.categories);
        adapter = new ItemListAdapter(getContext(), getResources().getStringArray(R.array.package_categories));
        categoryList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        categoryList.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                openCategory(position);
            }
        });
        tabController = TabController.getInstance(getChildFragmentManager(), R.id.package_container);
        openCategory(current);
    }

    /** Opens category n, as the navigation asks. */
    @Override
    public void onPageSelected(int position) {
        openCategory(position);
    }

    private void openCategory(int position) {
        current = position;
        if (tabController == null || adapter == null) {
            return;
        }
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
        categoryList.scrollToPosition(position);
        tabController.openItem(position, adapter.getItemCount());
    }
}
