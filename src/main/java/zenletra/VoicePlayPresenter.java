package zenletra;

import java.util.concurrent.Executor;

/** Loads, selects and deletes the voice messages shown by a VoicePlayView. */
public interface VoicePlayPresenter {
    void loadData();

    void startScan();

    int getAccountCount();

    void switchAccount(int index);

    void toggleItem(int position);

    void selectAll(boolean checked);

    void deleteSelected(Executor executor, Runnable onDone);

    void pause();

    void destroy();
}
