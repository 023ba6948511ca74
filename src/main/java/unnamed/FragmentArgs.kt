package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** Adds the pairs to the fragment's arguments. */
fun Fragment.putArgs(vararg pairs: Pair<String, Any?>) {
    val args = arguments ?: bundleOf()
    args.putAll(bundleOf(*pairs))
    arguments = args
}
