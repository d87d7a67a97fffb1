package displayer;

/**
 * How a loaded image is shown; DisplayOptions only keeps one.
 */
public interface ImageDisplayer {
}
