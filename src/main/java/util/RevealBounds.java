package util;

/**
 * Centre and size of a circular reveal: the circle grows from (x, y) until it covers a
 * width x height area.
 */
public final class RevealBounds {
    private final int x;
    private final int y;
    private final int width;
    private final int height;

    public RevealBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    /**
     * The radius that covers the whole area from the centre.
     */
    public final float getFullRadius() {
        return (float) Math.hypot(Math.max(x, width - x), Math.max(y, height - y));
    }
}
