package cyrarex.android.activities.extenders;

/**
 * Marks the kind of a render request.
 */
public interface IRenderTypeInfo {
}
