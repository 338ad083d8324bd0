/*
 * Drawer row that shows the app version and works like the header row: a fixed layout and type id,
 * with the text set when the holder is created.
 */
package app.drawer;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.materialdrawer.model.AbstractDrawerItem;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.R;

public final class AppVersionItem extends AbstractDrawerItem<AppVersionItem, AppVersionItem.AppVersionViewHolder> {
    private final int typeId;

    public AppVersionItem() {
        this.typeId = R.id.material_drawer_app_version;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.custom_drawer_app_version;
    }

    @Override
    public final int getType() {
        return this.typeId;
    }

    @Override
    public AppVersionViewHolder getViewHolder(View v) {
        // Rejects a null view; the version text is the R.string.version format filled with a fixed
        // literal, so it changes only when that literal is edited.
        Intrinsics.checkNotNullParameter(v, "v");
        ((AppCompatTextView) v.findViewById(R.id.app_version))
                .setText(v.getContext().getString(R.string.version, "4.1.2-gp-release"));
        return new AppVersionViewHolder(v);
    }

    public static final class AppVersionViewHolder extends RecyclerView.ViewHolder {

        public AppVersionViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
