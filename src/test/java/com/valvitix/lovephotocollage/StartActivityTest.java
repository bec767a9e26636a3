/*
 * Checks that the app's launcher entry opens StartActivity, and that its collage and effects
 * buttons start GridActivity and EffectActivity.
 */
package com.valvitix.lovephotocollage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void launcherOpensTheGridChooserAndTheEffectScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // The package manager finds this intent through the launcher entry in the manifest, so the
        // assert below fails if another activity becomes the launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(StartActivity.class.getName(), launch.getComponent().getClassName());
        // setup() runs create, start and resume, so the buttons exist and respond before they are
        // clicked.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class, launch).setup().get();

        activity.findViewById(R.id.btnCollage).performClick();
        // getNextStartedActivity removes the oldest recorded start, so each check sees only the
        // intent from the click just before it.
        assertEquals(GridActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.btnEffects).performClick();
        assertEquals(EffectActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
