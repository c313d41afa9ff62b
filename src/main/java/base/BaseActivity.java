package base;

import android.content.Intent;

import l.i_2;

/**
 * The base of the app's screens. It can host one BaseFragment, which also gets the results of the
 * requests the activity makes.
 */
public class BaseActivity extends i_2 {
    public BaseFragment fragment;

    /** Shows fragment in the container view. */
    public void setFragment(int containerId, BaseFragment fragment) {
        this.fragment = fragment;
        getFragmentManager().beginTransaction().replace(containerId, fragment).commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
