package adapters;

/**
 * The list that keeps one selected position among its cells; a cell selects itself on a click.
 */
public interface PositionSelector {
    int getSelectedPosition();

    void setSelectedPosition(int position);
}
