// Stands in for AndroidX GridLayoutManager (androidx.recyclerview.widget.GridLayoutManager):
// a vertical LinearLayoutManager that places spanCount items side by side in each row.
// Written from the app's callers.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    final int spanCount;

    /**
     * A span count below 1 is accepted here, unlike AndroidX, which throws
     * IllegalArgumentException.
     */
    public GridLayoutManager(Context context, int spanCount) {
        super(VERTICAL, false);
        this.spanCount = spanCount;
    }

    @Override
    int spanCount() {
        return spanCount;
    }
}
