/*
 * The outcome a task reports to its progress viewer on finishing.
 */
package cyrarex.android.tasks;

public enum ProgressResultType {
	SUCCESS,
	FAILED
}
