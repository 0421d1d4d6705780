package com.lorberen.luckyslots.common;

/**
 * Values shared by the screens.
 */
public class Global {
	/** The screen height over the art's 640-point design height; the start sets it. */
	public static float G_RY = 1.0f;
}
