/*
 * Checks RootLayout.setWidth on an xhdpi screen. The values -1 and -2 must pass through unchanged,
 * and every other width is converted from dp to px, whatever kind of params object the layout
 * holds.
 */
package com.bralato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.AbsoluteLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** setWidth's branches, at density 2 so that a width in dp and one in px differ. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class InteractiveViewTest {

    /**
     * JUnit makes a new test instance for each method, so every test starts with a fresh layout.
     */
    private final RootLayout layout = new RootLayout(RuntimeEnvironment.getApplication());

    @Test
    public void matchAndWrapParentAreKept() {
        layout.setWidth(-1);
        assertEquals(-1, layout.layoutParams.width);
        assertEquals(-2, layout.layoutParams.height);
        layout.setWidth(-2);
        assertEquals(-2, layout.layoutParams.width);
        // With no params, setWidth has to create a new object and attach it to the view.
        layout.layoutParams = null;
        layout.setWidth(-2);
        assertEquals(-2, layout.layoutParams.width);
        assertSame(layout.layoutParams, layout.view.getLayoutParams());
    }

    @Test
    public void otherWidthsAreInDpOnAnyParams() {
        layout.setWidth(10);
        // 10 dp at density 2 becomes 20 px, and 15 dp becomes 30 px.
        assertEquals(20, layout.layoutParams.width);
        layout.setWidth(15);
        assertEquals(30, layout.layoutParams.width);
        // Params of another layout type still have their width converted in place.
        layout.layoutParams = new AbsoluteLayout.LayoutParams(0, 0, 0, 0);
        layout.setWidth(15);
        assertEquals(30, layout.layoutParams.width);
    }
}
