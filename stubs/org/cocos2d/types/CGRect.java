// Stand-in for the cocos2d-android engine (no registry serves it): a rectangle, origin at its
// lower left in the engine's space (upper left where the game fills it with touch coordinates).
package org.cocos2d.types;

public class CGRect {
	public CGPoint origin;
	public CGSize size;

	public CGRect(float x, float y, float w, float h) {
		origin = new CGPoint(x, y);
		size = new CGSize(w, h);
	}

	public static CGRect make(float x, float y, float w, float h) {
		return new CGRect(x, y, w, h);
	}

	public static CGRect make(CGRect r) {
		return new CGRect(r.origin.x, r.origin.y, r.size.width, r.size.height);
	}

	/** Left and lower edges belong to the rectangle, right and upper ones do not. */
	public boolean contains(float x, float y) {
		return x >= origin.x && x < origin.x + size.width && y >= origin.y && y < origin.y + size.height;
	}

	/** True when the two overlap by more than an edge. */
	public static boolean intersects(CGRect a, CGRect b) {
		return a.origin.x < b.origin.x + b.size.width && b.origin.x < a.origin.x + a.size.width
				&& a.origin.y < b.origin.y + b.size.height && b.origin.y < a.origin.y + a.size.height;
	}

	@Override
	public String toString() {
		return "[" + origin.x + "," + origin.y + "," + size.width + "," + size.height + "]";
	}
}
