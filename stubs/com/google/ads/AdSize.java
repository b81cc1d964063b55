// Stand-in for the AdMob banner SDK (an ad service, not rebuilt here): only what Category uses.
package com.google.ads;

/** Size of a banner in density-independent pixels. */
public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width, height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
