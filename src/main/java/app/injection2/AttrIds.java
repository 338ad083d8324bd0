package app.injection2;

public final class AttrIds {
    /**
     * Both arrays hold the same single resource id; keep them in step if either changes.
     */
    public static final int[] stateAttrs = {2130969481};
    public static final int[] stateAttrsAlt = {2130969481};
}
