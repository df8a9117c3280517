// Stand-in for the cocos2d-android engine (no registry serves it): an image of the app's assets,
// known by its path and pixel size. It is read once; a missing file fails, as on a device.
package org.cocos2d.opengl;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.cocos2d.nodes.CCDirector;

public class CCTexture2D {
	private static final Map<String, CCTexture2D> loaded = new HashMap<String, CCTexture2D>();

	private final String path;
	private final float width, height;

	private CCTexture2D(String path, float width, float height) {
		this.path = path;
		this.width = width;
		this.height = height;
	}

	public static CCTexture2D load(String path) {
		CCTexture2D t = loaded.get(path);
		if (t != null)
			return t;
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, o);
		} catch (IOException e) {
			throw new RuntimeException("cocos2d: cannot open asset " + path, e);
		}
		if (o.outWidth <= 0 || o.outHeight <= 0)
			throw new RuntimeException("cocos2d: not an image: " + path);
		t = new CCTexture2D(path, o.outWidth, o.outHeight);
		loaded.put(path, t);
		return t;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public String getPath() {
		return path;
	}
}
