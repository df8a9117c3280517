// Stand-in for the cocos2d-android engine (no registry serves it): the points of a cubic Bezier
// path, as offsets for CCBezierBy.
package org.cocos2d.types;

public class CCBezierConfig {
	public CGPoint controlPoint_1, controlPoint_2, endPosition;
}
