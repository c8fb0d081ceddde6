/*
 * Singleton that shows pictures by URL, using the LruCache from the config passed to init, which
 * must run first. The view's tag records the URL it last asked for, so a recycled row that was
 * rebound meanwhile ignores the stale result.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import http.HttpHelper;
import util.TaskExecutor;

/** Shows the placeholder, then the picture if the view still wants it. */
public class ImageLoader {

	private static final ImageLoader instance = new ImageLoader();
	private ImageLoaderConfig config;

	public static ImageLoader getInstance() {
		return instance;
	}

	public void init(ImageLoaderConfig config) {
		this.config = config;
	}

	public void displayImage(String url, ImageView view, DisplayOptions options) {
		LruCache<String, Bitmap> cache = config.cache;
		Bitmap cached = cache.get(url);
		// Set before the cache check, so even a cache hit replaces the URL that an earlier pending
		// load waits for.
		view.setTag(url);
		if(cached != null){
			view.setImageBitmap(cached);
			return;
		}
		view.setImageResource(options.placeholderRes);
		Handler mainHandler = new Handler(Looper.getMainLooper());
		TaskExecutor.getInstance().execute(() -> {
			byte[] data = HttpHelper.getBytes(url);
			Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
			// A failed download or undecodable bytes are not cached, so the next request for the
			// URL tries again.
			if(bitmap != null){
				// Runs on a pool thread; LruCache synchronizes its own methods.
				cache.put(url, bitmap);
				mainHandler.post(() -> {
					if(url.equals(view.getTag())){
						view.setImageBitmap(bitmap);
					}
				});
			}
		});
	}
}
