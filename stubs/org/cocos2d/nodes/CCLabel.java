// Stand-in for the cocos2d-android engine (no registry serves it): a line of text. Its size is an
// estimate from the font size, since nothing is rendered.
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;

public class CCLabel extends CCSprite {
	private String string;
	private final float fontSize;

	private CCLabel(String text, float fontSize) {
		this.fontSize = fontSize;
		setString(text);
	}

	public static CCLabel makeLabel(String text, String fontName, float fontSize) {
		return new CCLabel(text, fontSize);
	}

	public void setString(String text) {
		string = text;
		contentSize = new CGSize(0.6f * fontSize * text.length(), fontSize);
	}

	public String getString() {
		return string;
	}
}
