package ads.launch;

import android.content.Context;
import android.graphics.Point;
import android.view.View;

import com.skydoves.colorpickerview.ColorHsvPalette;
import com.skydoves.colorpickerview.ColorPickerView;

import kotlin.jvm.internal.Intrinsics;

public final class ViewUtils {
    // Method to search for boundary color
    public static Point searchBoundary(ColorPickerView view, Point point1, Point point2) {
        // Calculate the distance between the two points
        int distance = (int) Math.sqrt(Math.abs(point2.x - point1.x) * Math.abs(point2.x - point1.x) + Math.abs(point2.y - point1.y) * Math.abs(point2.y - point1.y));
        // Each call halves the span, so depth grows with log2 of the starting distance; the 3 px
        // stop also ends it when both points coincide.
        if (distance <= 3) return point2; // Return boundary point
        Point midPoint = new Point((point1.x + point2.x) / 2, (point1.y + point2.y) / 2); // Find midpoint
        if (view.getColorFromBitmap(midPoint.x, midPoint.y) == 0) { // If midpoint is transparent, search between midpoint and point2
            return searchBoundary(view, midPoint, point2);
        } else { // Otherwise, search between point1 and midpoint
            return searchBoundary(view, point1, midPoint);
        }
    }

    // Method to clamp the selector point to be within the bounds of the color picker wheel
    public static Point clampToWheel(ColorPickerView view, Point point) {
        // Get the center of the color picker
        Point center = new Point(view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
        boolean isPaletteDrawable = view.palette.getDrawable() != null && view.palette.getDrawable() instanceof ColorHsvPalette;

        if (isPaletteDrawable) {
            float oX = view.getWidth() * .50f, oY = view.getHeight() * .50f; // Origin
            float dX = point.x - oX, dY = point.y - oY; // Distance
            // The radius is the shorter half-side: in a 400x300 view r = 150, so a touch at
            // (500,150) is pulled to (350,150).
            float r = Math.min(oX, oY); // Ray

            // If distance is greater than ray, scale the offset down onto the edge
            double length = Math.sqrt(dY * dY + dX * dX);
            // Points inside the circle come back unchanged apart from int truncation.
            if (length > r) {
                double scale = r / length;
                dX = (float) (dX * scale);
                dY = (float) (dY * scale);
            }

            // Add offset to the distance and return the point as the selector location
            return new Point((int) (dX + oX), (int) (dY + oY));
        } else {
            // Search for the boundary point between the touch point and the center
            return searchBoundary(view, point, center);
        }
    }

    // Method to convert dp to pixels
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds half up for positive values: 3 dp at density 1.5 is
        // 4.5 px, returned as 5.
        return (int) (dp * density + 0.5f);
    }

    // Sets the width of a view
    public static final void setWidth(View $this$width, int width) {
        Intrinsics.checkNotNullParameter($this$width, "<this>");
        // The existing layout params are changed in place, so requestLayout is needed for the new
        // width to apply.
        $this$width.getLayoutParams().width = width;
        $this$width.requestLayout();
    }
}
