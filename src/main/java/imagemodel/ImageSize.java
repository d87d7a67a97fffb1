/*
 * Immutable pixel dimensions, such as the decode target ImageLoader computes.
 */
package imagemodel;

/**
 * Width and height of an image in pixels. EMPTY (0x0) stands for "no size given".
 */
public class ImageSize {

    /**
     * Shared instance. equals is not overridden, so sizes must be compared by width and height,
     * not by reference.
     */
    public static final ImageSize EMPTY = new ImageSize(0, 0);

    private final int width;
    private final int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
