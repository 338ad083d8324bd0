/*
 * Binds the game broadcast dialog, which shows an access code, an error line for it, a loading
 * indicator and an OK control. inflate builds the layout without attaching it, adds it to parent
 * only when asked, and binds the created view. bind must find all six children before the root is
 * cast to LinearLayoutCompat and the constructor runs.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.weltanex.belotescore.R;

public final class FragmentGameBroadcastBinding implements ViewBinding {
  /**
   * The inflated dialog root, never the parent passed to inflate.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView accessCode;

  @NonNull
  public final AppCompatTextView accessCodeError;

  @NonNull
  public final ContentLoadingProgressBar loadingProgress;

  @NonNull
  public final AppCompatTextView okButton;

  private FragmentGameBroadcastBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView accessCode, @NonNull AppCompatTextView accessCodeError,
      @NonNull AppCompatImageView dialogIcon, @NonNull AppCompatTextView dialogLabel,
      @NonNull ContentLoadingProgressBar loadingProgress, @NonNull AppCompatTextView okButton) {
    this.rootView = rootView;
    this.accessCode = accessCode;
    this.accessCodeError = accessCodeError;
    this.loadingProgress = loadingProgress;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBroadcastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the new view detached while still using parent for its layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_game_broadcast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root passed here is the created view, so getRoot returns it regardless of
    // attachToParent.
    return bind(root);
  }

  @NonNull
  public static FragmentGameBroadcastBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup jumps past the return to the error path, with id naming the view
    // that was not found.
    missingId: {
      id = R.id.access_code;
      AppCompatTextView accessCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (accessCode == null) {
        break missingId;
      }

      id = R.id.access_code_error;
      AppCompatTextView accessCodeError = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (accessCodeError == null) {
        break missingId;
      }

      id = R.id.dialog_icon;
      AppCompatImageView dialogIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_label;
      AppCompatTextView dialogLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogLabel == null) {
        break missingId;
      }

      // Resource id loading is bound as loadingProgress and must be a ContentLoadingProgressBar,
      // otherwise the cast throws.
      id = R.id.loading;
      ContentLoadingProgressBar loadingProgress = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.ok;
      AppCompatTextView okButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Casts the root only after all six lookups succeed, so the missing-view error takes
      // priority over a wrong root class.
      return new FragmentGameBroadcastBinding((LinearLayoutCompat) rootView, accessCode,
          accessCodeError, dialogIcon, dialogLabel, loadingProgress, okButton);
    }
    // If loading is absent, the message names that id even when later views such as ok are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
