/*
 * Receives the search box's current text each time a search runs.
 */
package zj.health.patient;

public interface CustomSearchView$OnSearchListener {
    void onSearch(String text);
}
