/*
 * Single-method hook that RowAdapter stores for asking for a list's next page.
 */
package in.co.zalrivik.servpro.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
