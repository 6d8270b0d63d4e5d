package cyrarex.android.utilities.dispose;

/**
 * Marks an object (typically an activity) that owns listeners and loads bound to its lifetime.
 */
public interface IAutoDisposeHost {
}
