/*
 * Binds a RelativeLayout page from fragment_single_webpage that holds a WebView and a
 * ContentLoadingProgressBar. inflate creates the root detached, adds it to the parent on request
 * and hands it to bind. bind needs both children, checks web_view first, and throws a
 * NullPointerException naming the first absent id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.R;

/** View binding for the fragment_single_webpage layout. */
public final class WebPageBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull public final WebView webView;

    @NonNull public final ContentLoadingProgressBar webViewLoading;

    private WebPageBinding(
            @NonNull RelativeLayout rootView,
            @NonNull WebView webView,
            @NonNull ContentLoadingProgressBar webViewLoading) {
        this.rootView = rootView;
        this.webView = webView;
        this.webViewLoading = webViewLoading;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebPageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view is the RelativeLayout root itself, which bind
        // expects; the parent only contributes layout parameters.
        View root = inflater.inflate(R.layout.fragment_single_webpage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View rootView) {
        // Holds the id being checked, so after a break the error path reports that id.
        int id;
        missingId: {
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.web_view_loading;
            // This lookup runs only after web_view was found, so a page missing both views reports
            // web_view.
            ContentLoadingProgressBar webViewLoading = ViewBindings.findChildViewById(rootView, id);
            if (webViewLoading == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a root of another type fails
            // with ClassCastException.
            return new WebPageBinding((RelativeLayout) rootView, webView, webViewLoading);
        }
        // Example: if web_view is present but web_view_loading is not, id equals
        // R.id.web_view_loading here, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
