/*
 * Base for screens that show a single web page: a subclass supplies the address through
 * getPageUrl, and onViewCreated sets the title, configures the WebView from the inflated binding
 * and loads that address. A chrome client hides the loading bar once progress reaches 100.
 */
package net.weltanex.belotescore.ui.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import extensions.FragmentTitles;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import net.weltanex.belotescore.R;
import net.weltanex.belotescore.base.ASimpleBaseFragment;

import ui.binding.WebPageBinding;

public abstract class SingleWebPageFragment extends ASimpleBaseFragment<WebPageBinding> {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title is set to the privacy policy string for every subclass, whatever page
        // getPageUrl returns.
        FragmentTitles.setTitle(this, R.string.privacy_policy);

        WebPageBinding binding = getBinding();
        WebView webView = binding == null ? null : binding.webView;
        if (webView != null) {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // A plain WebViewClient makes the WebView load followed links itself instead of
            // handing them to another app.
            webView.setWebViewClient(new WebViewClient());
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Only the final value hides the bar; partial progress such as 40 leaves it
                    // visible, and nothing here shows it again for later loads.
                    if (newProgress == 100) {
                        WebPageBinding b = getBinding();
                        ProgressBar loading = b == null ? null : b.webViewLoading;
                        if (loading != null) {
                            loading.setVisibility(View.GONE);
                        }
                    }
                }
            });

            // Keeps only the night-mode bits of uiMode, so other flags set alongside them do not
            // affect the comparison below.
            int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            // Render the page dark when the app runs in night mode
            if (WebViewFeature.isFeatureSupported("FORCE_DARK") && nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                WebSettingsCompat.setForceDark(webView.getSettings(), 2);
            }

            // Loading runs last so the clients and settings above already apply to the first
            // request.
            webView.loadUrl(getPageUrl());
        }
    }

    @Override
    public WebPageBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        WebPageBinding binding = WebPageBinding.inflate(inflater, container, false);
        return binding;
    }

    public abstract String getPageUrl();
}
