/*
 * Lays out header views first, then the wrapped adapter's rows, then footer views. Header i gets
 * view type TYPE_HEADER_BASE + i and footer j gets TYPE_FOOTER_BASE + j, while wrapped rows keep
 * their own types; onCreateViewHolder turns these back into a holder around the stored view or
 * hands the type to the wrapped adapter. An observer on the wrapped adapter passes its changes on,
 * shifted past the headers. adjustSpanSize makes headers and footers span a grid's whole width.
 */
package app.zalletix.view.productList;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows header views above and footer views below the rows of the adapter it wraps. Changes of
 * the wrapped adapter's rows are passed on.
 */
public class WrapAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER_BASE = Integer.MIN_VALUE;
    /**
     * Header types run up from MIN_VALUE and footer types up from MIN_VALUE / 2, which is
     * -1073741824. The wrapped adapter's own view types must stay outside both ranges, or its rows
     * would be taken for headers or footers.
     */
    private static final int TYPE_FOOTER_BASE = Integer.MIN_VALUE / 2;

    private final T adapter;
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();

    public WrapAdapter(T adapter) {
        this.adapter = adapter;
        // Registered once, here, so row changes in the wrapped adapter reach this adapter without
        // the caller passing them on.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                // Ranges move down by the header count: with 2 headers, a change at wrapped
                // position 0 is reported at position 2.
                notifyItemRangeChanged(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + headerViews.size(), itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A move is passed on as a full redraw.
                notifyDataSetChanged();
            }
        });
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        // Each added header or footer redraws the whole list, since all row positions after it
        // shift.
        notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        notifyDataSetChanged();
    }

    /**
     * In a grid, headers and footers take the whole width.
     */
    public void adjustSpanSize(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // With 2 spans per row, headers and footers take 2 and every wrapped row takes
                    // 1.
                    return isHeaderOrFooter(position) ? manager.getSpanCount() : 1;
                }
            });
        }
    }

    private boolean isHeaderOrFooter(int position) {
        // With 1 header and 4 rows, positions 0 and 5 and above are headers or footers, and 1 to 4
        // are rows.
        return position < headerViews.size() || position >= headerViews.size() + adapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return headerViews.size() + adapter.getItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerViews.size()) {
            return TYPE_HEADER_BASE + position;
        }
        // rowPosition counts from the first wrapped row: with 1 header and 4 rows, position 6
        // gives 5, past the 4 rows, so the type is TYPE_FOOTER_BASE + 1, the second footer.
        int rowPosition = position - headerViews.size();
        if (rowPosition < adapter.getItemCount()) {
            return adapter.getItemViewType(rowPosition);
        }
        return TYPE_FOOTER_BASE + rowPosition - adapter.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A type in the header range is turned back into its index, and the view added for that
        // index is returned in a holder.
        if (viewType >= TYPE_HEADER_BASE && viewType < TYPE_HEADER_BASE + headerViews.size()) {
            return new FixedHolder(headerViews.get(viewType - TYPE_HEADER_BASE));
        }
        if (viewType >= TYPE_FOOTER_BASE && viewType < TYPE_FOOTER_BASE + footerViews.size()) {
            return new FixedHolder(footerViews.get(viewType - TYPE_FOOTER_BASE));
        }
        // Any other type belongs to the wrapped adapter, which builds its own holder.
        return adapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FixedHolder) {
            // Header and footer views are shown as they were added, so there is nothing to bind.
            return;
        }
        // The position is shifted back by the header count before the wrapped adapter binds it.
        adapter.onBindViewHolder(holder, position - headerViews.size());
    }

    private static class FixedHolder extends RecyclerView.ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }
}
