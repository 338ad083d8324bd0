/*
 * Wraps a download status layout made of a text label, a content-loading progress bar and a status
 * image, inflated into the caller's parent. inflate attaches the children to the parent and then
 * binds against that parent, so the parent is the root. bind looks up label, loading and status in
 * that order, throws on the first one missing, and otherwise stores all three as fields.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import net.weltanex.belotescore.R;

public final class CustomDownloadStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final ContentLoadingProgressBar loading;

  @NonNull
  public final AppCompatImageView status;

  private CustomDownloadStatusBinding(@NonNull View rootView, @NonNull AppCompatTextView label,
      @NonNull ContentLoadingProgressBar loading, @NonNull AppCompatImageView status) {
    this.rootView = rootView;
    this.label = label;
    this.loading = loading;
    this.status = status;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDownloadStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null, since the layout has no root of its own and must be placed inside
    // it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.custom_download_status, parent);
    // bind receives parent, so getRoot later returns the caller's view.
    return bind(parent);
  }

  @NonNull
  public static CustomDownloadStatusBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break from any failed lookup skips the return and falls through to the throw, with id
    // still holding the missing view's ID.
    missingId: {
      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.loading;
      ContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.status;
      AppCompatImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new CustomDownloadStatusBinding(rootView, label, loading, status);
    }
    // getResourceName gives a readable name for the exception in place of the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
