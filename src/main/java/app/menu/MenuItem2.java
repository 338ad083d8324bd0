package app.menu;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.lazy.w_2;

import ub.a_2;
import ub.l_2;
import ub.p_2;

import app.collections.g_2;
import app.collections.i_2;

import app.billing.PurchaseStatusManager;

/**
 * One menu entry: id, tag, title and icon resources, an enable check, an optional fragment factory
 * and an optional click action.
 */
public final class MenuItem2 {
    private final long id;
    private final String tag;
    private final int titleRes;
    private final int iconRes;
    private final p_2<Context, PurchaseStatusManager, Boolean> isEnabled;
    private final a_2<Fragment> fragmentFactory;
    private final l_2<Context, w_2> onClick;

    public MenuItem2(long id, String tag, int titleRes, int iconRes,
                     p_2<? super Context, ? super PurchaseStatusManager, Boolean> enable, a_2<? extends Fragment> fragmentFactory,
                     l_2<? super Context, w_2> onClick) {
        // Only tag and enable are passed to i_2.e, so fragmentFactory and onClick may be null.
        i_2.e(tag, "tag");
        i_2.e(enable, "enable");
        this.id = id;
        this.tag = tag;
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        // Unchecked casts drop the wildcards so the getters return the exact function types.
        this.isEnabled = (p_2<Context, PurchaseStatusManager, Boolean>)enable;
        this.fragmentFactory = (a_2<Fragment>)fragmentFactory;
        this.onClick = (l_2<Context, w_2>) onClick;
    }
    // Bits 16, 32 and 64 of the mask replace enable, fragmentFactory and onClick with their defaults.
    public MenuItem2(long id,
                     String tag,
                     int titleRes,
                     int iconRes,
                     p_2 enable,
                     a_2 fragmentFactory,
                     l_2 onClick, int mask,
                     g_2 defaultConstructorMarker) {
        // Example: mask 80 (16 + 64) makes the item always enabled with no click action but keeps
        // the given fragment factory.
        this(id, tag, titleRes, iconRes, (mask & 16)!=0? AlwaysEnabledCheck.INSTANCE:enable, (mask & 32) != 0 ? null : fragmentFactory, (mask & 64) != 0 ? null : onClick);
    }

    public final l_2<Context, w_2> getOnClick() {
        return this.onClick;
    }

    public final p_2<Context, PurchaseStatusManager, Boolean> getEnabled() {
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

    public final a_2<Fragment> getFragmentFactory() {
        return this.fragmentFactory;
    }

    public final String getTag() {
        return this.tag;
    }
}
