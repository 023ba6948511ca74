package kotlin.reflect.jvm.internal.impl.descriptors;

import java.util.Collection;

/** Stand-in for Kotlin reflection's descriptor of a callable member (see README). */
public interface CallableMemberDescriptor {
    Collection<? extends CallableMemberDescriptor> getOverriddenDescriptors();
}
