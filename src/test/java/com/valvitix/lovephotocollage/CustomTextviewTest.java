/*
 * Robolectric tests for CustomTextview's font handling, measured against the typeface a plain
 * TextView gets. A header layout that sets the font attribute must get a different typeface. A
 * view with no attribute, or with one naming a file that does not exist, must keep the default.
 */
package com.valvitix.lovephotocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomTextviewTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets its own fully set-up
     * activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Baseline for the default: the typeface of a TextView created with no attributes.
     */
    private final Typeface defaultTypeface = new TextView(activity).getTypeface();

    @Test
    public void aLayoutsFontAttributeSetsTheFont() {
        TextView header = (TextView) LayoutInflater.from(activity).inflate(R.layout.grid_item_header, null)
                .findViewById(R.id.header);

        assertNotEquals(defaultTypeface, header.getTypeface());
    }

    @Test
    public void noAttributeOrAMissingFileKeepsTheDefaultFont() {
        // An attribute set with nothing in it.
        CustomTextview none = new CustomTextview(activity, Robolectric.buildAttributeSet().build());
        assertEquals(defaultTypeface, none.getTypeface());
        // The asset named here does not exist, so the view has to fall back to the default font
        // without throwing.
        CustomTextview missing = new CustomTextview(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.customFont, "missing.ttf").build());
        assertEquals(defaultTypeface, missing.getTypeface());
    }
}
