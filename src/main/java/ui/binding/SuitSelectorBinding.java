/*
 * Resolves four ImageSuitButton views, two TextSuitButton views and two LinearLayoutCompat
 * containers under a root view, and exposes all eight as public final fields. inflate attaches the
 * layout to the caller's parent and binds that parent. bind looks the views up in a fixed order
 * and throws a NullPointerException that names the first one it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.custom.button.ImageSuitButton;
import net.weltanex.belotescore.ui.custom.button.TextSuitButton;

/**
 * A {@link ViewBinding} implementation for the {@code layout/custom_suit_selector} layout file.
 */
@SuppressWarnings({"unused", "RedundantSuppression", "ConstantConditions"})
public final class SuitSelectorBinding implements ViewBinding {
  // Holds the parent after inflate, or whatever view was passed to bind directly.
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageSuitButton clubFab;

  @NonNull
  public final ImageSuitButton diamondFab;

  @NonNull
  public final ImageSuitButton heartFab;

  // Unlike the four ImageSuitButton fields, saFab and taFab are TextSuitButton, and each has its
  // own container field.
  @NonNull
  public final TextSuitButton saFab;

  @NonNull
  public final LinearLayoutCompat saFabContainer;

  @NonNull
  public final ImageSuitButton spadeFab;

  @NonNull
  public final TextSuitButton taFab;

  @NonNull
  public final LinearLayoutCompat taFabContainer;

  // Every view found by bind is stored; none is looked up only to check that it exists.
  private SuitSelectorBinding(@NonNull View rootView, @NonNull ImageSuitButton clubFab,
      @NonNull ImageSuitButton diamondFab, @NonNull ImageSuitButton heartFab,
      @NonNull TextSuitButton saFab, @NonNull LinearLayoutCompat saFabContainer,
      @NonNull ImageSuitButton spadeFab, @NonNull TextSuitButton taFab,
      @NonNull LinearLayoutCompat taFabContainer) {
    this.rootView = rootView;
    this.clubFab = clubFab;
    this.diamondFab = diamondFab;
    this.heartFab = heartFab;
    this.saFab = saFab;
    this.saFabContainer = saFabContainer;
    this.spadeFab = spadeFab;
    this.taFab = taFab;
    this.taFabContainer = taFabContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // Adds the views to parent first. A parent that already holds an earlier copy of this layout
  // yields the earlier views from bind.
  @NonNull
  public static SuitSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.custom_suit_selector, parent);
    return bind(parent);
  }

  // If rootView is not a ViewGroup, every lookup returns null and club_fab is reported.
  @NonNull
  public static SuitSelectorBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id behind, so a missing view is reported by resource name.
    int id;
    // Example: with sa_fab present but sa_fab_container absent, the sa_fab lookup passes and the
    // throw names sa_fab_container.
    missingId: {
      id = R.id.club_fab;
      ImageSuitButton clubFab = ViewBindings.findChildViewById(rootView, id);
      if (clubFab == null) {
        break missingId;
      }

      id = R.id.diamond_fab;
      ImageSuitButton diamondFab = ViewBindings.findChildViewById(rootView, id);
      if (diamondFab == null) {
        break missingId;
      }

      id = R.id.heart_fab;
      ImageSuitButton heartFab = ViewBindings.findChildViewById(rootView, id);
      if (heartFab == null) {
        break missingId;
      }

      id = R.id.sa_fab;
      TextSuitButton saFab = ViewBindings.findChildViewById(rootView, id);
      if (saFab == null) {
        break missingId;
      }

      id = R.id.sa_fab_container;
      LinearLayoutCompat saFabContainer = ViewBindings.findChildViewById(rootView, id);
      if (saFabContainer == null) {
        break missingId;
      }

      id = R.id.spade_fab;
      ImageSuitButton spadeFab = ViewBindings.findChildViewById(rootView, id);
      if (spadeFab == null) {
        break missingId;
      }

      id = R.id.ta_fab;
      TextSuitButton taFab = ViewBindings.findChildViewById(rootView, id);
      if (taFab == null) {
        break missingId;
      }

      id = R.id.ta_fab_container;
      LinearLayoutCompat taFabContainer = ViewBindings.findChildViewById(rootView, id);
      if (taFabContainer == null) {
        break missingId;
      }

      // All eight lookups succeeded, so every field gets a non-null view.
      return new SuitSelectorBinding((View) rootView, clubFab, diamondFab, heartFab, saFab,
          saFabContainer, spadeFab, taFab, taFabContainer);
    }
    // getResourceName expands the id left by the break into a full name such as one ending in
    // id/ta_fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
