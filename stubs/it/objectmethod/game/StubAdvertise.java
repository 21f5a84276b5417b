/*
 * Stand-in for the ad network, which is not rebuilt here. It logs the banner being shown or hidden,
 * and logs an interstitial, which it closes at once as a dismissed ad would.
 */
package it.objectmethod.game;

import com.badlogic.gdx.Gdx;

public class StubAdvertise implements AdvertiseInterface {

	private static final String TAG = "Ads";

	@Override
	public void showAds(boolean show) {
		Gdx.app.log(TAG, show ? "banner shown" : "banner hidden");
	}

	@Override
	public void showInterstitial(InterstitialCallback callback) {
		Gdx.app.log(TAG, "interstitial shown");
		callback.onDismissScreen();
	}

	@Override
	public void hideInterstitial() {
		Gdx.app.log(TAG, "interstitial hidden");
	}

}
