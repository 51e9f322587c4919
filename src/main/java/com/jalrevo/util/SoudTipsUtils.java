/*
 * Starts a new MediaPlayer for each tip, so tips may overlap, and each player releases itself when
 * playback ends.
 */
package com.jalrevo.util;

import android.media.MediaPlayer;

import com.jalrevo.application.BYCMAppliction;

/**
 * Plays a short voice tip (a raw resource), e.g. payment succeeded or failed.
 */
public class SoudTipsUtils {

    public static void showSound(int rawResId) {
        MediaPlayer player = MediaPlayer.create(BYCMAppliction.getContext(), rawResId);
        // create gives null when the resource cannot be prepared, and the tip is then silent.
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
