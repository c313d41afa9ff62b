/*
 * Adds a host check to the platform Fragment, so requireActivity never returns null.
 */
package base;

import android.app.Activity;
import android.app.Fragment;

/**
 * The base of the app's fragments, hosted by a BaseActivity.
 */
public class BaseFragment extends Fragment {

    /** The host activity; fails when the fragment is not attached to one. */
    public final Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            // This is thrown before the fragment is attached and after it is detached, when
            // getActivity returns null.
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }
}
