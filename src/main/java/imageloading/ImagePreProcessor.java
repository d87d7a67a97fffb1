/*
 * A single constant; the enum itself applies no processing.
 */
package imageloading;

/**
 * Pre-processing kept in DisplayOptions; UI_TOP is the one the application sets.
 */
public enum ImagePreProcessor {
    UI_TOP
}
