// Stand-in for cocos2d-android: a text label that keeps its string, font name and colour.
// Nothing is rendered, so no font file is needed.
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class CCLabel extends CCSprite {
	public enum TextAlignment { LEFT, CENTER, RIGHT }

	private String string, fontName;
	private ccColor3B color;

	public static CCLabel makeLabel(String text, String fontName, float fontSize) {
		// Size stays zero here; cocos2d sizes labels by their text.
		CCLabel label = new CCLabel();
		label.string = text;
		label.fontName = fontName;
		return label;
	}

	/** A label laid out in a box of the given dimensions, which become its content size. */
	public static CCLabel makeLabel(String text, CGSize dimensions, TextAlignment alignment,
			String fontName, float fontSize) {
		CCLabel label = makeLabel(text, fontName, fontSize);
		label.setContentSize(dimensions.width, dimensions.height);
		return label;
	}

	public void setString(String text) {
		string = text;
	}

	public String getString() {
		return string;
	}

	public void setColor(ccColor3B color) {
		this.color = color;
	}
}
