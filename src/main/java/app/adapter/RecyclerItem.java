package app.adapter;

import a9.i_2;
import a9.m_2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One item type VH has to satisfy both m_2 and i_2; createView builds the row view for an item of
 * this type.
 */
public interface RecyclerItem<VH extends RecyclerView.ViewHolder> extends m_2<VH>, i_2<VH> {
    int getViewType();

    @Override
    long a();

    @Override
    boolean isEnabled();

    @Override
    boolean b();

    @Override
    boolean isSelected();

    View createView(Context context, ViewGroup viewGroup);
}
