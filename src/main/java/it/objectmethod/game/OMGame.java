/*
 * Base libGDX game holding state that screens share: a string-keyed attribute map, the current
 * world, a splash screen built on first use, and optional leaderboard and advertising references.
 * Subclasses supply the app name, which names the Preferences store, and the game screen. Each
 * preference setter flushes after its put. setHighScore saves the score and also submits it when a
 * leaderboard reference is set.
 */
package it.objectmethod.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;

import it.objectmethod.game.screens.SplashScreen;

import java.util.HashMap;

public abstract class OMGame extends Game {
	
	private HashMap<String, Object> properties;
	
	protected SplashScreen splashScreen;
	
	protected GameCenterInterface gamecenterref;
	protected AdvertiseInterface advertiseRef;
	public abstract String getAppName();
	public abstract OMGameScreen getGameScreen();
	protected static OMGame instance;
	protected OMGameWorld world;

	public OMGame() {
		super();
		properties = new HashMap<String, Object>();
	}
	
	
	// -------------------- Generic Attributes Begin --------------------
	
	public Object getAttribute(String name){
		Object o = properties.get(name);
		// A missing key and a stored null both come back as the empty string, so callers never get
		// null; a caller expecting another type must check the value before casting.
		if (properties.get(name) == null) {
			o = "";
		}
		return o;
	}

	public void setAttribute(String name, Object value){
		properties.put(name, value);
	}
	
	// -------------------- Generic Attributes End --------------------

	public SplashScreen getSplashScreen() {

		// Built on the first request and reused afterwards, so every caller shares one splash
		// screen.
		if (splashScreen == null) {
			splashScreen = new SplashScreen(this);
		}

		return splashScreen;
	}

	/**
	 * Skips setScreen when the requested screen equals the current one, so hide and show are not
	 * re-run on the same screen; getScreen() must be non-null here or the equals call throws.
	 */
	public void setScreenWithTransition(Screen screen) {

		// Return if requeted screen is already set
		if (getScreen().equals(screen)) {
			return;
		}

		setScreen(screen);
	}

	
	public void setWorld(OMGameWorld world) {
		this.world = world;
	}

	public OMGameWorld getWorld() {
		return world;
	}


	// -------------------- Preferences manager Begin --------------------
	//first call: app.setPrefsInteger("highScore", 50);
	//then: int highScore = app.getPrefsInteger("highScore");

	public Preferences getPreferences(){
        // Each call looks up the store named by getAppName(), so all keys share one store per app.
        return Gdx.app.getPreferences(getAppName());
	}
	
	public void setPrefsInteger(String key, int val){
		Preferences prefs = getPreferences();
		prefs.putInteger(key, val);
		// Flushing writes the value to storage at once instead of leaving it pending.
		prefs.flush();
	}
	
	public Integer getPrefsInteger(String key){
		// libGDX returns 0 for a missing key, so an unset high score reads as 0.
		return getPreferences().getInteger(key);
	}

	public void setPrefsString(String key, String val){
		Preferences prefs = getPreferences();
		prefs.putString(key, val);
		prefs.flush();
	}
	
	public String getPrefsString(String key){
		return getPreferences().getString(key);
	}
	
	
	public void setHighScore(int val){
		setPrefsInteger("highScore", val);
		// The value is stored as given, with no comparison against the old high score. Submission
		// happens only when a leaderboard reference has been injected; otherwise the score is only
		// kept locally.
		if (gamecenterref!=null) {
			gamecenterref.submitScore(val);
		}
		
	}
	
	public int getHighScore(){
		return getPrefsInteger("highScore");
	}


	// -------------------- Preferences manager End --------------------
	
	
	//-------------------- GAMECENTER - Begin ---------------------------
	public void setGameCenterRef(GameCenterInterface gamecenterref) {
		this.gamecenterref = gamecenterref;
	}
	public GameCenterInterface getGameCenterRef() {
		return gamecenterref;
	}
	
	/**
	 * Does nothing when no leaderboard reference has been set.
	 */
	public void ShowLeaderBoard() {
		if (gamecenterref!=null) {
			gamecenterref.showLeaderBoard();
		}
	}
	
	//-------------------- GAMECENTER - End -----------------------------
	

	//-------------------- Advertise - start ----------------------------
	public void setAdvertiseRef(AdvertiseInterface adv){
		this.advertiseRef = adv;
	}
	
	public AdvertiseInterface getAdvertiseRef(){
		return advertiseRef;
	}
	
	//-------------------- Advertise - end ------------------------------
	

}
