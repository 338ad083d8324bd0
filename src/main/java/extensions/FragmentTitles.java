/*
 * Sets a screen title from a fragment, preferring the support action bar and falling back to the
 * activity's own title.
 */
package extensions;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class FragmentTitles {
    private FragmentTitles() {
    }

    public static final void setTitle(Fragment fragment, @StringRes int titleRes) {
        FragmentActivity activity = fragment.getActivity();
        // A fragment not attached to an activity is left untouched.
        if (activity == null) {
            return;
        }
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setTitle(titleRes);
                return;
            }
        }
        // Reached when the activity is not an AppCompatActivity or has no support action bar.
        activity.setTitle(titleRes);
    }
}
