/*
 * Binds the player statistics screen: an included app bar wrapped in its own binding, the player's
 * avatar, name, creation date and counts, a filter icon, a tab strip and a pager. inflate builds
 * the layout, optionally adds it to a parent, and always goes through bind. bind checks every
 * required view in a fixed order and throws, naming the first missing id. The root must be a
 * LinearLayout because bind casts it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import net.weltanex.belotescore.R;

import ui.binding.AppBarBinding;

/** View binding for the player_statistics activity layout: app bar, player header, tabs and pager. */
public final class PlayerStatisticsBinding implements ViewBinding {

    /**
     * Typed as LinearLayout so that getRoot returns the layout's root without a cast at the call
     * site.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not a view but the binding of the included app bar, built in bind from the view found under
     * its id.
     */
    @NonNull public final AppBarBinding appBar;

    @NonNull public final AppCompatImageView avatar;

    @NonNull public final AppCompatTextView playerName;

    @NonNull public final AppCompatTextView creationDate;

    @NonNull public final AppCompatTextView countsText;

    @NonNull public final AppCompatImageView filterButton;

    @NonNull public final TabLayout tabLayout;

    @NonNull public final ViewPager2 pager;

    /** Several parameters share a type: keep this order matched with the call in bind. */
    private PlayerStatisticsBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
            @NonNull AppCompatImageView avatar, @NonNull AppCompatTextView playerName,
            @NonNull AppCompatTextView creationDate, @NonNull AppCompatTextView countsText,
            @NonNull AppCompatImageView filterButton, @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.avatar = avatar;
        this.playerName = playerName;
        this.creationDate = creationDate;
        this.countsText = countsText;
        this.filterButton = filterButton;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container, so its own layout_
        // attributes are not applied until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent without attaching, so the root still gets layout params built by
        // parent; attaching is done below.
        View root = inflater.inflate(R.layout.player_statistics, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call fails with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerStatisticsBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so on a break it holds the missing view's id; for example,
        // if only the pager is absent, every earlier check passes and the message names the pager
        // id.
        missingId: {
            id = R.id.app_bar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // The nested binding is made as soon as the app bar is found, before the later views
            // are checked.
            AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

            id = R.id.avatar;
            AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.player_name;
            AppCompatTextView playerName = ViewBindings.findChildViewById(rootView, id);
            if (playerName == null) {
                break missingId;
            }

            id = R.id.creation_date;
            AppCompatTextView creationDate = ViewBindings.findChildViewById(rootView, id);
            if (creationDate == null) {
                break missingId;
            }

            id = R.id.counts_text;
            AppCompatTextView countsText = ViewBindings.findChildViewById(rootView, id);
            if (countsText == null) {
                break missingId;
            }

            id = R.id.filter_button;
            AppCompatImageView filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view of the layout is not a
            // LinearLayout.
            return new PlayerStatisticsBinding((LinearLayout) rootView, binding_appBar, avatar,
                    playerName, creationDate, countsText, filterButton, tabLayout, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
