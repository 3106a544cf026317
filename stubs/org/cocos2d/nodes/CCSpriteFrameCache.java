// Stand-in for cocos2d-android: sprite frames by name, read from cocos2d sprite-sheet plists
// in the app's assets.
package org.cocos2d.nodes;

import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;

import java.io.InputStream;
import java.util.HashMap;

import org.cocos2d.types.CGRect;

/**
 * Keeps only each frame's texture name and rectangle; unlike cocos2d's cache, it loads no texture
 * and drops the offset, original size and rotated flag.
 */
public class CCSpriteFrameCache {
	private static final CCSpriteFrameCache shared = new CCSpriteFrameCache();
	private final HashMap<String, CCSpriteFrame> frames = new HashMap<>();

	public static CCSpriteFrameCache sharedSpriteFrameCache() {
		return shared;
	}

	public void addSpriteFrames(String plist) {
		try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(plist)) {
			NSDictionary root = (NSDictionary) PropertyListParser.parse(in);
			NSDictionary metadata = (NSDictionary) root.objectForKey("metadata");
			String texture = metadata.objectForKey("textureFileName").toString();
			NSDictionary all = (NSDictionary) root.objectForKey("frames");
			for (String name : all.allKeys()) {
				// "{{x,y},{w,h}}"
				String rect = ((NSDictionary) all.objectForKey(name)).objectForKey("frame").toString();
				String[] n = rect.replaceAll("[{} ]", "").split(",");
				frames.put(name, new CCSpriteFrame(texture, CGRect.make(Float.parseFloat(n[0]),
						Float.parseFloat(n[1]), Float.parseFloat(n[2]), Float.parseFloat(n[3]))));
			}
		} catch (Exception e) {
			throw new RuntimeException("Cannot read sprite sheet " + plist, e);
		}
	}

	public CCSpriteFrame spriteFrameByName(String name) {
		return frames.get(name);
	}

	public void removeAllSpriteFrames() {
		frames.clear();
	}
}
