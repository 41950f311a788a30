package in.co.zalrivik.servpro.interfaces;

/** Called when a paged list is scrolled to its last row and a next page is there to load. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
