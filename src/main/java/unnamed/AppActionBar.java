package unnamed;

import android.support.v7.app.ActionBar;

/**
 * The action bar of a BaseActivity.
 */
public class AppActionBar {
    private final ActionBar actionBar;

    AppActionBar(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows or hides the action bar's own up arrow; a toolbar's navigation icon stays. */
    public void setDisplayEnabled(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setElevation(float elevation) {
        actionBar.setElevation(elevation);
    }
}
