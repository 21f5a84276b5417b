package it.objectmethod.game.screens;

import it.objectmethod.game.OMGame;

/**
 * The splash screen showing the logo.
 */
public class SplashLogo extends SplashScreen {

	public SplashLogo(OMGame game) {
		super(game);
	}

	@Override
	protected String getImageName() {
		return "data/logo.png";
	}

}
