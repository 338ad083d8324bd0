/*
 * Feeds a RecyclerView or pager with PDF pages: the item count comes from the current PdfRenderer,
 * and each bind renders its page synchronously into a new bitmap set on the holder's image view.
 * Replacing the renderer resets the whole list, and recycling drops the bitmap from the view.
 */
package pdf;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.PdfPageBinding;

/**
 * One page of the renderer's PDF per item, drawn at the width of the pager when bound. Empty until
 * a renderer is set.
 */
public final class PdfPagesAdapter extends RecyclerView.Adapter<PdfPagesAdapter.PageViewHolder> {
    private PdfRenderer renderer;

    public final PdfRenderer getRenderer() {
        return this.renderer;
    }

    public final void setRenderer(PdfRenderer renderer) {
        this.renderer = renderer;
        // The page count depends on the renderer, so all items are rebound; passing null empties
        // the list.
        notifyDataSetChanged();
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        PdfPageBinding binding = PdfPageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        PdfRenderer pdfRenderer = this.renderer;
        // Before its first layout the pager has no width; the screen's is used then.
        int width = holder.itemView.getWidth() > 0 ? holder.itemView.getWidth() : holder.itemView.getResources().getDisplayMetrics().widthPixels;
        // A page out of range, a closed renderer or no renderer yields null, which clears the
        // image. Example: a width of 1080 px and a 612x792 page give a 1080x1397 bitmap.
        Bitmap page = pdfRenderer == null ? null : pdfRenderer.renderPage(position, width);
        holder.binding.pdfImage.setImageBitmap(page);
    }

    @Override
    public void onViewRecycled(PageViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Drops the view's reference to the page bitmap so it is not kept while the holder waits
        // for reuse.
        holder.binding.pdfImage.setImageDrawable(null);
    }

    @Override
    public int getItemCount() {
        PdfRenderer pdfRenderer = this.renderer;
        return pdfRenderer == null ? 0 : pdfRenderer.getPageCount();
    }

    public static final class PageViewHolder extends RecyclerView.ViewHolder {
        private final PdfPageBinding binding;

        public PageViewHolder(PdfPageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
