/*
 * Singleton that wraps a placeholder resource id in a new DisplayOptions on every call.
 */
package util;

import image.DisplayOptions;

public class ImageOptionsFactory {

	private static final ImageOptionsFactory instance = new ImageOptionsFactory();

	public static ImageOptionsFactory getInstance() {
		return instance;
	}

	public DisplayOptions createOptions(int placeholderRes) {
		return new DisplayOptions(placeholderRes);
	}
}
