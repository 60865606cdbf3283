/*
 * Shows a paged list: the subclass supplies the request, the list and the adapter. The fragment
 * starts page one on first creation and asks for the next page when the footer is tapped. Results
 * come back through onLoadFinish or onItemsLoaded, and failures through onLoadFail. loading blocks
 * a second request while one is out, and replace makes the next delivered page clear the old
 * items. Items and adapter outlive the view, so a rebuilt view reuses them instead of reloading.
 */
package zj.health.patient.ui;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.yongkangrenyi.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * A list that loads its first page by itself and the next one from its footer.
 */
public abstract class PagedItemFragment extends ListFragment {

    private List items;
    private FactoryAdapter adapter;
    private ListPagerRequestListener task;
    private TextView footer;
    /**
     * True from a request until its result or failure arrives; footer taps are ignored meanwhile.
     */
    private boolean loading;
    /**
     * Set by refresh so that the next page clears the items; cleared after that page arrives or
     * after a failure.
     */
    private boolean replace;
    private boolean clickable;
    private CharSequence emptyText;

    protected abstract ListPagerRequestListener createRequest();

    protected abstract List createList();

    protected abstract FactoryAdapter createAdapter(List items);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter survives when only the view is rebuilt, so its presence tells a first
        // creation from a return to the fragment.
        boolean first = adapter == null;
        if (first) {
            items = createList();
            adapter = createAdapter(items);
        }
        // The footer is rebuilt with each view and starts hidden until showFooter knows whether
        // more pages exist; it is added before setListAdapter, which older ListView versions
        // require.
        footer = (TextView) getLayoutInflater().inflate(R.layout.list_item_load_more, getListView(), false);
        footer.setText(getLoadMoreText());
        footer.setVisibility(View.GONE);
        getListView().addFooterView(footer);
        setListAdapter(adapter);
        if (emptyText != null) {
            setEmptyText(emptyText);
        }
        if (first) {
            // Hides the list behind the progress view until the first page arrives.
            setListShown(false);
            refresh();
        } else {
            showFooter();
        }
    }

    public ListPagerRequestListener getTask() {
        if (task == null) {
            task = createRequest();
        }
        return task;
    }

    /** Loads the first page again; it replaces the items shown. */
    public void refresh() {
        replace = true;
        loading = true;
        getTask().refresh();
    }

    public void onLoadFinish(Object result) {
        onItemsLoaded((List) result);
    }

    public void onItemsLoaded(List page) {
        // Only the first page after a refresh clears the items; if the adapter has no items list,
        // replace stays set.
        if (replace && adapter.items != null) {
            adapter.items.clear();
            replace = false;
        }
        if (page != null) {
            adapter.addAll(page);
        } else {
            // A null page adds nothing but still redraws the list.
            adapter.notifyDataSetChanged();
        }
        loading = false;
        // The result may arrive after the view is gone; then only the data is updated.
        if (getView() != null) {
            setListShown(true);
            showFooter();
        }
    }

    /** A failed request: the list stops loading. */
    public void onLoadFail() {
        loading = false;
        replace = false;
        if (getView() != null) {
            footer.setText(getLoadMoreText());
            setListShown(true);
        }
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        // position counts header rows, so it is shifted to an adapter index; with one header,
        // position 1 gives row 0, and a row at or past getCount is the footer.
        int row = position - listView.getHeaderViewsCount();
        clickable = row >= 0 && row < adapter.getCount();
        // Only a tap outside the items, while idle and with more pages available, starts the next
        // page.
        if (!clickable && !loading && getTask().hasMore()) {
            loading = true;
            footer.setText(R.string.tip_loading);
            getTask().loadNextPage();
        }
    }

    /** False after a tap on the footer or a header, which are no items. */
    public boolean isItemClickable() {
        return clickable;
    }

    /**
     * Subclasses may override this to change the footer text; it is reapplied after every load and
     * failure.
     */
    public int getLoadMoreText() {
        return R.string.list_load_more;
    }

    public void setEmptyText(int resId) {
        // The text is kept so that onActivityCreated can apply it again when the view is rebuilt.
        emptyText = getText(resId);
        if (getView() != null) {
            setEmptyText(emptyText);
        }
    }

    private void showFooter() {
        footer.setText(getLoadMoreText());
        footer.setVisibility(getTask().hasMore() ? View.VISIBLE : View.GONE);
    }
}
