/*
 * Drawer row that shows the app's name at the top of a Material Drawer list. The drawer inflates
 * the row from getLayoutRes and tells this row kind apart by getType; getViewHolder then fills in
 * the name on the inflated view and wraps the view in a plain holder.
 */
package app.drawer;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.materialdrawer.model.AbstractDrawerItem;

import kotlin.jvm.internal.Intrinsics;

import net.weltanex.belotescore.R;

public final class AppHeaderItem extends AbstractDrawerItem<AppHeaderItem, AppHeaderItem.AppHeaderViewHolder> {
    private final int typeId;

    public AppHeaderItem() {
        // The view type is an id resource, fixed for every instance of this row.
        this.typeId = R.id.material_drawer_app_header;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.custom_drawer_app_header;
    }

    @Override
    public final int getType() {
        return this.typeId;
    }

    @Override
    public AppHeaderViewHolder getViewHolder(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        ((AppCompatTextView) v.findViewById(R.id.app_name)).setText(R.string.app_name);
        return new AppHeaderViewHolder(v);
    }

    public static final class AppHeaderViewHolder extends RecyclerView.ViewHolder {

        public AppHeaderViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }
    }
}
