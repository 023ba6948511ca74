package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

/**
 * Handles registering for becoming noisy broadcasts.
 */
public final class NoisyAudioRegistrar {

  /**
   * Listener of becoming noisy events.
   */
  public interface NoisyListener { }

  public final Context context;
  public final NoisyReceiver receiver;

  public boolean registered;

  /**
   * @param context A context.
   * @param eventHandler A {@link Handler} for the thread that will receive the becoming noisy
   *     broadcasts.
   * @param listener The listener to notify when audio is becoming noisy.
   */
  public NoisyAudioRegistrar(Context context, Handler eventHandler, NoisyListener listener) {
    // Register and unregister on the same long-lived application context rather than a
    // shorter-lived one passed in.
    this.context = context.getApplicationContext();
    this.receiver = new NoisyReceiver(eventHandler, listener);
  }

  /**
   * Sets whether this registrar is enabled.
   *
   * @param enabled Whether this registrar is enabled.
   */
  public void setEnabled(boolean enabled) {
    // The registered flag keeps calls paired: no double registration, and no unregistering an
    // unregistered receiver, which throws IllegalArgumentException.
    if (enabled && !registered) {
      context.registerReceiver(
          receiver, new IntentFilter(android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY));
      registered = true;
    } else if (!enabled && registered) {
      context.unregisterReceiver(receiver);
      registered = false;
    }
  }

  public final class NoisyReceiver extends BroadcastReceiver implements Runnable {

    public NoisyReceiver(
        final Handler handler,
        final NoisyListener listener
    ) {
      this.handler = handler;
      this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      if (android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {

        // Posting moves the work from the broadcast thread onto the event handler's thread.
        this.handler.post(this);
      }
    }

    @Override
    public void run() {
      // Checked again because disabling can happen after the post; a queued run then does nothing.
      if (NoisyAudioRegistrar.this.registered) {

        ((SimplePlayer.PlayerListener) this.listener).player.updatePlayWhenReady(
            false,
            SimplePlayer.PLAYER_COMMAND_DO_NOT_PLAY,
            3
        );
      }

    }

    public final NoisyListener listener;
    public final Handler handler;
  }
}
