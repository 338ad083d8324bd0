/*
 * Binds one page cell built from cell_pdf_page and exposes its PhotoView. inflate creates the
 * ConstraintLayout root and passes it to bind. bind requires the pdf_image child and throws a
 * NullPointerException naming that id when it is missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;

import net.weltanex.belotescore.R;

/** View binding for the cell_pdf_page layout. */
public final class PdfPageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull public final PhotoView pdfImage;

    private PdfPageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull PhotoView pdfImage) {
        this.rootView = rootView;
        this.pdfImage = pdfImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdfPageBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. Adding the view separately keeps the
        // returned root the page view itself, whether or not it is attached.
        View root = inflater.inflate(R.layout.cell_pdf_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfPageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.pdf_image;
            // The PhotoView type comes from the variable, so a view with this id of another class
            // raises ClassCastException.
            PhotoView pdfImage = ViewBindings.findChildViewById(rootView, id);
            if (pdfImage == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, after the
            // image has been found.
            return new PdfPageBinding((ConstraintLayout) rootView, pdfImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
