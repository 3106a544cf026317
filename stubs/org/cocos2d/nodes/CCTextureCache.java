// Stand-in for cocos2d-android: caches the pixel size of each image, read from the PNG
// header in the app's assets. No texture is loaded.
package org.cocos2d.nodes;

import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.cocos2d.types.CGSize;

public class CCTextureCache {
	private static final CCTextureCache shared = new CCTextureCache();
	private final HashMap<String, CGSize> sizes = new HashMap<>();

	public static CCTextureCache sharedTextureCache() {
		return shared;
	}

	public void removeAllTextures() {
		sizes.clear();
	}

	CGSize sizeOf(String file) {
		CGSize size = sizes.get(file);
		if (size != null)
			return size;
		try (DataInputStream in = new DataInputStream(
				CCDirector.sharedDirector().getActivity().getAssets().open(file))) {
			// PNG: 8-byte signature, chunk length, "IHDR", then width and height.
			byte[] head = new byte[16];
			in.readFully(head);
			if (!new String(head, 12, 4, StandardCharsets.US_ASCII).equals("IHDR"))
				throw new IOException("not a PNG image");
			size = CGSize.make(in.readInt(), in.readInt());
		} catch (IOException e) {
			throw new RuntimeException("Cannot read image " + file, e);
		}
		sizes.put(file, size);
		return size;
	}
}
