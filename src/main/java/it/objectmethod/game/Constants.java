/*
 * Shared layout values: a fixed banner height, plus a game size, scale and app name that can be
 * changed.
 */
package it.objectmethod.game;

public class Constants {

	public static final int BANNER_HEIGHT = 102;
	
	public static int gameWidth = 640;
	public static int gameHeight = 1136;
	public static int scale = 2;
    public static String APP_NAME = "WatchOut!";
}
