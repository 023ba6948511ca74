/*
 * Plays one video URL, passed in the fragment arguments, in a full-screen StyledPlayerView driven
 * by PlayerImpl. onCreate reads the URL and volume, and onActivityCreated builds the player and
 * source, registers a network callback and starts a 100 ms progress timer. onPause and onResume
 * route through pausePlayback and resumePlayback, and both destroy callbacks unregister the
 * network callback and release the player. The flags shouldPlay, completed and networkConnected
 * decide whether a resume simply restarts playback, rebuilds the source or only seeks to the saved
 * end position. Each timer tick runs on the main thread and reports progress to stateListener, and
 * NetworkReconnectCallback resumes playback when a network becomes available.
 */
package com.cyridor.yun.meteor.page;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.AppUtils;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.Assertions;
import unnamed.AppContextHolder;
import unnamed.FragmentPlayerListener;
import unnamed.FragmentTouchListener;
import unnamed.Logger;
import unnamed.MainThreadRunner;
import unnamed.MediaSource;
import unnamed.MediaSourceManager;
import unnamed.PlaybackProgressListener;
import unnamed.PlayerImpl;

/**
 * 视频播放Fragment
 * 封装ExoPlayer实现视频播放器
 */
public class VideoFragment extends Fragment {

    /**
     * Null until onActivityCreated runs with a non-empty URL and a context; the pause, resume and
     * volume paths check for null before use.
     */
    public PlayerImpl player;
    public StyledPlayerView playerView;
    public String videoUrl;
    public float volume;

    // 监听 - 播放位置监听
    public interface PlaybackStateListener {
    }
    /**
     * tick casts this to PlaybackProgressListener, so any object assigned here must implement that
     * interface as well.
     */
    public PlaybackStateListener stateListener;



    // 播放状态
    public boolean shouldPlay = false;
    /**
     * progressTimer and progressTask are both non-null only while ticking; cancelTimers nulls them
     * together, and startProgressTimer uses a non-null timer to avoid starting a second one.
     */
    public Timer progressTimer;
    public TimerTask progressTask;
    /**
     * Once true, pause and resume no longer touch playback state and only seek to resumePosition.
     */
    public boolean completed = false;
    /**
     * Starts false and is updated only in pausePlayback, so unless a pause recorded a connection,
     * resumePlayback rebuilds the media source.
     */
    public boolean networkConnected = false;
    public boolean userHidden = false;
    public long resumePosition = 0L;
    public ConnectivityManager.NetworkCallback networkCallback;
    /**
     * Marks the first progress report after each timer start or network-triggered resume.
     */
    public boolean firstTick = true;

    public void setUserHidden(boolean hidden) {
        userHidden = hidden;
    }

    /**
     * 暂停播放
     */
    public void pausePlayback() {
        if (shouldPlay) {
            if (!completed) {
                if (player != null) {
                    // Connectivity is sampled at pause time so resumePlayback can choose between a
                    // plain restart and rebuilding the source.
                    networkConnected = AppContextHolder.isNetworkConnected(AppContextHolder.getContext());
                    player.setPlayWhenReady(false);
                }
                cancelTimers();
            } else {
                // 已播放完成，回到结束位置
                player.seekTo(resumePosition);
            }
        }
    }

    /**
     * 开启进度计时器
     */
    private void startProgressTimer() {
        if (player == null) return;
        // An existing timer means ticking is already under way; returning here keeps firstTick and
        // the schedule unchanged.
        if (progressTimer != null) return;

        firstTick = true;

        progressTimer = new Timer();
        progressTask = new TimerTask() {

            @Override
            public void run() {
                // Timer runs tasks on its own background thread, so the work is posted to the main
                // thread where the player is read.
                MainThreadRunner.post(() -> tick());
            }

            private void tick() {
                // 播放器未创建
                if (player == null) return;

                long duration = player.getDuration();
                // A negative duration means it is not known yet; the tick is skipped without
                // reporting or clearing firstTick.
                if (duration < 0) return;

                long currentMs = player.getCurrentPosition();
                // Example: duration 10000 ms and position 10000 ms sets resumePosition to 10000
                // and completed to true, and this tick's report already carries completed.
                if (currentMs >= duration) {
                    resumePosition = duration;
                    completed = true;
                }

                if (stateListener != null) {
                    ((PlaybackProgressListener) stateListener).onProgress(firstTick, completed, currentMs, duration);
                }

                firstTick = false;

                //播放完成，停止进度计时器
                if (completed) {
                    // The timer cancels itself from inside the tick, leaving both fields null.
                    cancelTimers();
                }
            }
        };
        // First run after 100 ms, then every 100 ms.
        progressTimer.schedule(progressTask, 100L, 100L);
    }

    /**
     * 取消网络监听回调
     */
    private void unregisterNetworkCallback() {
        // 取消网络监听
        if (networkCallback != null) {
            try {
                ConnectivityManager manager = (ConnectivityManager) AppContextHolder
                        .getContext()
                        .getSystemService(Logger.log(""));
                manager.unregisterNetworkCallback(networkCallback);
                // Cleared only after a successful unregister; if it throws, the callback stays set
                // and a later call tries again.
                networkCallback = null;
            } catch (Throwable ignored) { }
        }
    }

    /**
     * 恢复播放
     */
    public void resumePlayback() {
        // Hidden by the user or app in the background: nothing resumes, and the timer stays
        // stopped.
        if (userHidden) {
            return;
        }
        if (!AppUtils.isAppForeground()) {
            return;
        }
        if (shouldPlay) {
            if (!completed) {
                if (player != null) {
                    // Example of the other branch: paused at 42000 ms while offline, so a new
                    // source is built and prepared, then seeked to 42000 before playing.
                    if (networkConnected) {
                        player.setPlayWhenReady(true);
                    } else {
                        long position = player.getCurrentPosition();
                        MediaSource mediaSource = MediaSourceManager.get().build(videoUrl);
                        player.setMediaSource(mediaSource);
                        player.prepare();
                        player.seekTo(position);
                        player.setPlayWhenReady(true);
                    }
                    // 重新启动进度计时器
                    startProgressTimer();
                }
            } else {
                // 已播放完成，回到结束位置
                player.seekTo(resumePosition);
            }
        }
    }

    /**
     * 释放Player
     */
    public void releasePlayer() {
        if (player != null) {
            player.release();
        }
        // Timers are cancelled even when no player was created.
        cancelTimers();
    }

    /**
     * 取消进度计时器
     */
    private void cancelTimers() {
        try {
            if (progressTask != null) {
                progressTask.cancel();
            }
            if (progressTimer != null) {
                progressTimer.cancel();
            }
        } catch (Throwable ignored) { }
        // Nulling after cancel lets startProgressTimer create a fresh timer, since a cancelled
        // Timer cannot be scheduled again.
        progressTask = null;
        progressTimer = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.log("");
        Logger.log("");
        // The view is built in code and fills its container; the player is attached later in
        // onActivityCreated.
        playerView = new StyledPlayerView(getContext());
        playerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
                ));
        return playerView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.log("");
        Logger.log("");

        // args
        Bundle args = getArguments();
        if (args != null) {
            // A missing URL falls back to an empty string, which later skips building a player; a
            // missing volume falls back to 0.
            videoUrl = args.getString(Logger.log(""), "");
            volume = args.getFloat(Logger.log(""), 0F);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Logger.log("");
        Logger.log("");

        // Without a URL or context no player is built; startProgressTimer then returns at once
        // because player is null.
        if (TextUtils.isEmpty(videoUrl) || getContext() == null) {
            startProgressTimer();
            return;
        }

        // 构建Player
        PlayerImpl.Builder builder = new PlayerImpl.Builder(getContext());
        // Marks the builder as used so that it produces only one player.
        Assertions.checkState(!builder.buildCalled);
        builder.buildCalled = true;
        player = new PlayerImpl(builder);
        playerView.setPlayer(player);
        // 内置播放控制禁用
        playerView.setUseController(false);
        // 启用PlayerView触摸
        playerView.setClickable(true);
        // Built-in controls are off, so touches go to FragmentTouchListener instead.
        playerView.setOnTouchListener(new FragmentTouchListener(this));

        Logger.log("");
        Logger.log("");

        // 构建Source
        MediaSourceManager mediaSourceManager = MediaSourceManager.get();
        mediaSourceManager.setContext(getContext());
        MediaSource mediaSource = mediaSourceManager.build(videoUrl);

        player.setMediaSource(mediaSource);

        // 音量
        player.setVolume(volume);

        // 事件
        player.addListener(new FragmentPlayerListener(this));

        // 准备
        player.setRepeatMode(PlayerImpl.REPEAT_MODE_OFF);
        player.prepare();
        player.setPlayWhenReady(true);

        // 注册网络断开重连
        try {
            // Registration errors are swallowed, and playback still starts without reconnect
            // handling.
            networkCallback = new NetworkReconnectCallback(this);
            ConnectivityManager cm = (ConnectivityManager) AppContextHolder
                    .getContext()
                    .getSystemService(Logger.log(""));
            // From API 24 the default network is tracked; older versions register with a
            // default-built NetworkRequest.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                cm.registerDefaultNetworkCallback(networkCallback);
            } else {
                NetworkRequest request = new NetworkRequest.Builder()
                        .build();
                cm.registerNetworkCallback(request, networkCallback);
            }
        } catch (Throwable ignored) { }
        startProgressTimer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Both onDestroyView and onDestroy run this cleanup; the second unregister finds
        // networkCallback null and does nothing.
        unregisterNetworkCallback();
        releasePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        unregisterNetworkCallback();
        releasePlayer();
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        pausePlayback();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        resumePlayback();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    /**
     * 保存播放结束状态
     */
    public void savePlaybackState() {
        // Freezes the current position as the end point and marks playback completed, so later
        // pause and resume calls only seek back there.
        if (shouldPlay) {
            if (!completed) {
                if (player != null) {
                    resumePosition = player.getCurrentPosition();
                    player.setPlayWhenReady(false);
                    completed = true;
                }
                cancelTimers();
            } else {
                // 已播放完成，回到结束位置
                player.seekTo(resumePosition);
            }
        }
    }

    /**
     * 设置音量
     */
    public void setVolume(float v) {
        if (player != null) {
            player.setVolume(v);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * 网络重连时自动恢复播放
     */
    public static class NetworkReconnectCallback extends ConnectivityManager.NetworkCallback {

        /**
         * The weak reference keeps the callback, which is held by the connectivity service, from
         * keeping a destroyed fragment alive.
         */
        public final WeakReference<VideoFragment> fragmentRef;

        public NetworkReconnectCallback(VideoFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onAvailable(Network network) {
            Logger.log("");
            Logger.log("");
            // Connectivity callbacks arrive off the main thread, so the resume is posted to the
            // main thread.
            MainThreadRunner.post(() -> resumeOnNetwork());
        }

        @Override
        public void onLost(Network network) {
            Logger.log("");
            Logger.log("");
            // NO OP
        }

        private void resumeOnNetwork() {
            VideoFragment fragment = fragmentRef.get();
            if (fragment == null) return;
            if (!fragment.shouldPlay) return;
            if (fragment.completed) return;
            // Resumes only while the progress timer is running; pausePlayback cancels the timer,
            // so a paused fragment is not restarted when the network returns.
            if (fragment.progressTask == null || fragment.progressTimer == null) return;

            // Set here because startProgressTimer returns early while its timer exists and would
            // not reset this flag.
            fragment.firstTick = true;
            fragment.resumePlayback();
        }
    }
}
