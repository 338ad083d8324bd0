/*
 * Immutable description of one menu entry: an id, a tag, title and icon resource ids, an enable
 * check taking a Context and a PurchaseStatusManager, an optional fragment factory and an optional
 * click action. The mask constructor swaps chosen arguments for defaults and then delegates to the
 * full constructor, which is how MenuItems builds every entry. Only tag and enable are
 * null-checked, so fragmentFactory and onClick may be null.
 */
package app.menu;

import android.content.Context;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.weltanex.monetization.business.PurchaseStatusManager;

public final class MenuItem2 {
    private final long id;
    private final String tag;
    private final int titleRes;
    private final int iconRes;
    /**
     * Exposed through getEnabled; given a Context and the PurchaseStatusManager, it returns the
     * entry's enabled answer.
     */
    private final Function2<Context, PurchaseStatusManager, Boolean> isEnabled;
    private final Function0<Fragment> fragmentFactory;
    private final Function1<Context, Unit> onClick;

    public MenuItem2(long id, String tag, int titleRes, int iconRes,
                     Function2<? super Context, ? super PurchaseStatusManager, Boolean> enable, Function0<? extends Fragment> fragmentFactory,
                     Function1<? super Context, Unit> onClick) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(enable, "enable");
        this.id = id;
        this.tag = tag;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        // The casts are unchecked and only narrow the wildcard types; a function accepting
        // supertypes of Context or PurchaseStatusManager still works when called with those exact
        // types.
        this.isEnabled = (Function2<Context, PurchaseStatusManager, Boolean>)enable;
        this.fragmentFactory = (Function0<Fragment>)fragmentFactory;
        this.onClick = (Function1<Context, Unit>) onClick;
    }
    // Bits 16, 32 and 64 of the mask replace enable, fragmentFactory and onClick with their defaults.
    public MenuItem2(long id,
                     String tag,
                     int titleRes,
                     int iconRes,
                     Function2 enable,
                     Function0 fragmentFactory,
                     Function1 onClick, int mask,
                     DefaultConstructorMarker defaultConstructorMarker) {
        // Worked example: mask 80 is 64 + 16, so enable becomes AlwaysEnabledCheck.INSTANCE and
        // onClick becomes null, while bit 32 is clear and the given fragmentFactory is kept. A
        // null enable with bit 16 clear would fail the enable null check in the full constructor.
        this(id, tag, titleRes, iconRes, (mask & 16)!=0? AlwaysEnabledCheck.INSTANCE:enable, (mask & 32) != 0 ? null : fragmentFactory, (mask & 64) != 0 ? null : onClick);
    }

    /**
     * Null for entries built with bit 64 set, such as start_menu and remove_ads.
     */
    public final Function1<Context, Unit> getOnClick() {
        return this.onClick;
    }

    public final Function2<Context, PurchaseStatusManager, Boolean> getEnabled() {
        return this.isEnabled;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final long getId() {
        return this.id;
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    /**
     * Null for entries built with bit 32 set, such as rate_the_app.
     */
    public final Function0<Fragment> getFragmentFactory() {
        return this.fragmentFactory;
    }

    public final String getTag() {
        return this.tag;
    }
}
