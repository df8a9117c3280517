// Stand-in for the cocos2d-android engine (no registry serves it): plays nothing aloud. It reads
// each sound from res/raw through the Context (a missing one fails) and keeps what would be heard:
// the music, whether it loops, is paused or stopped, the volumes and the effects played.
package org.cocos2d.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SoundEngine {
	private static SoundEngine shared;

	private final Set<Integer> sounds = new HashSet<Integer>();
	private final Set<Integer> effects = new HashSet<Integer>();
	private final List<Integer> effectsPlayed = new ArrayList<Integer>();
	private int music = -1;
	private boolean looping, playing, paused;
	private float soundVolume = 1, effectsVolume = 1;

	public static SoundEngine sharedEngine() {
		if (shared == null)
			shared = new SoundEngine();
		return shared;
	}

	public static void purgeSharedEngine() {
		shared = null;
	}

	private static void read(Context context, int resId) {
		byte[] buffer = new byte[4096];
		try (InputStream in = context.getResources().openRawResource(resId)) {
			while (in.read(buffer) > 0) {
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void preloadSound(Context context, int resId) {
		if (sounds.add(resId))
			read(context, resId);
	}

	public void preloadEffect(Context context, int resId) {
		if (effects.add(resId))
			read(context, resId);
	}

	public void playSound(Context context, int resId, boolean loop) {
		preloadSound(context, resId);
		music = resId;
		looping = loop;
		playing = true;
		paused = false;
	}

	public void playEffect(Context context, int resId) {
		preloadEffect(context, resId);
		effectsPlayed.add(resId);
	}

	public void stopSound() {
		playing = false;
		paused = false;
	}

	public void pauseSound() {
		if (playing)
			paused = true;
	}

	public void resumeSound() {
		paused = false;
	}

	public void setSoundVolume(float volume) {
		soundVolume = volume;
	}

	public void setEffectsVolume(float volume) {
		effectsVolume = volume;
	}

	public void realesAllSounds() {
		stopSound();
		sounds.clear();
	}

	public void realesAllEffects() {
		effects.clear();
	}

	/** The music that would be heard now (playing and not paused), or -1. */
	public int heardSound() {
		return playing && !paused ? music : -1;
	}

	public boolean isLooping() {
		return looping;
	}

	public List<Integer> effectsPlayed() {
		return effectsPlayed;
	}
}
