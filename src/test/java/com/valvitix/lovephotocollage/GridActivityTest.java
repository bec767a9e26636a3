/*
 * Robolectric tests for the grid chooser. It lists all thumbnails in photo-count sections through
 * SectionGridAdapter, and a tap stores the chosen grid in AppConfig before opening the photo
 * picker. The tests find cells by item id, because headers and fillers shift adapter positions
 * away from thumbnail numbers. They check the layout of headers, the toolbar and back navigation,
 * and the menu links with and without an app to open them. AppConfig's fields are static and
 * outlive each test, so any test that reads them sets or overwrites them first.
 */
package com.valvitix.lovephotocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.SectionGridAdapter;

@RunWith(RobolectricTestRunner.class)
public class GridActivityTest {
    /** First thumbnail of each section of the active catalogue, and the end of the last one. */
    private static final int[] SECTION_STARTS = {0, 10, 20, 60, 90, 130, 155, 165, 175};

    private GridActivity activity;
    private GridView grid;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(GridActivity.class).setup().get();
        grid = (GridView) activity.findViewById(R.id.grid);
    }

    /**
     * Sends a real down and up at the cell's centre, so the GridView's own touch handling decides
     * whether a click happens. Idling the main looper for a second runs the click that the
     * GridView posts after the tap.
     */
    private void touch(View cell) {
        float x = cell.getLeft() + cell.getWidth() / 2f;
        float y = cell.getTop() + cell.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Thumbnails keep their own numbers as item ids, and headers and fillers report INVALID_ROW_ID
     * (-1). A thumbnail number of 0 or more therefore only matches its own cell.
     */
    private int positionOf(long thumbnail) {
        for (int position = 0; position < grid.getCount(); position++) {
            if (grid.getItemIdAtPosition(position) == thumbnail) {
                return position;
            }
        }
        throw new AssertionError("no cell for thumbnail " + thumbnail);
    }

    private void assertStarted(Class<?> expected) {
        assertEquals(expected.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingAThumbnailChoosesItsGridAndOpensThePhotoPicker() {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertEquals("Choose a Grid to Start", toolbar.getTitle());
        assertNotNull(toolbar.getNavigationIcon());
        // The adapter's first cell is the first section's header, which shows the first child's
        // title.
        assertEquals("Grid Image 1", ((TextView) grid.getChildAt(0).findViewById(R.id.header)).getText());

        // Thumbnail 4 falls in section 0 (thumbnails 0 to 9), so the tap must give photo count 1
        // and grid index 4.
        touch(grid.getChildAt(positionOf(4)));

        assertEquals(1, AppConfig.photoCount);
        assertEquals(4, AppConfig.gridIndex);
        assertStarted(PhotoPickerActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingAHeaderStartsNothing() {
        // A sentinel value: a tap on a disabled header must leave it unchanged and start nothing.
        AppConfig.photoCount = 7;
        touch(grid.getChildAt(0));

        assertEquals(7, AppConfig.photoCount);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void firstAndLastThumbnailOfEachSectionGiveItsPhotoCountAndIndex() {
        for (int section = 0; section < SECTION_STARTS.length - 1; section++) {
            // Checks both ends of every section. For section 3 (60 to 89), thumbnails 60 and 89
            // must give photo count 4 with indexes 0 and 29.
            for (int thumbnail : new int[]{SECTION_STARTS[section], SECTION_STARTS[section + 1] - 1}) {
                int position = positionOf(thumbnail);
                // Clicks through the adapter view directly, without touch events or a laid-out
                // child, so off-screen thumbnails can be reached.
                grid.performItemClick(null, position, grid.getItemIdAtPosition(position));

                assertEquals(section + 1, AppConfig.photoCount);
                assertEquals(thumbnail - SECTION_STARTS[section], AppConfig.gridIndex);
            }
        }
    }

    @Test
    public void eachHeaderStartsARowOfItsOwnAndOnlyThumbnailsAreEnabled() {
        ListAdapter adapter = grid.getAdapter();
        int columns = grid.getNumColumns();
        assertEquals(3, columns);
        List<Long> thumbnailIds = new ArrayList<>();
        List<Long> expectedIds = new ArrayList<>();
        int headers = 0;
        for (int position = 0; position < adapter.getCount(); position++) {
            if (adapter.getItem(position) instanceof SectionGridAdapter.SectionItem) {
                // A header sits in column 0, so its row holds only the header and empty cells. The
                // cell one row below it is its section's first thumbnail.
                assertEquals(0, position % columns);
                assertEquals((long) SECTION_STARTS[headers++], adapter.getItemId(position + columns));
            }
            if (adapter.isEnabled(position)) {
                thumbnailIds.add(adapter.getItemId(position));
            } else {
                // Every cell that is not enabled, whether header or filler, reports no row id.
                assertEquals(AdapterView.INVALID_ROW_ID, adapter.getItemId(position));
            }
        }
        // The enabled cells must be thumbnails 0 to 174, each once and in order, where 175 is the
        // last entry of SECTION_STARTS.
        for (long id = 0; id < 175; id++) {
            expectedIds.add(id);
        }
        // One header for each section, which is one fewer than the entries of SECTION_STARTS.
        assertEquals(8, headers);
        assertEquals(expectedIds, thumbnailIds);

        // Laid out whole, no header reaches into the row before it.
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        // The height is large enough that every cell gets a child view, which the next line
        // checks.
        grid.layout(0, 0, grid.getWidth(), 100000);
        assertEquals(adapter.getCount(), grid.getChildCount());
        for (int position = columns; position < adapter.getCount(); position++) {
            if (adapter.getItem(position) instanceof SectionGridAdapter.SectionItem) {
                // Every cell in the row above a header must end at or above the header's top.
                for (int above = position - columns; above < position; above++) {
                    assertTrue(grid.getChildAt(position).getTop() >= grid.getChildAt(above).getBottom());
                }
            }
        }
    }

    @Test
    public void backKeyAndToolbarIconWithNoAdLoadedOpenStart() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertStarted(StartActivity.class);
        assertTrue(activity.isFinishing());

        // Builds a fresh activity, because the first half finished the one set up for this test.
        setUp();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // The navigation icon is an ImageButton child of the toolbar, so clicking each ImageButton
        // child presses it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertStarted(StartActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuSharesOpensLinksAndGoesHome() {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertEquals("Rate Us", toolbar.getMenu().findItem(R.id.rateus).getTitle());

        shadowOf(activity).clickMenuItem(R.id.shareapp);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the share message followed by the app's store link.
        assertEquals(AppConfig.shareText + AppConfig.appUrl, share.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(activity).clickMenuItem(R.id.moreapp);
        assertEquals(Uri.parse(AppConfig.moreAppsUrl), shadowOf(activity).getNextStartedActivity().getData());
        shadowOf(activity).clickMenuItem(R.id.rateus);
        assertEquals(Uri.parse(AppConfig.appUrl), shadowOf(activity).getNextStartedActivity().getData());

        // Registers a handler for the policy link, so the activity finds an app to open it.
        Intent policy = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.privacyPolicyUrl));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(policy, browser);
        shadowOf(activity).clickMenuItem(R.id.pp);
        assertEquals(policy.getData(), shadowOf(activity).getNextStartedActivity().getData());

        // The home menu item leads to the photo picker, while the navigation icon and the back key
        // open StartActivity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertStarted(PhotoPickerActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linksWithNothingToOpenThemToastOrStartNothing() {
        // With activity checking on, starting an intent that no installed activity handles throws,
        // as it would on a device with no store or browser app.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        shadowOf(activity).clickMenuItem(R.id.moreapp);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        shadowOf(activity).clickMenuItem(R.id.rateus);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The policy link shows no toast and starts nothing, so it must be checked for a handler
        // before it is started.
        shadowOf(activity).clickMenuItem(R.id.pp);
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
