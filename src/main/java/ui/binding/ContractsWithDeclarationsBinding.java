/*
 * Finds thirty SelectionButton views and four Guideline views under a given root and keeps the
 * buttons in public final fields, so callers reach them without their own lookups. inflate adds
 * the layout custom_more_contracts_with_declarations to a parent and passes that same parent to
 * bind, so the parent becomes the binding's root. bind looks up every id in a fixed order. It
 * either returns a binding whose fields are all non-null or throws a NullPointerException that
 * names the first id it could not find. Each field is set once in the private constructor, and
 * instances share no state.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.custom.button.SelectionButton;

/**
 * Implements ViewBinding so that generic code can ask for the root through getRoot. The
 * constructor is private, so instances come only from bind, or from inflate by way of bind.
 */
public final class ContractsWithDeclarationsBinding implements ViewBinding {
  /**
   * The view that was passed to bind. When the binding comes from inflate, this is the caller's
   * parent group and not a view produced by the inflation, so it may also hold views from outside
   * this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Each contractNNNButton field holds the SelectionButton found under id contract_NNN, from
   * contract_140 up to contract_430 in steps of ten. For example, 140 + 29 × 10 = 430 gives the
   * thirty buttons, and every one of them is non-null once bind has returned.
   */
  @NonNull
  public final SelectionButton contract140Button;

  @NonNull
  public final SelectionButton contract150Button;

  @NonNull
  public final SelectionButton contract160Button;

  @NonNull
  public final SelectionButton contract170Button;

  @NonNull
  public final SelectionButton contract180Button;

  @NonNull
  public final SelectionButton contract190Button;

  @NonNull
  public final SelectionButton contract200Button;

  @NonNull
  public final SelectionButton contract210Button;

  @NonNull
  public final SelectionButton contract220Button;

  @NonNull
  public final SelectionButton contract230Button;

  @NonNull
  public final SelectionButton contract240Button;

  @NonNull
  public final SelectionButton contract250Button;

  @NonNull
  public final SelectionButton contract260Button;

  @NonNull
  public final SelectionButton contract270Button;

  @NonNull
  public final SelectionButton contract280Button;

  @NonNull
  public final SelectionButton contract290Button;

  @NonNull
  public final SelectionButton contract300Button;

  @NonNull
  public final SelectionButton contract310Button;

  @NonNull
  public final SelectionButton contract320Button;

  @NonNull
  public final SelectionButton contract330Button;

  @NonNull
  public final SelectionButton contract340Button;

  @NonNull
  public final SelectionButton contract350Button;

  @NonNull
  public final SelectionButton contract360Button;

  @NonNull
  public final SelectionButton contract370Button;

  @NonNull
  public final SelectionButton contract380Button;

  @NonNull
  public final SelectionButton contract390Button;

  @NonNull
  public final SelectionButton contract400Button;

  @NonNull
  public final SelectionButton contract410Button;

  @NonNull
  public final SelectionButton contract420Button;

  @NonNull
  public final SelectionButton contract430Button;

  /**
   * Called only from bind, and only after every lookup has succeeded, so all arguments are
   * non-null. Every button parameter has the same type, so the argument order in bind's return
   * statement must match this list. A swapped pair would still compile and would wire the wrong
   * button to a field.
   */
  private ContractsWithDeclarationsBinding(@NonNull View rootView,
      @NonNull SelectionButton contract140Button, @NonNull SelectionButton contract150Button,
      @NonNull SelectionButton contract160Button, @NonNull SelectionButton contract170Button,
      @NonNull SelectionButton contract180Button, @NonNull SelectionButton contract190Button,
      @NonNull SelectionButton contract200Button, @NonNull SelectionButton contract210Button,
      @NonNull SelectionButton contract220Button, @NonNull SelectionButton contract230Button,
      @NonNull SelectionButton contract240Button, @NonNull SelectionButton contract250Button,
      @NonNull SelectionButton contract260Button, @NonNull SelectionButton contract270Button,
      @NonNull SelectionButton contract280Button, @NonNull SelectionButton contract290Button,
      @NonNull SelectionButton contract300Button, @NonNull SelectionButton contract310Button,
      @NonNull SelectionButton contract320Button, @NonNull SelectionButton contract330Button,
      @NonNull SelectionButton contract340Button, @NonNull SelectionButton contract350Button,
      @NonNull SelectionButton contract360Button, @NonNull SelectionButton contract370Button,
      @NonNull SelectionButton contract380Button, @NonNull SelectionButton contract390Button,
      @NonNull SelectionButton contract400Button, @NonNull SelectionButton contract410Button,
      @NonNull SelectionButton contract420Button, @NonNull SelectionButton contract430Button,
      @NonNull Guideline guideline20, @NonNull Guideline guideline40,
      @NonNull Guideline guideline60, @NonNull Guideline guideline80) {
    // Plain reference assignments, so each field points at the live view in the hierarchy. Changes
    // made through a field show on screen directly.
    this.rootView = rootView;
    this.contract140Button = contract140Button;
    this.contract150Button = contract150Button;
    this.contract160Button = contract160Button;
    this.contract170Button = contract170Button;
    this.contract180Button = contract180Button;
    this.contract190Button = contract190Button;
    this.contract200Button = contract200Button;
    this.contract210Button = contract210Button;
    this.contract220Button = contract220Button;
    this.contract230Button = contract230Button;
    this.contract240Button = contract240Button;
    this.contract250Button = contract250Button;
    this.contract260Button = contract260Button;
    this.contract270Button = contract270Button;
    this.contract280Button = contract280Button;
    this.contract290Button = contract290Button;
    this.contract300Button = contract300Button;
    this.contract310Button = contract310Button;
    this.contract320Button = contract320Button;
    this.contract330Button = contract330Button;
    this.contract340Button = contract340Button;
    this.contract350Button = contract350Button;
    this.contract360Button = contract360Button;
    this.contract370Button = contract370Button;
    this.contract380Button = contract380Button;
    this.contract390Button = contract390Button;
    this.contract400Button = contract400Button;
    this.contract410Button = contract410Button;
    this.contract420Button = contract420Button;
    this.contract430Button = contract430Button;
  }

  /**
   * Returns the stored root unchanged. After inflate, this is the caller's parent rather than a
   * view that the inflation created.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Works on a hierarchy that already exists and inflates nothing. rootView must contain every
   * listed id somewhere below it, or the call throws.
   */
  @NonNull
  public static ContractsWithDeclarationsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. The error path turns that id into a readable name.
    int id;
    // Each failed lookup breaks out of the labeled block to the throw below, and only falling
    // through every check reaches the return. For example, if contract_160 is absent, the checks
    // for contract_140 and contract_150 pass, id is set to contract_160, the lookup yields null,
    // and control jumps to the message. All later lookups are skipped.
    missingId: {
      id = R.id.contract_140;
      // findChildViewById returns null when no view with this id exists under rootView. The view's
      // type is taken from the assignment, so a view of another class under this id fails with a
      // ClassCastException here rather than producing null.
      SelectionButton contract140Button = ViewBindings.findChildViewById(rootView, id);
      if (contract140Button == null) {
        break missingId;
      }

      id = R.id.contract_150;
      SelectionButton contract150Button = ViewBindings.findChildViewById(rootView, id);
      if (contract150Button == null) {
        break missingId;
      }

      id = R.id.contract_160;
      SelectionButton contract160Button = ViewBindings.findChildViewById(rootView, id);
      if (contract160Button == null) {
        break missingId;
      }

      id = R.id.contract_170;
      SelectionButton contract170Button = ViewBindings.findChildViewById(rootView, id);
      if (contract170Button == null) {
        break missingId;
      }

      id = R.id.contract_180;
      SelectionButton contract180Button = ViewBindings.findChildViewById(rootView, id);
      if (contract180Button == null) {
        break missingId;
      }

      id = R.id.contract_190;
      SelectionButton contract190Button = ViewBindings.findChildViewById(rootView, id);
      if (contract190Button == null) {
        break missingId;
      }

      id = R.id.contract_200;
      SelectionButton contract200Button = ViewBindings.findChildViewById(rootView, id);
      if (contract200Button == null) {
        break missingId;
      }

      id = R.id.contract_210;
      SelectionButton contract210Button = ViewBindings.findChildViewById(rootView, id);
      if (contract210Button == null) {
        break missingId;
      }

      id = R.id.contract_220;
      SelectionButton contract220Button = ViewBindings.findChildViewById(rootView, id);
      if (contract220Button == null) {
        break missingId;
      }

      id = R.id.contract_230;
      SelectionButton contract230Button = ViewBindings.findChildViewById(rootView, id);
      if (contract230Button == null) {
        break missingId;
      }

      id = R.id.contract_240;
      SelectionButton contract240Button = ViewBindings.findChildViewById(rootView, id);
      if (contract240Button == null) {
        break missingId;
      }

      id = R.id.contract_250;
      SelectionButton contract250Button = ViewBindings.findChildViewById(rootView, id);
      if (contract250Button == null) {
        break missingId;
      }

      id = R.id.contract_260;
      SelectionButton contract260Button = ViewBindings.findChildViewById(rootView, id);
      if (contract260Button == null) {
        break missingId;
      }

      id = R.id.contract_270;
      SelectionButton contract270Button = ViewBindings.findChildViewById(rootView, id);
      if (contract270Button == null) {
        break missingId;
      }

      id = R.id.contract_280;
      SelectionButton contract280Button = ViewBindings.findChildViewById(rootView, id);
      if (contract280Button == null) {
        break missingId;
      }

      id = R.id.contract_290;
      SelectionButton contract290Button = ViewBindings.findChildViewById(rootView, id);
      if (contract290Button == null) {
        break missingId;
      }

      id = R.id.contract_300;
      SelectionButton contract300Button = ViewBindings.findChildViewById(rootView, id);
      if (contract300Button == null) {
        break missingId;
      }

      id = R.id.contract_310;
      SelectionButton contract310Button = ViewBindings.findChildViewById(rootView, id);
      if (contract310Button == null) {
        break missingId;
      }

      id = R.id.contract_320;
      SelectionButton contract320Button = ViewBindings.findChildViewById(rootView, id);
      if (contract320Button == null) {
        break missingId;
      }

      id = R.id.contract_330;
      SelectionButton contract330Button = ViewBindings.findChildViewById(rootView, id);
      if (contract330Button == null) {
        break missingId;
      }

      id = R.id.contract_340;
      SelectionButton contract340Button = ViewBindings.findChildViewById(rootView, id);
      if (contract340Button == null) {
        break missingId;
      }

      id = R.id.contract_350;
      SelectionButton contract350Button = ViewBindings.findChildViewById(rootView, id);
      if (contract350Button == null) {
        break missingId;
      }

      id = R.id.contract_360;
      SelectionButton contract360Button = ViewBindings.findChildViewById(rootView, id);
      if (contract360Button == null) {
        break missingId;
      }

      id = R.id.contract_370;
      SelectionButton contract370Button = ViewBindings.findChildViewById(rootView, id);
      if (contract370Button == null) {
        break missingId;
      }

      id = R.id.contract_380;
      SelectionButton contract380Button = ViewBindings.findChildViewById(rootView, id);
      if (contract380Button == null) {
        break missingId;
      }

      id = R.id.contract_390;
      SelectionButton contract390Button = ViewBindings.findChildViewById(rootView, id);
      if (contract390Button == null) {
        break missingId;
      }

      id = R.id.contract_400;
      SelectionButton contract400Button = ViewBindings.findChildViewById(rootView, id);
      if (contract400Button == null) {
        break missingId;
      }

      id = R.id.contract_410;
      SelectionButton contract410Button = ViewBindings.findChildViewById(rootView, id);
      if (contract410Button == null) {
        break missingId;
      }

      id = R.id.contract_420;
      SelectionButton contract420Button = ViewBindings.findChildViewById(rootView, id);
      if (contract420Button == null) {
        break missingId;
      }

      id = R.id.contract_430;
      SelectionButton contract430Button = ViewBindings.findChildViewById(rootView, id);
      if (contract430Button == null) {
        break missingId;
      }

      // The guidelines are checked last, after all thirty buttons, and in the same way. A layout
      // lacking any of the four makes bind throw, just as a missing button would.
      id = R.id.guideline_0_20;
      Guideline guideline20 = ViewBindings.findChildViewById(rootView, id);
      if (guideline20 == null) {
        break missingId;
      }

      id = R.id.guideline_0_40;
      Guideline guideline40 = ViewBindings.findChildViewById(rootView, id);
      if (guideline40 == null) {
        break missingId;
      }

      id = R.id.guideline_0_60;
      Guideline guideline60 = ViewBindings.findChildViewById(rootView, id);
      if (guideline60 == null) {
        break missingId;
      }

      id = R.id.guideline_0_80;
      Guideline guideline80 = ViewBindings.findChildViewById(rootView, id);
      if (guideline80 == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups returned a view.
      return new ContractsWithDeclarationsBinding(rootView, contract140Button, contract150Button,
          contract160Button, contract170Button, contract180Button, contract190Button,
          contract200Button, contract210Button, contract220Button, contract230Button,
          contract240Button, contract250Button, contract260Button, contract270Button,
          contract280Button, contract290Button, contract300Button, contract310Button,
          contract320Button, contract330Button, contract340Button, contract350Button,
          contract360Button, contract370Button, contract380Button, contract390Button,
          contract400Button, contract410Button, contract420Button, contract430Button, guideline20,
          guideline40, guideline60, guideline80);
    }
    // getResourceName turns the numeric id into the package:type/entry form, e.g.
    // "net.weltanex.belotescore:id/contract_140". The message therefore names the layout id rather
    // than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly bound instance. Views
    // already found in this call are dropped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates into a required parent and then binds against that parent, not against a separate
   * inflated root.
   */
  @NonNull
  public static ContractsWithDeclarationsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this line makes a null parent fail at once, with the
    // message parent, before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so nothing needs to add them
    // afterwards. Calling this twice on the same parent adds a second set of views whose ids
    // repeat the first set's ids.
    inflater.inflate(R.layout.custom_more_contracts_with_declarations, parent);
    // bind searches from parent. If parent already holds views with these ids, bind may bind
    // whichever match the search reaches first, so each parent should receive this layout only
    // once.
    return bind(parent);
  }
}
