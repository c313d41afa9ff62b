// Stands in for AndroidX CardView: a frame with a rounded card background of a settable colour.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    final GradientDrawable card = new GradientDrawable();

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike AndroidX, XML card attributes such as the corner radius and background colour are
        // ignored here.
        card.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        card.setColor(Color.WHITE);
        setBackground(card);
    }

    public void setCardBackgroundColor(int color) {
        card.setColor(color);
    }
}
