/*
 * Finds five SelectionButton views, with ids contract_140 through contract_180, under a root and
 * keeps them in public final fields. inflate attaches custom_more_contracts_without_declarations
 * to a parent and binds against that parent, which getRoot then returns. bind checks the ids in
 * ascending order. It returns a binding with every field non-null, or throws a
 * NullPointerException naming the first missing id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.custom.button.SelectionButton;

public final class ContractsWithoutDeclarationsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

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

  /**
   * Called only from bind after all five lookups have succeeded. All parameters share one type, so
   * the call in bind must keep this order or buttons end up in the wrong fields.
   */
  private ContractsWithoutDeclarationsBinding(@NonNull View rootView,
      @NonNull SelectionButton contract140Button, @NonNull SelectionButton contract150Button,
      @NonNull SelectionButton contract160Button, @NonNull SelectionButton contract170Button,
      @NonNull SelectionButton contract180Button) {
    this.rootView = rootView;
    this.contract140Button = contract140Button;
    this.contract150Button = contract150Button;
    this.contract160Button = contract160Button;
    this.contract170Button = contract170Button;
    this.contract180Button = contract180Button;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractsWithoutDeclarationsBinding bind(@NonNull View rootView) {
    int id;
    // On the first lookup that returns null, control breaks to the throw, and id still names the
    // missing view. For example, if contract_170 and contract_180 are both absent, only
    // contract_170 is reported.
    missingId: {
      id = R.id.contract_140;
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

      return new ContractsWithoutDeclarationsBinding(rootView, contract140Button, contract150Button,
          contract160Button, contract170Button, contract180Button);
    }
    // getResourceName turns the failed numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ContractsWithoutDeclarationsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent, and bind then searches from parent. Inflating twice into one
    // parent would put duplicate ids under it.
    inflater.inflate(R.layout.custom_more_contracts_without_declarations, parent);
    return bind(parent);
  }
}
