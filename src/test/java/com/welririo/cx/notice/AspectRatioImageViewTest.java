/*
 * Measures AspectRatioImageView with different ratio attribute strings and spec combinations, and
 * compares results written as "widthxheight". The ratio derives a side only when exactly one side
 * is given exactly. Every view gets a 7x5 minimum, so a side the ratio left alone shows up as 7 or
 * 5.
 */
package com.welririo.cx.notice;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import com.welririo.cx.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AspectRatioImageViewTest {
    /**
     * UNSPECIFIED with size 0 leaves that side free for the ratio to decide.
     */
    private static final int FREE = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

    private static int exactly(int size) {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
    }

    private static String measure(AspectRatioImageView view, int widthSpec, int heightSpec) {
        // The 7x5 minimum is the fallback for free sides: "7x5" means neither side was derived,
        // and "320x5" means only the given width was used.
        view.setMinimumWidth(7);
        view.setMinimumHeight(5);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredWidth() + "x" + view.getMeasuredHeight();
    }

    private static String measure(String ratio, int widthSpec, int heightSpec) {
        return measure(new AspectRatioImageView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.ratio, ratio).build()), widthSpec, heightSpec);
    }

    @Test
    public void widthToHeightRatioSetsTheFreeSide() {
        // 16:9 works as width over height: an exact width of 320 gives 320*9/16 = 180, and an
        // exact height of 90 gives 90*16/9 = 160.
        assertEquals("320x180", measure("16:9", exactly(320), FREE));
        assertEquals("160x90", measure("16:9", FREE, exactly(90)));
    }

    @Test
    public void widthPrefixReadsTheSameAsNoPrefix() {
        assertEquals("320x180", measure("W,16:9", exactly(320), FREE));
        assertEquals("320x180", measure("w,16:9", exactly(320), FREE));
        // an unknown prefix is skipped
        assertEquals("320x180", measure("X,16:9", exactly(320), FREE));
    }

    @Test
    public void heightPrefixReadsHeightToWidth() {
        // With H the ratio reads height to width: a width of 300 gives 300*3/4 = 225, and a height
        // of 300 gives 300*4/3 = 400.
        assertEquals("300x225", measure("H,3:4", exactly(300), FREE));
        assertEquals("400x300", measure("h,3:4", FREE, exactly(300)));
    }

    @Test
    public void plainNumberIsWidthOverHeight() {
        // A bare number is width divided by height: 300/1.5 = 200 and 100*1.5 = 150.
        assertEquals("300x200", measure("1.5", exactly(300), FREE));
        assertEquals("150x100", measure("1.5", FREE, exactly(100)));
    }

    @Test
    public void malformedRatioMeasuresLikeAViewWithoutRatio() {
        // A view with no ratio attribute keeps the exact width of 320 and falls back to the
        // minimum height of 5.
        String plain = measure(new AspectRatioImageView(RuntimeEnvironment.getApplication()), exactly(320), FREE);
        assertEquals("320x5", plain);
        for (String ratio : new String[]{"abc", "16:", "0:9", "16:x", ""}) {
            // Each malformed string, including a zero width part and the empty string, must
            // measure like the plain view. The ratio is the assertion message, so a failure names
            // it.
            assertEquals(ratio, plain, measure(ratio, exactly(320), FREE));
        }
    }

    @Test
    public void sidesAreKeptWhenBothOrNeitherAreExact() {
        // When both sides are exact, the specs win over the ratio. When neither is, both sides
        // fall back to the minimums.
        assertEquals("320x100", measure("16:9", exactly(320), exactly(100)));
        assertEquals("7x5", measure("16:9", FREE, FREE));
    }
}
