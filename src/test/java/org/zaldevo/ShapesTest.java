/*
 * Checks that level 16's chests and red left legs get polygon outlines matching their sprite's
 * box, and that level 1's blue head gets a circle sized from its template width.
 */
package org.zaldevo;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;

import java.util.List;

import org.cocos2d.types.CGRect;
import org.junit.Test;

public class ShapesTest extends GameRun {
	@Test
	public void chestsAndFigurePartsTakeTheirOutlineAndAnchorFromTheShapeFiles() {
		play(16);
		List<Body> checked = bodies(GameSpriteTag.SUNDUK);
		checked.addAll(bodies(GameSpriteTag.LEGLEFT_RED));
		// Level 16 must have three bodies across these two tags.
		assertEquals(3, checked.size());
		for (Body body : checked) {
			SpriteInfo info = (SpriteInfo) body.getUserData();
			// Sentinels chosen so the first vertex sets all four bounds.
			float minX = 1e9f, maxX = -1e9f, minY = 1e9f, maxY = -1e9f;
			Vector2 v = new Vector2();
			for (Fixture fixture : body.getFixtureList()) {
				PolygonShape shape = (PolygonShape) fixture.getShape();
				for (int i = 0; i < shape.getVertexCount(); i++) {
					shape.getVertex(i, v);
					minX = Math.min(minX, v.x);
					maxX = Math.max(maxX, v.x);
					minY = Math.min(minY, v.y);
					maxY = Math.max(maxY, v.y);
				}
			}
			CGRect box = info.m_sprite.getBoundingBox();
			// The extent across all fixtures, in meters times 32, must match the sprite's bounding
			// box within half a point.
			assertEquals(box.size.width, (maxX - minX) * 32, 0.5);
			assertEquals(box.size.height, (maxY - minY) * 32, 0.5);
			// The body's stored position must be the box's center, which shows the anchor places
			// the sprite centered on its outline.
			assertEquals(info.m_fPosX, box.origin.x + box.size.width / 2, 0.5);
			assertEquals(info.m_fPosY, box.origin.y + box.size.height / 2, 0.5);
		}
	}

	@Test
	public void roundPartsTakeACircleAsWideAsTheirTemplate() {
		play(1);
		Body head = bodies(GameSpriteTag.HEADBLUE).get(0);
		float width = ((SpriteInfo) head.getUserData()).m_fWidth;
		// The radius times 64 (twice, then 32 points per meter) gives the diameter in points,
		// which must equal the template width.
		assertEquals(width, head.getFixtureList().get(0).getShape().getRadius() * 64, 0.01);
	}
}
