/*
 * Round-trips ExtendableSavedState through two parcels: one written by hand in the layout CREATOR
 * reads (super state, count, key array, typed Bundle array) and one produced by writeToParcel, so
 * reading and writing are checked against each other.
 */
package app.state;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {

    private static ExtendableSavedState readBack(Parcel parcel) {
        // The read position must go back to 0 before createFromParcel, or reading starts after
        // everything written; the parcel is recycled once read.
        parcel.setDataPosition(0);
        ExtendableSavedState state = ExtendableSavedState.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return state;
    }

    @Test
    public void keysAndBundlesAndSuperStateSurviveAParcel() {
        Bundle superState = new Bundle();
        superState.putString("scroll", "top");
        Bundle first = new Bundle();
        first.putInt("count", 3);
        Bundle second = new Bundle();
        second.putString("name", "island");
        Parcel in = Parcel.obtain();
        in.writeParcelable(superState, 0);
        // The count of 2 has to match the length of both arrays that follow.
        in.writeInt(2);
        in.writeStringArray(new String[]{"first", "second"});
        in.writeTypedArray(new Bundle[]{first, second}, 0);

        ExtendableSavedState state = readBack(in);
        Parcel out = Parcel.obtain();
        state.writeToParcel(out, 0);
        ExtendableSavedState copy = readBack(out);

        assertEquals(2, copy.states.size());
        assertEquals(3, copy.states.get("first").getInt("count"));
        assertEquals("island", copy.states.get("second").getString("name"));
        // The super state comes back as a Bundle, so the cast recovers the value written first.
        assertEquals("top", ((Bundle) copy.getSuperState()).getString("scroll"));
    }
}
