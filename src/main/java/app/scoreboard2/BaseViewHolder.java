package app.scoreboard2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util2.DependencyInjector;

/**
 * Base ViewHolder that injects its dependencies when created and binds items of type Item.
 */
public abstract class BaseViewHolder<Item> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Injection runs before the subclass constructor assigns its own fields.
        DependencyInjector.INSTANCE.inject(this);
    }

    public abstract void bind(Item item);
}
