/*
 * Supplies the privacy policy page address, taken from a string resource, to its
 * SingleWebPageFragment base class.
 */
package net.weltanex.belotescore.ui.fragment.privacypolicy;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.ui.fragment.SingleWebPageFragment;

public final class PrivacyPolicyFragment extends SingleWebPageFragment {

    public static final class Companion {
        private Companion() {
        }

        public final PrivacyPolicyFragment newInstance() {
            return new PrivacyPolicyFragment();
        }
    }

    public static final Companion companion = new Companion();

    @Override
    public String getPageUrl() {
        // The address comes from resources, so this needs the fragment to be attached when it is
        // called.
        String string = getResources().getString(R.string.privacy_app_link);
        return string;
    }
}
