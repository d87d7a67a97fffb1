/*
 * Holds one compile-time debug switch, set to false.
 */
package config;

public final class DebugFlags {
    public static final boolean DEBUG = false;
}
