/*
 * Hosts EffectFragment in the container view and sends every back press on to the start screen.
 */
package com.valvitix.lovephotocollage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import unnamed.EffectFragment;

public class EffectActivity extends AppCompatActivity {
    private final int firstCode = 111;
    private final int secondCode = 222;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect);
        showFragment(new EffectFragment());

    }

    public void showFragment(Fragment fragment) {

        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        // Each shown fragment is put on the back stack, so the default back handling pops it
        // before the activity itself would finish.
        tx.replace(R.id.container, fragment).addToBackStack(null);
        tx.commit();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default handling on every back press, whatever the back stack held.
        // setFlags replaces any earlier flags, and the added NEW_TASK lets CLEAR_TASK empty the
        // task so StartActivity starts fresh.
        Intent intent = new Intent(getApplicationContext(), StartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
