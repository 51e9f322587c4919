/*
 * Loads sounds into one SoundPool and plays them by an index the caller chooses. putSound must
 * come before playSound for that index, and release ends the pool for good.
 */
package com.jalrevo.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Short sounds loaded into a SoundPool under the caller's own index.
 */
public class SoundUtils {

    private final Context context;
    private final SoundPool soundPool;
    private final SparseIntArray soundIds = new SparseIntArray();

    @SuppressWarnings("deprecation")
    public SoundUtils(Context context, int maxStreams) {
        this.context = context;
        this.soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);
    }

    public void putSound(int index, int rawResId) {
        // load works in the background and returns the pool's sound id at once; playing before
        // loading finishes may give no sound.
        soundIds.put(index, soundPool.load(context, rawResId, 1));
    }

    /**
     * loop: 0 plays once, -1 for ever, n plays n + 1 times.
     */
    public void playSound(int index, int loop) {
        // An index never passed to putSound gives id 0 from the SparseIntArray, which is not an id
        // that load returns.
        soundPool.play(soundIds.get(index), 1, 1, 1, loop, 1);
    }

    public void release() {
        soundPool.release();
    }
}
