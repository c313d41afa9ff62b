/*
 * Gives a ViewPager2 fragment pager, bound to the given activity, a fixed count of one page.
 */
package app.notification;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.FragmentActivity;

public class PagerStateAdapter extends FragmentStateAdapter {

    public PagerStateAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

}
