/*
 * Parcelable view state that carries a string-keyed map of Bundles alongside the superclass state.
 * writeToParcel writes the super state, then an entry count, a key array and a Bundle array. The
 * Parcel constructor reads the same items back in the same order and rebuilds the map, so the two
 * methods must stay in step. CREATOR lets the framework recreate the state with or without a class
 * loader.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

/**
 * Saved state that also persists a map of named {@link Bundle}s next to the super state.
 */
public class ExtendableSavedState extends AbsSavedState {
    public final SimpleArrayMap<String, Bundle> states;

    public ExtendableSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // The superclass constructor has already read the super state, so the next int is the
        // entry count written by writeToParcel.
        int N = in.readInt();
        String[] keys = new String[N];
        // readStringArray fills an array that already exists, so the array is allocated with
        // exactly N slots to match the written length.
        in.readStringArray(keys);
        Bundle[] values = new Bundle[N];
        in.readTypedArray(values, Bundle.CREATOR);
        states = new SimpleArrayMap<>(N);
        for (int i = 0; i < N; i++) {
            // Entry i of the keys array is paired with entry i of the values array, so the map
            // comes back with the same key-to-Bundle pairs that were written.
            states.put(keys[i], values[i]);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The super state is written first because the AbsSavedState constructor reads it before
        // this class reads the map.
        dest.writeParcelable(getSuperState(), flags);
        int N = states.size();
        dest.writeInt(N);
        String[] keys = new String[N];
        Bundle[] values = new Bundle[N];
        // Keys and values are copied at the same index, so the two arrays stay aligned. For
        // example, two entries are written as 2, then both keys, then both Bundles in matching
        // positions.
        for (int i = 0; i < N; i++) {
            keys[i] = states.keyAt(i);
            values[i] = states.valueAt(i);
        }
        dest.writeStringArray(keys);
        dest.writeTypedArray(values, 0);
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel in) {
            // With no loader given, null is passed to the constructor and on to the superclass.
            return new ExtendableSavedState(in, null);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
            return new ExtendableSavedState(in, loader);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };

    @Override
    public String toString() {
        return new StringBuilder("ExtendableSavedState{")
                .append(Integer.toHexString(System.identityHashCode(this)))
                .append(" states=").append(states)
                .append("}").toString();
    }
}
