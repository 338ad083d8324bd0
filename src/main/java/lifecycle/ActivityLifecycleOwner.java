package lifecycle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

/**
 * An activity that hands itself out as an activity and as a lifecycle owner, so that helpers can
 * take either from the same reference.
 */
public interface ActivityLifecycleOwner extends LifecycleOwner {
    default FragmentActivity getActivity() {
        return (FragmentActivity) this;
    }
}
