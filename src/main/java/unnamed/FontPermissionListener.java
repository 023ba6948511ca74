package unnamed;

import com.lorvaria.base.utils.magnify.MagnifyFragment;
import com.lorvaria.base.utils.magnify.dialog.FontPermissionDialog;

/** The permission dialog's answer: allowing opens the write-settings screen again; cancelling leaves things as they are. */
public final class FontPermissionListener implements FontPermissionDialog.PermissionListener {

    private final MagnifyFragment fragment;

    public FontPermissionListener(MagnifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.requestWriteSettings();
    }

    @Override
    public void onCancel() {
    }
}
