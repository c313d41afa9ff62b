// Stands in for AndroidX customview's AbsSavedState (obfuscated as x0.a): a Parcelable that keeps
// the super state, which it reads first from a parcel and writes first to one.
package x0;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class a implements Parcelable {
    /** Stands for "no super state". */
    public static final a EMPTY_STATE = new a() {
    };

    /** The super state. */
    public final Parcelable s;

    private a() {
        s = null;
    }

    protected a(Parcel source, ClassLoader loader) {
        Parcelable superState = source.readParcelable(loader);
        s = superState != null ? superState : EMPTY_STATE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(s, flags);
    }
}
