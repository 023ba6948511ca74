/*
 * Forwarding source whose wrap keeps the same type around a new delegate and which always reports
 * itself seekable.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class WrappingForwardingSource extends ForwardingSource {

  public WrappingForwardingSource(@NotNull BaseSource delegate) {
    super(delegate);
  }

  @Override
  public Source wrap(BaseSource delegate) {
    return new WrappingForwardingSource(delegate);
  }

  @Override
  public boolean isSeekable() {
    return true;
  }
}
