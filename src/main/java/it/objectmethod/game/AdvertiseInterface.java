/*
 * Lists the ad calls a platform layer supplies; the nested callback reports an interstitial's
 * dismissal back to the game.
 */
package it.objectmethod.game;

public interface AdvertiseInterface {
	public void showAds(final boolean show);
	public void showInterstitial(final InterstitialCallback callback);
	public void hideInterstitial();
	
	public interface InterstitialCallback {
		public void onDismissScreen();
	}
}
