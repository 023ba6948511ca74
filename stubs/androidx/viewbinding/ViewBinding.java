/*
 * Stand-in for androidx.viewbinding.ViewBinding (Google's Maven repository is not reachable from
 * this build): the one member the hand-written binding classes and their hosts use.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
