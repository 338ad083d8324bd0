/*
 * Shows a rules PDF from a raw resource, one page per pager item scrolled vertically. Subclasses
 * pick the resource through getRawResId; onViewCreated copies it to the cache directory, opens a
 * PdfRenderer on that copy and hands it to the pager's adapter, and onDestroyView closes that
 * renderer.
 */
package net.weltanex.belotescore.ui.fragment.rules;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.io.File;
import java.io.InputStream;

import extensions.FileUtils;

import net.weltanex.belotescore.base.ASimpleBaseFragment;

import pdf.PdfPagesAdapter;
import pdf.PdfRenderer;

import ui.binding.RuleFragmentBinding;

/**
 * Offline rules, shown from a raw PDF resource.
 */
public abstract class RuleFragment extends ASimpleBaseFragment<RuleFragmentBinding> {
	/**
	 * The renderer from the latest onViewCreated, kept only so onDestroyView can close it.
	 */
	private PdfRenderer pdfRenderer;

	/**
	 * Also used in the cache file name, rule_<id>.pdf, so each rules document has its own copy.
	 */
	public abstract int getRawResId();

	@Override
	public RuleFragmentBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewContainer) {
		RuleFragmentBinding fragmentBinding = RuleFragmentBinding.inflate(layoutInflater, viewContainer, false);
		return fragmentBinding;
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		RuleFragmentBinding binding = getBinding();
		if (binding != null && binding.pager != null) {
            binding.pager.setAdapter(new PdfPagesAdapter());
		}

		binding = getBinding();
		if (binding != null && binding.pager != null) {
            binding.pager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
		}

		// The raw PDF is copied to the cache directory so the renderer can open it as a file
		File file = new File(requireActivity().getCacheDir(), "rule_" + getRawResId() + ".pdf");
		InputStream rawFileStream = getResources().openRawResource(getRawResId());
		FileUtils.copy(file, rawFileStream);

		// The renderer is opened only after the copy has run, because it reads the cached file and
		// not the resource.
		PdfRenderer renderer = new PdfRenderer(file);
		binding = getBinding();
		RecyclerView.Adapter adapter = binding != null && binding.pager != null ? binding.pager.getAdapter() : null;
		// The adapter is read back from the pager; if the binding or pager is missing, no adapter
		// gets the renderer, but it is still stored and later closed.
		PdfPagesAdapter pdfPagesAdapter = adapter instanceof PdfPagesAdapter ? (PdfPagesAdapter)adapter : null;
		if (pdfPagesAdapter != null) {
            pdfPagesAdapter.setRenderer(renderer);
		}
		pdfRenderer = renderer;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		PdfRenderer renderer = pdfRenderer;
		if (renderer != null) {
			// Closed together with the view; the next onViewCreated opens a new renderer.
			renderer.close();
		}
	}
}
