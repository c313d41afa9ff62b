/*
 * Moves one notification action across a Parcel so it can pass between components. The constructor
 * only stores the four fields. writeToParcel writes the title, icon, intent and remote inputs in
 * that order, and CREATOR reads them back in the same order into a new instance. A change to one
 * side's order must be made on the other side too, or fields are read from the wrong positions.
 */
package action;

import android.app.PendingIntent;
import android.app.RemoteInput;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * A notification's action as the listener hands it to the island: its title, icon resource (in the
 * posting app's package), the intent it fires and, for a reply action, its remote inputs (else null).
 */
public class NotificationAction implements Parcelable {
    public final CharSequence title;
    public final int icon;
    public final PendingIntent actionIntent;
    public final RemoteInput[] remoteInputs;

    public NotificationAction(CharSequence title, int icon, PendingIntent actionIntent, RemoteInput[] remoteInputs) {
        this.title = title;
        this.icon = icon;
        this.actionIntent = actionIntent;
        this.remoteInputs = remoteInputs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        TextUtils.writeToParcel(title, dest, flags);
        dest.writeInt(icon);
        // Accepts a null intent, and the matching read in CREATOR returns null for it.
        PendingIntent.writePendingIntentOrNullToParcel(actionIntent, dest);
        dest.writeTypedArray(remoteInputs, flags);
    }

    public static final Creator<NotificationAction> CREATOR = new Creator<NotificationAction>() {
        @Override
        public NotificationAction createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so these four reads happen in the same order
            // as the writes in writeToParcel.
            return new NotificationAction(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in), in.readInt(),
                    PendingIntent.readPendingIntentOrNullFromParcel(in), in.createTypedArray(RemoteInput.CREATOR));
        }

        @Override
        public NotificationAction[] newArray(int size) {
            return new NotificationAction[size];
        }
    };
}
