package unnamed;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

/**
 * An AppCompat activity whose action bar is a toolbar of its own layout.
 */
public class BaseActivity extends AppCompatActivity {

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** The action bar, or null when the activity has none. */
    public AppActionBar getAppActionBar() {
        ActionBar actionBar = getSupportActionBar();
        return actionBar == null ? null : new AppActionBar(actionBar);
    }

    public void loadImage(int drawableId, ImageView imageView) {
        imageView.setImageResource(drawableId);
    }
}
