package unnamed;

import android.support.v7.app.AppCompatActivity;

/**
 * An activity that shows ScreenFragments.
 */
public class HostActivity extends AppCompatActivity {

    public FragmentTx.Manager fragmentManager() {
        return new FragmentTx.Manager(getSupportFragmentManager());
    }
}
