package app.adapter;

import com.mikepenz.fastadapter.IExpandable;
import com.mikepenz.fastadapter.IItem;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One item type VH has to satisfy both IItem and IExpandable; createView builds the row view for an item of
 * this type.
 */
public interface RecyclerItem<VH extends RecyclerView.ViewHolder> extends IItem<VH>, IExpandable<VH> {
    int getViewType();

    @Override
    long getIdentifier();

    @Override
    boolean isEnabled();

    @Override
    boolean isSelectable();

    @Override
    boolean isSelected();

    View createView(Context context, ViewGroup viewGroup);
}
