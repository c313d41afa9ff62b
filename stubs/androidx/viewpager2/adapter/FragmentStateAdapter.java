// Stands in for AndroidX ViewPager2's FragmentStateAdapter: a pager adapter for pages hosted by a
// FragmentActivity. Only what the app's adapter uses: the host and the page count (getItemCount,
// which the real one has from RecyclerView.Adapter).
package androidx.viewpager2.adapter;

import androidx.fragment.app.FragmentActivity;

/**
 * Unlike AndroidX, this is not a RecyclerView.Adapter and creates no fragments.
 */
public abstract class FragmentStateAdapter {
    public final FragmentActivity host;

    public FragmentStateAdapter(FragmentActivity host) {
        this.host = host;
    }

    /** The number of pages. */
    public abstract int getItemCount();
}
