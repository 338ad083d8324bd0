/*
 * Binds an already inflated app bar to its toolbar child. bind looks the toolbar up by id, casts
 * the given root to AppBarLayout and wraps both; if the toolbar is absent it throws a
 * NullPointerException naming the toolbar id. There is no inflate method, so the view must come
 * from elsewhere, such as a larger layout.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import net.weltanex.belotescore.R;

/** View binding for an app bar holding a toolbar. */
public final class AppBarBinding implements ViewBinding {

    @NonNull
    private final AppBarLayout rootView;

    @NonNull public final Toolbar toolbar;

    private AppBarBinding(
            @NonNull AppBarLayout rootView,
            @NonNull Toolbar toolbar,
            @NonNull AppBarLayout appBarLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public AppBarLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            // findChildViewById searches the views below rootView and returns null when none has
            // this id. A null sends control to the error path with id still holding the toolbar
            // id.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // A root of another type fails here with ClassCastException, not with the missing-view
            // message.
            AppBarLayout appBarLayout = (AppBarLayout) rootView;

            return new AppBarBinding(appBarLayout, toolbar, appBarLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
