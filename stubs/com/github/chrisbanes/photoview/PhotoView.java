// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView, not served here): a plain
// ImageView (no pinch zoom), as the PDF page cell inflates it.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
    }
}
