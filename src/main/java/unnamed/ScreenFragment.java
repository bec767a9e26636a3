package unnamed;

import android.support.v4.app.Fragment;

/**
 * A screen shown inside a HostActivity.
 */
public class ScreenFragment extends Fragment {
}
