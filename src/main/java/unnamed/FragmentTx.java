package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * A fragment transaction of a HostActivity, over the support library's FragmentTransaction.
 */
public class FragmentTx {

    /** Starts the transactions of one activity's fragment manager. */
    public static class Manager {
        private final FragmentManager fragmentManager;

        Manager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public FragmentTx startTransaction() {
            return new FragmentTx(fragmentManager.beginTransaction());
        }
    }

    private final FragmentTransaction transaction;

    private FragmentTx(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTx replace(int containerViewId, ScreenFragment fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    public FragmentTx addToBackStack(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
