/*
 * Checks ViewUtils at mdpi density: how clampToWheel keeps a touch point on a colour picker's
 * palette, how dpToPx rounds, and how setWidth writes the layout width. The picker helper builds a
 * real ColorPickerView laid out at 400x300 with a red disc of radius 100 centred at (200,150), so
 * every expected point follows from that geometry. The density test changes the application's
 * shared display metrics in place.
 */
package ads.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import com.skydoves.colorpickerview.ColorHsvPalette;
import com.skydoves.colorpickerview.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Density mdpi fixes the scale at 1, so the first dpToPx check maps dp to px one to one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "mdpi")
public class ViewUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** A 400x300 picker whose palette is opaque within 100 px of the centre. */
    private ColorPickerView picker(boolean paletteDrawable) {
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                int dx = x - 200, dy = y - 150;
                // Pixels within 100 px of (200,150) are opaque red and the rest transparent;
                // comparing squared distance with 100 * 100 avoids a square root.
                bitmap.setPixel(x, y, dx * dx + dy * dy <= 100 * 100 ? Color.RED : Color.TRANSPARENT);
            }
        }
        ColorPickerView view = new ColorPickerView(context);
        // The flag picks a ColorHsvPalette, which the first test clamps to a wheel, or a plain
        // BitmapDrawable, whose coloured edge the second test has to find.
        view.palette.setImageDrawable(paletteDrawable
                ? new ColorHsvPalette(context.getResources(), bitmap) : new BitmapDrawable(context.getResources(), bitmap));
        // Measuring and laying out at exactly 400x300 gives the view real bounds; an unlaid view
        // has zero width and height.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 300);
        return view;
    }

    @Test
    public void aPaletteWheelPullsAnOutsidePointOntoItsCircleAndKeepsAnInsideOne() {
        ColorPickerView view = picker(true);

        // (500,150) is 300 px right of the centre, so it is pulled back along the same row to
        // (350,150), 150 px out, which is half the 300 px height rather than the 100 px red disc.
        assertEquals(new Point(350, 150), ViewUtils.clampToWheel(view, new Point(500, 150)));
        // (220,170) is about 28 px from the centre, inside the wheel, so it comes back unchanged.
        assertEquals(new Point(220, 170), ViewUtils.clampToWheel(view, new Point(220, 170)));
    }

    @Test
    public void anyOtherDrawableIsSearchedForTheEdgeOfItsColour() {
        // (390,150) lies on the transparent right side; moving toward the centre, the red disc
        // starts at x = 300.
        Point edge = ViewUtils.clampToWheel(picker(false), new Point(390, 150));

        // A 3 px tolerance lets the search stop a step either side of the disc edge; y stays 150
        // because the point and the centre share a row.
        assertTrue("edge at " + edge, Math.abs(edge.x - 300) <= 3);
        assertEquals(150, edge.y);
    }

    @Test
    public void dpToPxRoundsHalfUp() {
        assertEquals(3, ViewUtils.dpToPx(context, 3));
        // Writing density on the shared DisplayMetrics changes what dpToPx reads from the context.
        context.getResources().getDisplayMetrics().density = 1.5f;
        // 3 dp at 1.5 is 4.5 px, which rounds half up to 5 instead of truncating to 4.
        assertEquals(5, ViewUtils.dpToPx(context, 3));
    }

    @Test
    public void setWidthChangesTheLayoutWidth() {
        View view = new View(context);
        // The view starts with 10x10 params, so a width of 42 can only come from setWidth.
        view.setLayoutParams(new ViewGroup.LayoutParams(10, 10));

        ViewUtils.setWidth(view, 42);

        assertEquals(42, view.getLayoutParams().width);
    }
}
