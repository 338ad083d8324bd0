/*
 * Binds a per-partner statistics row of four text views, win, lose, total and partner name, under
 * a LinearLayoutCompat root. inflate creates the row without attaching it, then optionally adds it
 * to parent and binds the new root. bind checks the four texts in order, lose, partner_name,
 * total, win, and casts the root. A missing text throws a NullPointerException with its resource
 * name.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.weltanex.belotescore.R;

public final class StatisticsByPartnerBinding implements ViewBinding {
  /**
   * The row root, typed as LinearLayoutCompat so getRoot returns it without a cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each of the four public texts is required: bind fails if any is absent.
   */
  @NonNull
  public final AppCompatTextView lose;

  @NonNull
  public final AppCompatTextView partnerName;

  @NonNull
  public final AppCompatTextView total;

  @NonNull
  public final AppCompatTextView win;

  private StatisticsByPartnerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView lose, @NonNull AppCompatTextView partnerName,
      @NonNull AppCompatTextView total, @NonNull AppCompatTextView win) {
    this.rootView = rootView;
    this.lose = lose;
    this.partnerName = partnerName;
    this.total = total;
    this.win = win;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsByPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the view is not attached at this point.
    View root = inflater.inflate(R.layout.cell_statistics_by_partner, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsByPartnerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the fields' alphabetical order, not display order, so lose is reported first
    // when several views are missing.
    missingId: {
      id = R.id.lose;
      AppCompatTextView lose = ViewBindings.findChildViewById(rootView, id);
      if (lose == null) {
        break missingId;
      }

      id = R.id.partner_name;
      AppCompatTextView partnerName = ViewBindings.findChildViewById(rootView, id);
      if (partnerName == null) {
        break missingId;
      }

      id = R.id.total;
      AppCompatTextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.win;
      AppCompatTextView win = ViewBindings.findChildViewById(rootView, id);
      if (win == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new StatisticsByPartnerBinding((LinearLayoutCompat) rootView, lose, partnerName, total,
          win);
    }
    // Reports the id that was being searched when its lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
