package zenletra;

import android.media.MediaPlayer;
import android.util.Log;

/** Plays one voice file at a time through the framework's MediaPlayer. */
public class VoicePlayHelper {
    private static MediaPlayer player;

    /** Stops what plays and starts the file; false when it can't be played. */
    public boolean play(String path, MediaPlayer.OnCompletionListener onDone) {
        stop();
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
        } catch (Exception e) {
            Log.w("VoicePlayHelper", "can't play " + path, e);
            mediaPlayer.release();
            return false;
        }
        mediaPlayer.setOnCompletionListener(mp -> {
            stop();
            onDone.onCompletion(mp);
        });
        mediaPlayer.start();
        player = mediaPlayer;
        return true;
    }

    public static void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
