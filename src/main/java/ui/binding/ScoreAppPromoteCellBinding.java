/*
 * Binds a promotional card cell holding a logo image, title and subtitle texts and a linear
 * container. inflate builds the cell as its own view tree, using parent only for layout parameters
 * unless attachToParent asks for it to be added. bind looks up the four children in order and
 * casts the root to CardView. Any missing child throws a NullPointerException carrying its
 * resource name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.R;

public final class ScoreAppPromoteCellBinding implements ViewBinding {
  /**
   * The cell's root card, returned with its concrete type so callers can use CardView methods
   * without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView appLogo;

  @NonNull
  public final AppCompatTextView appSubtitle;

  @NonNull
  public final AppCompatTextView appTitle;

  /**
   * Exposed as its own field, separate from the logo and texts, so callers can act on the
   * container as a whole.
   */
  @NonNull
  public final LinearLayoutCompat scoreAppContainer;

  private ScoreAppPromoteCellBinding(@NonNull CardView rootView, @NonNull AppCompatImageView appLogo,
      @NonNull AppCompatTextView appSubtitle, @NonNull AppCompatTextView appTitle,
      @NonNull LinearLayoutCompat scoreAppContainer) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appSubtitle = appSubtitle;
    this.appTitle = appTitle;
    this.scoreAppContainer = scoreAppContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScoreAppPromoteCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps control of when the view joins parent; the layout
    // parameters still come from parent when it is non-null.
    View root = inflater.inflate(R.layout.cell_score_app_promote, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScoreAppPromoteCellBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the error path, skipping construction; the order app_logo,
    // app_subtitle, app_title, score_app_container decides which id is reported when several are
    // missing.
    missingId: {
      id = R.id.app_logo;
      AppCompatImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_subtitle;
      AppCompatTextView appSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (appSubtitle == null) {
        break missingId;
      }

      id = R.id.app_title;
      AppCompatTextView appTitle = ViewBindings.findChildViewById(rootView, id);
      if (appTitle == null) {
        break missingId;
      }

      id = R.id.score_app_container;
      LinearLayoutCompat scoreAppContainer = ViewBindings.findChildViewById(rootView, id);
      if (scoreAppContainer == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, even when all four children
      // were found.
      return new ScoreAppPromoteCellBinding((CardView) rootView, appLogo, appSubtitle, appTitle,
          scoreAppContainer);
    }
    // Converts the failing numeric id to its resource name so the message identifies the layout
    // element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
