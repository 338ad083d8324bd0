/*
 * Two attribute arrays, each holding only R.attr.stickyHint.
 */
package app.injection2;

import net.weltanex.belotescore.R;

public final class AttrIds {
    public static final int[] stateAttrs = {R.attr.stickyHint};
    public static final int[] stateAttrsAlt = {R.attr.stickyHint};
}
