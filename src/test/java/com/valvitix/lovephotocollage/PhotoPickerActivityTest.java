/*
 * Robolectric tests for PhotoPickerActivity. They check that the chosen photo count sets how many
 * cells appear, that each cell's pick goes to that cell alone, and that a cancelled pick leaves
 * the cell empty. pickedPhoto is shared with EffectActivityTest and stands in for the system
 * picker's result. AppConfig.photoCount is static, so each test sets it before building the
 * activity.
 */
package com.valvitix.lovephotocollage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickerActivityTest {

    /** A photo that the system picker returns: a content Uri that opens a small PNG. */
    static Intent pickedPhoto(Activity activity) {
        // The Uri only has to match what is registered with the content resolver below. Nothing
        // else resolves it.
        Uri uri = Uri.parse("content://photos/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4 by 4 PNG, so setImageURI can decode it into a drawable.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // A ByteArrayInputStream can be read only once, so each call registers a fresh stream.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        return new Intent().setData(uri);
    }

    @Test
    public void eachCellOfTheChosenGridShowsThePhotoPickedForIt() {
        AppConfig.photoCount = 3;
        Activity activity = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        LinearLayout cells = (LinearLayout) activity.findViewById(R.id.cells);
        assertEquals(3, cells.getChildCount());

        // Tapping the second cell sends request code 1.
        cells.getChildAt(1).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        // The result carries request code 1, so only cell 1 must get the photo.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, pickedPhoto(activity));

        // Cell 0 was not tapped and must stay empty.
        assertNull(((ImageView) cells.getChildAt(0)).getDrawable());
        assertNotNull(((ImageView) cells.getChildAt(1)).getDrawable());
    }

    @Test
    public void aCancelledPickLeavesTheCellEmpty() {
        AppConfig.photoCount = 2;
        Activity activity = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        LinearLayout cells = (LinearLayout) activity.findViewById(R.id.cells);

        cells.getChildAt(0).performClick();
        // A cancelled result with null data must not fill the cell.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, null);

        assertNull(((ImageView) cells.getChildAt(0)).getDrawable());
    }
}
