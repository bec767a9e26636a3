/*
 * Robolectric tests for EffectActivity and the EffectFragment it hosts. They cover picking a photo
 * through the system picker, switching the colour filter, cancelling the pick and pressing back.
 * The picker's result is delivered with the shadow activity's receiveResult. The photo comes from
 * PhotoPickerActivityTest's helper, which registers a readable PNG behind a content Uri.
 */
package com.valvitix.lovephotocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.EffectFragment;

@RunWith(RobolectricTestRunner.class)
public class EffectActivityTest {
    private EffectActivity activity;
    private ImageView photo;

    @Before
    public void setUp() {
        // setup() runs the activity through create, start and resume, so the fragment's views
        // exist when they are looked up.
        activity = Robolectric.buildActivity(EffectActivity.class).setup().get();
        photo = (ImageView) activity.findViewById(R.id.ivPhoto);
    }

    /**
     * Taps the pick button and returns the intent it started, which the tests pass back to
     * receiveResult.
     */
    private Intent pickRequest() {
        activity.findViewById(R.id.btnPickPhoto).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pickedPhotoShowsWithTheChosenEffect() {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof EffectFragment);
        // The fragment was added with one back stack entry.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        Intent request = pickRequest();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, PhotoPickerActivityTest.pickedPhoto(activity));
        assertNotNull(photo.getDrawable());

        activity.findViewById(R.id.btnBlackWhite).performClick();
        assertNotNull(photo.getColorFilter());
        activity.findViewById(R.id.btnOriginal).performClick();
        // The Original button must remove the filter entirely, not replace it with a neutral one.
        assertNull(photo.getColorFilter());
    }

    @Test
    public void aCancelledPickChangesNothing() {
        // RESULT_CANCELED with null data must leave the view with no image.
        shadowOf(activity).receiveResult(pickRequest(), Activity.RESULT_CANCELED, null);

        assertNull(photo.getDrawable());
    }

    @Test
    public void backOpensStart() {
        // Back must open StartActivity and finish this activity.
        activity.onBackPressed();

        assertEquals(StartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
