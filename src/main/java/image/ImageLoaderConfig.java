package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/** The image loader's in-memory cache: the last 32 pictures. */
public class ImageLoaderConfig {

	final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(32);

	public static ImageLoaderConfig create(Context context) {
		return new ImageLoaderConfig();
	}
}
