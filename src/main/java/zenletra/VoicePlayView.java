package zenletra;

import java.util.List;

/** What the voice list presenter calls back on its screen. */
public interface VoicePlayView {
    void notifyDataChanged();

    void refreshItem(int position);

    void updateSelection(int selectedCount, long selectedSize, boolean allSelected);

    void onLoadFinished(List<VoiceItem> list, int selectedIndex);

    void showDeletingDialog(boolean show);

    void showEmptyView(boolean empty);
}
