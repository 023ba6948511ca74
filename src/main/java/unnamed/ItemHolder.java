/*
 * Wraps a single non-null ItemModel in an immutable field that Kotlin callers read directly.
 */
package unnamed;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;

public final class ItemHolder {
    @JvmField
    @NotNull
    public final ItemModel value;

    public ItemHolder(@NotNull ItemModel value) {
        super();
        this.value = value;
    }
}
