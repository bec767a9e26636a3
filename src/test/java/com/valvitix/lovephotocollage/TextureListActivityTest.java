/*
 * Tests two grid pickers. The texture picker must return the tapped position and the incoming
 * "photo" extra, save the position, clear a static pending flag and finish. The background picker
 * must return its position and list the same drawables, in the same order, as the texture picker.
 */
package com.valvitix.lovephotocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class TextureListActivityTest {

    /**
     * With a null view, the position is passed as both the item position and the id, so the click
     * listener receives the same number either way.
     */
    private static GridView tap(Activity activity, int position) {
        GridView grid = (GridView) activity.findViewById(R.id.gv);
        grid.performItemClick(null, position, position);
        return grid;
    }

    @Test
    public void tappingATextureReturnsSavesItsPositionAndClearsThePendingFlag() {
        // The flag is static and outlives each test, so setting it here lets the later assertFalse
        // prove that the tap itself cleared it.
        AppConfig.textureSelectionPending = true;
        // The "photo" value 2 must come back unchanged in the result intent.
        Activity activity = Robolectric.buildActivity(TextureListActivity.class, new Intent().putExtra("photo", 2)).setup().get();
        assertEquals("Select Texture", ((TextView) activity.findViewById(R.id.SelectFrame)).getText().toString());

        GridView grid = tap(activity, 12);

        // The adapter holds 51 drawable resource ids, and slot 0 is the "none" drawable.
        assertEquals(51, grid.getAdapter().getCount());
        assertEquals(R.drawable.none, grid.getAdapter().getItem(0));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(12, shadowOf(activity).getResultIntent().getIntExtra("res", -1));
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("photo", -1));
        // The position is saved as the string "12", not as an int.
        assertEquals("12", activity.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("texturePosition", null));
        assertFalse(AppConfig.textureSelectionPending);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingABackgroundReturnsThePositionOfTheSameDrawableAsTheTexturePicker() {
        Activity activity = Robolectric.buildActivity(BackgroundSelectorListActivity.class).setup().get();
        assertEquals("Select Background", ((TextView) activity.findViewById(R.id.SelectFrame)).getText().toString());

        GridView grid = tap(activity, 5);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(5, shadowOf(activity).getResultIntent().getIntExtra("res", -1));
        // This texture picker gets no extras. The tap here only serves to fetch its grid for the
        // comparison below.
        GridView textures = tap(Robolectric.buildActivity(TextureListActivity.class).setup().get(), 0);
        assertEquals(textures.getAdapter().getCount(), grid.getAdapter().getCount());
        // Comparing each slot means the two lists must match in order, not only in length.
        for (int position = 0; position < grid.getAdapter().getCount(); position++) {
            assertEquals(textures.getAdapter().getItem(position), grid.getAdapter().getItem(position));
        }
    }
}
