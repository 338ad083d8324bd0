// Stand-in for androidx.viewbinding:viewbinding (not served here): the interface that the
// generated bindings of ui/binding implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
