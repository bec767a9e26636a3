/*
 * Robolectric tests for the five frame pickers, one for each photo count. Tapping a frame must
 * return its position under "res" and send back the caller's extras with RESULT_OK. Each picker's
 * frames, as drawable ids, must match the thumbnails in the grid chooser's section for the same
 * photo count. The grid chooser's sections are read through SectionGridAdapter, with each header
 * starting a new list.
 */
package com.valvitix.lovephotocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.SectionGridAdapter;

@RunWith(RobolectricTestRunner.class)
public class FrameSelectorListActivitiesTest {
    /**
     * Runs in step with PICKERS: PHOTO_COUNTS[i] is the photo count that PICKERS.get(i) serves,
     * and it picks the grid chooser section compared against that picker.
     */
    private static final int[] PHOTO_COUNTS = {2, 3, 4, 5, 8};
    private static final List<Class<? extends Activity>> PICKERS = List.of(
            TwoGridFrameSelectorListActivity.class, ThreeGridFrameSelectorListActivity.class,
            FourGridFrameSelectorListActivity.class, FiveGridFrameSelectorListActivity.class,
            EightGridFrameSelectorListActivity.class);

    /**
     * Collects each item of a picker's adapter, cast to Integer, which holds that frame's drawable
     * resource id.
     */
    private static List<Integer> drawables(GridView grid) {
        List<Integer> ids = new ArrayList<>();
        for (int position = 0; position < grid.getAdapter().getCount(); position++) {
            ids.add((Integer) grid.getAdapter().getItem(position));
        }
        return ids;
    }

    @Test
    public void tappingAFrameReturnsItsPositionWithTheCallersExtras() {
        for (Class<? extends Activity> picker : PICKERS) {
            // The made-up "photo" extra, 7, is used to check that the caller's extras come back
            // unchanged in the result.
            Intent intent = new Intent().putExtra("photo", 7);
            Activity activity = Robolectric.buildActivity(picker, intent).setup().get();
            GridView grid = (GridView) activity.findViewById(R.id.gv);
            assertEquals("Select a Grid Frame", ((TextView) activity.findViewById(R.id.SelectFrame)).getText().toString());

            // Clicks position 1 with id 1, so the returned "res" must be 1.
            grid.performItemClick(grid.getChildAt(1), 1, 1);

            ShadowActivity shadow = shadowOf(activity);
            assertEquals(Activity.RESULT_OK, shadow.getResultCode());
            assertEquals(1, shadow.getResultIntent().getIntExtra("res", -1));
            assertEquals(7, shadow.getResultIntent().getIntExtra("photo", -1));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void eachPickerListsTheGridChoosersSectionForItsPhotoCount() {
        GridView grid = (GridView) Robolectric.buildActivity(GridActivity.class).setup().get().findViewById(R.id.grid);
        ListAdapter adapter = grid.getAdapter();
        List<List<Integer>> sections = new ArrayList<>();
        for (int position = 0; position < adapter.getCount(); position++) {
            // A header starts a new list. Filler cells are not enabled and are skipped, so each
            // list holds only that section's thumbnails in order.
            if (adapter.getItem(position) instanceof SectionGridAdapter.SectionItem) {
                sections.add(new ArrayList<>());
            } else if (adapter.isEnabled(position)) {
                // The thumbnail's drawable resource id is read through the shadow, so it can be
                // compared with the picker's item ids.
                ImageView thumbnail = (ImageView) adapter.getView(position, null, grid);
                // The adapter's first cell is a header, so a list exists before the first
                // thumbnail arrives.
                sections.get(sections.size() - 1).add(shadowOf(thumbnail.getDrawable()).getCreatedFromResId());
            }
        }

        for (int i = 0; i < PICKERS.size(); i++) {
            Activity picker = Robolectric.buildActivity(PICKERS.get(i)).setup().get();
            // Section k lists the grids for k + 1 photos, so the eight-photo picker is compared
            // with sections.get(7). The picker's class name labels any failure.
            assertEquals(PICKERS.get(i).getSimpleName(), sections.get(PHOTO_COUNTS[i] - 1),
                    drawables((GridView) picker.findViewById(R.id.gv)));
        }
    }
}
