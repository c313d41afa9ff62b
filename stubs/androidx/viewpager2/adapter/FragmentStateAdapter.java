// Stands in for AndroidX ViewPager2's FragmentStateAdapter: a pager adapter for pages hosted by a
// FragmentActivity (h1.p_2). Only what the app's adapter uses: the host and the page count c().
package androidx.viewpager2.adapter;

import h1.p_2;

public abstract class FragmentStateAdapter {
    public final p_2 host;

    public FragmentStateAdapter(p_2 host) {
        this.host = host;
    }

    /** The number of pages. */
    public abstract int c();
}
