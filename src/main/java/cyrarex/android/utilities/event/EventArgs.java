package cyrarex.android.utilities.event;

/**
 * Arguments of an event that carries no data.
 */
public class EventArgs {
}
