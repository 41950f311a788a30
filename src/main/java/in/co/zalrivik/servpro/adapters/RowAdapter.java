/*
 * Shared adapter for the paged request and provider lists. Rows come from itemsData, where a null
 * entry is drawn as a progress row. addPage merges each backend answer and toggles the list
 * against its no-data view. Subclasses hook into bind() for per-row behaviour.
 */
package in.co.zalrivik.servpro.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.co.zalrivik.servpro.R;
import in.co.zalrivik.servpro.datamodel.ListRow;
import in.co.zalrivik.servpro.interfaces.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/** The paged lists' adapter: a row for each item, and a progress row for a null item. */
public abstract class RowAdapter<T extends ListRow> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<T> itemsData;
    public OnLoadMoreListener mOnLoadMoreListener;

    RowAdapter(ArrayList<T> itemsData) {
        this.itemsData = itemsData;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.mOnLoadMoreListener = mOnLoadMoreListener;
    }

    public void updateRecyclerView(Context mContext, ArrayList<T> itemsData) {
        this.itemsData = itemsData;
        notifyDataSetChanged();
    }

    /** Null rows, a failed load, only drop the progress row. */
    public void addPage(boolean nextPage, List<T> rows, View list, View noData) {
        // Removes only the first null, the progress row, so [a, b, null] plus rows [c] becomes [a,
        // b, c]; a fresh first page instead swaps in a new list rather than clearing the old one.
        if (nextPage) itemsData.remove(null);
        else if (rows != null) itemsData = new ArrayList<>();
        if (rows != null) itemsData.addAll(rows);
        notifyDataSetChanged();
        // Whatever the outcome, an empty list shows the no-data view in its place.
        list.setVisibility(itemsData.isEmpty() ? View.GONE : View.VISIBLE);
        noData.setVisibility(itemsData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the progress row, 0 a normal item.
        return itemsData.get(position) == null ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(viewType == 1 ? new ProgressBar(parent.getContext())
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T item = itemsData.get(position);
        // The progress view has none of the text views below.
        if (item == null) return;
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(item.title);
        ((TextView) holder.itemView.findViewById(R.id.tv_description)).setText(item.description);
        ((TextView) holder.itemView.findViewById(R.id.tv_location)).setText(item.location);
        bind(holder.itemView, item);
    }

    /**
     * Called after the shared fields are set; does nothing unless a subclass overrides it.
     */
    void bind(View row, T item) {
    }

    @Override
    public int getItemCount() {
        return itemsData.size();
    }
}
