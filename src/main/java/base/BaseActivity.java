/*
 * Hosts at most one BaseFragment at a time and passes it the activity results, because results of
 * requests the activity starts arrive here. setFragment replaces both the fragment on screen and
 * the one that receives results.
 */
package base;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens. It can host one BaseFragment, which also gets the results of the
 * requests the activity makes.
 */
public class BaseActivity extends AppCompatActivity {
    public BaseFragment fragment;

    /** Shows fragment in the container view. */
    public void setFragment(int containerId, BaseFragment fragment) {
        this.fragment = fragment;
        // This uses the platform fragment manager, matching BaseFragment's android.app.Fragment
        // base. commit only schedules the change, so the fragment may not be attached yet when
        // this returns.
        getFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Before any setFragment, fragment is null and a result reaches only super.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
