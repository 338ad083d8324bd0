/*
 * Looks up the announcement buttons and their four section labels under a root view, and holds the
 * buttons in public final fields for callers to read. inflate adds the layout's views straight
 * into the caller's parent and then passes that parent to bind, so both routes end in bind. bind
 * resolves every view in a fixed order, stops at the first absent one and throws with its resource
 * name. Only a complete set reaches the private constructor, and nothing changes after
 * construction.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.custom.button.SelectionButton;

/**
 * A {@link ViewBinding} implementation for the {@code layout/custom_annonces} layout file.
 */
@SuppressWarnings({"unused", "RedundantSuppression", "ConstantConditions"})
public final class AnnouncementsBinding implements ViewBinding {
  // Holds the view given to bind; after inflate that is the caller's parent, not a view created
  // for this layout alone.
  @NonNull
  private final View rootView;

  // The carre group is looked up first, so a layout missing one of these buttons is reported
  // before any quarte, quint or tierce view.
  @NonNull
  public final SelectionButton carreAce;

  @NonNull
  public final SelectionButton carreJack;

  @NonNull
  public final SelectionButton carreKing;

  @NonNull
  public final SelectionButton carreNine;

  @NonNull
  public final SelectionButton carreQueen;

  @NonNull
  public final SelectionButton carreTen;

  // quarte0 to quarte4 come from ids quarte_0 to quarte_4; they are five separate fields, not
  // slots of an array kept here.
  @NonNull
  public final SelectionButton quarte0;

  @NonNull
  public final SelectionButton quarte1;

  @NonNull
  public final SelectionButton quarte2;

  @NonNull
  public final SelectionButton quarte3;

  @NonNull
  public final SelectionButton quarte4;

  @NonNull
  public final SelectionButton quint0;

  @NonNull
  public final SelectionButton quint1;

  @NonNull
  public final SelectionButton quint2;

  @NonNull
  public final SelectionButton tierce0;

  @NonNull
  public final SelectionButton tierce1;

  @NonNull
  public final SelectionButton tierce2;

  @NonNull
  public final SelectionButton tierce3;

  @NonNull
  public final SelectionButton tierce4;

  // Receives the four label views with the buttons but assigns only the root and the buttons, so
  // the labels are reachable only through the root's view tree.
  private AnnouncementsBinding(@NonNull View rootView, @NonNull SelectionButton carreAce,
      @NonNull SelectionButton carreJack, @NonNull SelectionButton carreKing,
      @NonNull AppCompatTextView carreLabel, @NonNull SelectionButton carreNine,
      @NonNull SelectionButton carreQueen, @NonNull SelectionButton carreTen,
      @NonNull SelectionButton quarte0, @NonNull SelectionButton quarte1,
      @NonNull SelectionButton quarte2, @NonNull SelectionButton quarte3,
      @NonNull SelectionButton quarte4, @NonNull AppCompatTextView quarteLabel,
      @NonNull SelectionButton quint0, @NonNull SelectionButton quint1,
      @NonNull SelectionButton quint2, @NonNull AppCompatTextView quintLabel,
      @NonNull SelectionButton tierce0, @NonNull SelectionButton tierce1,
      @NonNull SelectionButton tierce2, @NonNull SelectionButton tierce3,
      @NonNull SelectionButton tierce4, @NonNull AppCompatTextView tierceLabel) {
    this.rootView = rootView;
    this.carreAce = carreAce;
    this.carreJack = carreJack;
    this.carreKing = carreKing;
    this.carreNine = carreNine;
    this.carreQueen = carreQueen;
    this.carreTen = carreTen;
    this.quarte0 = quarte0;
    this.quarte1 = quarte1;
    this.quarte2 = quarte2;
    this.quarte3 = quarte3;
    this.quarte4 = quarte4;
    this.quint0 = quint0;
    this.quint1 = quint1;
    this.quint2 = quint2;
    this.tierce0 = tierce0;
    this.tierce1 = tierce1;
    this.tierce2 = tierce2;
    this.tierce3 = tierce3;
    this.tierce4 = tierce4;
  }

  // Returns the root given to bind, which after inflate is the parent itself, so detaching it
  // removes more than this layout.
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // With a non-null root, LayoutInflater.inflate adds the created views as children of parent.
  // bind then searches all of parent, so if parent already holds views with these ids, the copies
  // in earlier children are found first.
  @NonNull
  public static AnnouncementsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message parent, before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.custom_annonces, parent);
    return bind(parent);
  }

  // Uses ViewBindings.findChildViewById, which searches below rootView but not rootView itself and
  // returns null when rootView is not a ViewGroup; in that case the first lookup fails and
  // carre_ace is reported.
  @NonNull
  public static AnnouncementsBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id behind, so a missing view is reported by resource name.
    int id;
    // A break skips the return and lands on the throw. Example: with carre_jack and quint_0 both
    // absent, the break at carre_jack fires first and the message names carre_jack.
    missingId: {
      id = R.id.carre_ace;
      // A view with this id but of another class makes the assignment throw ClassCastException
      // instead of taking the missing-view path.
      SelectionButton carreAce = ViewBindings.findChildViewById(rootView, id);
      if (carreAce == null) {
        break missingId;
      }

      id = R.id.carre_jack;
      SelectionButton carreJack = ViewBindings.findChildViewById(rootView, id);
      if (carreJack == null) {
        break missingId;
      }

      id = R.id.carre_king;
      SelectionButton carreKing = ViewBindings.findChildViewById(rootView, id);
      if (carreKing == null) {
        break missingId;
      }

      id = R.id.carre_label;
      // The label must exist for bind to succeed, even though no field keeps it.
      AppCompatTextView carreLabel = ViewBindings.findChildViewById(rootView, id);
      if (carreLabel == null) {
        break missingId;
      }

      id = R.id.carre_nine;
      SelectionButton carreNine = ViewBindings.findChildViewById(rootView, id);
      if (carreNine == null) {
        break missingId;
      }

      id = R.id.carre_queen;
      SelectionButton carreQueen = ViewBindings.findChildViewById(rootView, id);
      if (carreQueen == null) {
        break missingId;
      }

      id = R.id.carre_ten;
      SelectionButton carreTen = ViewBindings.findChildViewById(rootView, id);
      if (carreTen == null) {
        break missingId;
      }

      id = R.id.quarte_0;
      SelectionButton quarte0 = ViewBindings.findChildViewById(rootView, id);
      if (quarte0 == null) {
        break missingId;
      }

      id = R.id.quarte_1;
      SelectionButton quarte1 = ViewBindings.findChildViewById(rootView, id);
      if (quarte1 == null) {
        break missingId;
      }

      id = R.id.quarte_2;
      SelectionButton quarte2 = ViewBindings.findChildViewById(rootView, id);
      if (quarte2 == null) {
        break missingId;
      }

      id = R.id.quarte_3;
      SelectionButton quarte3 = ViewBindings.findChildViewById(rootView, id);
      if (quarte3 == null) {
        break missingId;
      }

      id = R.id.quarte_4;
      SelectionButton quarte4 = ViewBindings.findChildViewById(rootView, id);
      if (quarte4 == null) {
        break missingId;
      }

      id = R.id.quarte_label;
      AppCompatTextView quarteLabel = ViewBindings.findChildViewById(rootView, id);
      if (quarteLabel == null) {
        break missingId;
      }

      id = R.id.quint_0;
      SelectionButton quint0 = ViewBindings.findChildViewById(rootView, id);
      if (quint0 == null) {
        break missingId;
      }

      id = R.id.quint_1;
      SelectionButton quint1 = ViewBindings.findChildViewById(rootView, id);
      if (quint1 == null) {
        break missingId;
      }

      id = R.id.quint_2;
      SelectionButton quint2 = ViewBindings.findChildViewById(rootView, id);
      if (quint2 == null) {
        break missingId;
      }

      id = R.id.quint_label;
      AppCompatTextView quintLabel = ViewBindings.findChildViewById(rootView, id);
      if (quintLabel == null) {
        break missingId;
      }

      id = R.id.tierce_0;
      SelectionButton tierce0 = ViewBindings.findChildViewById(rootView, id);
      if (tierce0 == null) {
        break missingId;
      }

      id = R.id.tierce_1;
      SelectionButton tierce1 = ViewBindings.findChildViewById(rootView, id);
      if (tierce1 == null) {
        break missingId;
      }

      id = R.id.tierce_2;
      SelectionButton tierce2 = ViewBindings.findChildViewById(rootView, id);
      if (tierce2 == null) {
        break missingId;
      }

      id = R.id.tierce_3;
      SelectionButton tierce3 = ViewBindings.findChildViewById(rootView, id);
      if (tierce3 == null) {
        break missingId;
      }

      id = R.id.tierce_4;
      SelectionButton tierce4 = ViewBindings.findChildViewById(rootView, id);
      if (tierce4 == null) {
        break missingId;
      }

      id = R.id.tierce_label;
      AppCompatTextView tierceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tierceLabel == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned a view, so every argument is non-null.
      return new AnnouncementsBinding((View) rootView, carreAce, carreJack, carreKing, carreLabel,
          carreNine, carreQueen, carreTen, quarte0, quarte1, quarte2, quarte3, quarte4, quarteLabel,
          quint0, quint1, quint2, quintLabel, tierce0, tierce1, tierce2, tierce3, tierce4,
          tierceLabel);
    }
    // getResourceName gives a full name of the form package:type/entry, for example ending in
    // id/carre_jack.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to recover from a layout lacking a view have to catch
    // NullPointerException; the message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
