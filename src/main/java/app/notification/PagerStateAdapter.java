package app.notification;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import h1.p_2;

/**
 * Passes the host straight to FragmentStateAdapter and keeps no page list of its own.
 */
public class PagerStateAdapter extends FragmentStateAdapter {

    public PagerStateAdapter(p_2 activity) {
        super(activity);
    }

    @Override
    public int c() {
        // Always one page.
        return 1;
    }

}
