/*
 * PagedItemFragment calls refresh first, then loadNextPage while hasMore stays true.
 */
package zj.health.patient.ui;

/**
 * A task that loads its data page by page.
 */
public interface ListPagerRequestListener {

    /** Loads the first page. */
    void refresh();

    void loadNextPage();

    boolean hasMore();
}
