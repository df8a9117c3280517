// Stand-in for the cocos2d-android engine (no registry serves it): shows one of its layers at a
// time; only the shown one is in the scene, so only it runs.
package org.cocos2d.layers;

public class CCMultiplexLayer extends CCLayer {
	private final CCLayer[] layers;
	private int shown;

	private CCMultiplexLayer(CCLayer... layers) {
		this.layers = layers;
		addChild(layers[0]);
	}

	public static CCMultiplexLayer node(CCLayer... layers) {
		return new CCMultiplexLayer(layers);
	}

	public void switchTo(int n) {
		removeChild(layers[shown], false);
		shown = n;
		addChild(layers[n]);
	}

	public int shown() {
		return shown;
	}
}
