/*
 * Launcher screen with two buttons: one opens the grid chooser that leads into the collage flow,
 * the other opens the single-photo effect screen.
 */
package com.valvitix.lovephotocollage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The launcher: leads to the grid chooser and to the effect screen.
 */
public class StartActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // The intent is built from StartActivity.this because inside the listener, this refers to
        // the listener, not the activity.
        findViewById(R.id.btnCollage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, GridActivity.class));
            }
        });
        findViewById(R.id.btnEffects).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, EffectActivity.class));
            }
        });
    }
}
