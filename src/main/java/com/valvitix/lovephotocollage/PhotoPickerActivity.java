/*
 * Builds one tappable photo cell for each photo in the chosen grid and fills each cell with the
 * image the user picks for it. onCreate reads the static AppConfig.photoCount once, so the grid
 * must be chosen before this screen opens. Each cell launches the system content picker with its
 * own index as the request code. onActivityResult uses that code to find the cell to fill.
 */
package com.valvitix.lovephotocollage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.AppConfig;

/**
 * Shows one cell for each photo of the chosen grid; tapping a cell picks its photo with the
 * system image picker.
 */
public class PhotoPickerActivity extends Activity {
    /**
     * The cells are the container's children in creation order, so child i is the cell whose
     * request code is i.
     */
    private LinearLayout cells;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);

        cells = (LinearLayout) findViewById(R.id.cells);
        // photoCount defaults to 1, so without a chosen grid one cell is shown.
        for (int i = 0; i < AppConfig.photoCount; i++) {
            ImageView cell = new ImageView(this);
            cell.setBackgroundResource(R.color.emptyCell);
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Zero height with weight 1 gives every cell an equal share of the container's spare
            // space. The 4 px margins keep the cells apart.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1);
            params.setMargins(4, 4, 4, 4);
            // The index is copied into a final local so the anonymous listener can capture it.
            final int requestCode = i;
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    startActivityForResult(intent, requestCode);
                }
            });
            cells.addView(cell, params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is the index of the tapped cell.
        if (resultCode == RESULT_OK && data != null) {
            ((ImageView) cells.getChildAt(requestCode)).setImageURI(data.getData());
        }
    }
}
