// Stand-in for the AdMob banner SDK (an ad service, not rebuilt here): only what Category uses.
// It fetches nothing; a loaded banner is a plain grey strip of the banner's size.
package com.google.ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
	private final AdSize adSize;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
		setVisibility(GONE);
	}

	/**
	 * request is ignored, while the AdMob SDK sends it with its ad fetch.
	 */
	public void loadAd(AdRequest request) {
		float density = getResources().getDisplayMetrics().density;
		setMinimumWidth((int) (adSize.width * density));
		setMinimumHeight((int) (adSize.height * density));
		setBackgroundColor(Color.LTGRAY);
		setVisibility(VISIBLE);
	}

	public void destroy() {
		setVisibility(GONE);
	}
}
