package u0;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper's OnItemClickListener (the library is not served by
 * any registry): a tap on one item of a BaseQuickAdapter.
 */
public interface g_2 {
    /** onItemClick: the adapter, the item's view and its position. */
    void a(BaseQuickAdapter adapter, View view, int position);
}
