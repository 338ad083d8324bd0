/*
 * Binding for rule_fragment: inflate creates the tree unattached and optionally adds it to parent.
 * bind finds the ViewPager2 by id, keeping it with the FrameLayout root, or throws with the
 * resource name when it is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import net.weltanex.belotescore.R;

/** View binding for rule_fragment: a FrameLayout holding the pages' ViewPager2. */
public final class RuleFragmentBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull public final ViewPager2 pager;

    private RuleFragmentBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RuleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so layout params are generated from parent; addView follows only
        // when asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.rule_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RuleFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Only one view is required here, so id names the pager whenever the block is left.
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // Requires the layout's root to be a FrameLayout; any other root fails the cast.
            return new RuleFragmentBinding((FrameLayout) rootView, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
