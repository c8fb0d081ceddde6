/*
 * Carries only the drawable resource shown while a picture loads.
 */
package image;

public class DisplayOptions {

	public final int placeholderRes;

	public DisplayOptions(int placeholderRes) {
		this.placeholderRes = placeholderRes;
	}
}
