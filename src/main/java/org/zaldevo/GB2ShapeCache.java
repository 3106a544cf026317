/*
 * Loads physics outlines from plist files in the app's assets into a map keyed by body name, and
 * later turns one named outline into Box2D fixtures on a given body. addShapesWithFile must run
 * for a file before its names are used, since anchorPointForShape and addScaledFixturesToBody look
 * the name up in m_shapes and fail with a NullPointerException for a name never loaded.
 * sharedShapeCache hands every caller one shared instance, so shapes loaded once serve the whole
 * process. Fixture points are read as image pixels, then multiplied by the sprite's scale and
 * divided by the file's ptm_ratio to give meters.
 */
package org.zaldevo;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.NSNumber;
import com.dd.plist.NSObject;
import com.dd.plist.PropertyListParser;

import java.io.InputStream;
import java.util.HashMap;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

/**
 * Keeps the named physics outlines of the shape files in the assets, and builds them on bodies
 * scaled like the sprite they belong to.
 */
public class GB2ShapeCache {
	/**
	 * Created on the first sharedShapeCache call and kept from then on.
	 */
	private static GB2ShapeCache _sharedShapeCache = null;

	/**
	 * One named outline: its anchor point (fractions of the image size), the fixtures, with
	 * points in image pixels from the anchor, and the file's pixels per meter.
	 */
	static class ShapeInfo {
		CGPoint anchorPoint;
		NSArray fixtures;
		float ptmRatio;
	}

	/**
	 * Keyed by the body's name in the plist; loading a file that repeats a name already stored
	 * replaces the earlier entry.
	 */
	HashMap<String, ShapeInfo> m_shapes = new HashMap<String, ShapeInfo>();

	public static GB2ShapeCache sharedShapeCache() {
		if (_sharedShapeCache == null)
			_sharedShapeCache = new GB2ShapeCache();
		return _sharedShapeCache;
	}

	public void addShapesWithFile(String plist) {
		try {
			// The asset is opened through the director's activity, so the director must already
			// have one attached.
			InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(plist);
			NSDictionary root = (NSDictionary) PropertyListParser.parse(in);
			in.close();
			// One ratio from the file's metadata applies to every body in that file.
			float ptmRatio = number((NSDictionary) root.objectForKey("metadata"), "ptm_ratio");
			NSDictionary bodies = (NSDictionary) root.objectForKey("bodies");
			for (String name : bodies.allKeys()) {
				NSDictionary body = (NSDictionary) bodies.objectForKey(name);
				ShapeInfo info = new ShapeInfo();
				info.anchorPoint = point(body.objectForKey("anchorpoint"));
				// Kept as the raw plist array and parsed again on each addScaledFixturesToBody
				// call.
				info.fixtures = (NSArray) body.objectForKey("fixtures");
				info.ptmRatio = ptmRatio;
				m_shapes.put(name, info);
			}
		} catch (Exception e) {
			// A missing asset, an unparsable plist, or a missing or mistyped key all come out here
			// as one RuntimeException naming the file.
			throw new RuntimeException("Cannot load the shapes of " + plist, e);
		}
	}

	public CGPoint anchorPointForShape(String name) {
		CGPoint anchor = m_shapes.get(name).anchorPoint;
		// Returns a copy, so a caller that changes it leaves the cached anchor as it was.
		return CGPoint.ccp(anchor.x, anchor.y);
	}

	public void addScaledFixturesToBody(Body body, String name, CCSprite sprite) {
		ShapeInfo info = m_shapes.get(name);
		// For example, sprite scale 1.5 and ptm_ratio 32 give a factor of 0.046875, so a point 20
		// pixels from the anchor lands 0.9375 m out.
		float scaleX = sprite.getScaleX() / info.ptmRatio;
		float scaleY = sprite.getScaleY() / info.ptmRatio;
		for (NSObject object : info.fixtures.getArray()) {
			NSDictionary fixture = (NSDictionary) object;
			FixtureDef fixtureDef = new FixtureDef();
			fixtureDef.density = number(fixture, "density");
			fixtureDef.friction = number(fixture, "friction");
			fixtureDef.restitution = number(fixture, "restitution");
			fixtureDef.isSensor = ((NSNumber) fixture.objectForKey("isSensor")).boolValue();
			// Any fixture_type other than CIRCLE is read as a list of polygons.
			if (fixture.objectForKey("fixture_type").toString().equals("CIRCLE")) {
				NSDictionary circle = (NSDictionary) fixture.objectForKey("circle");
				CGPoint position = point(circle.objectForKey("position"));
				CircleShape circleShape = new CircleShape();
				// The radius uses the X factor only, so a sprite scaled unevenly gets a circle
				// sized to its width.
				circleShape.setRadius(number(circle, "radius") * scaleX);
				circleShape.setPosition(new Vector2(position.x * scaleX, position.y * scaleY));
				fixtureDef.shape = circleShape;
				body.createFixture(fixtureDef);
				// Each circle fixture yields exactly one Box2D fixture and skips the polygon loop.
				continue;
			}
			// Each polygon becomes its own fixture sharing the same density, friction, restitution
			// and sensor flag; only the def's shape changes between createFixture calls.
			for (NSObject polygon : ((NSArray) fixture.objectForKey("polygons")).getArray()) {
				NSObject[] points = ((NSArray) polygon).getArray();
				Vector2[] vertices = new Vector2[points.length];
				for (int i = 0; i < points.length; i++) {
					CGPoint p = point(points[i]);
					vertices[i] = new Vector2(p.x * scaleX, p.y * scaleY);
				}
				PolygonShape polygonShape = new PolygonShape();
				polygonShape.set(vertices);
				fixtureDef.shape = polygonShape;
				body.createFixture(fixtureDef);
			}
		}
	}

	private static float number(NSDictionary dict, String key) {
		return ((NSNumber) dict.objectForKey(key)).floatValue();
	}

	/**
	 * Reads a "{x,y}" string.
	 */
	private static CGPoint point(NSObject value) {
		// For example, "{12.5, -3}" loses its braces and spaces to become "12.5,-3", which splits
		// into x 12.5 and y -3.
		String[] xy = value.toString().replaceAll("[{} ]", "").split(",");
		return CGPoint.ccp(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
	}
}
