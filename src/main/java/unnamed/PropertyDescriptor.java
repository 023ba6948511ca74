package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Setter, backing field, getter and delegate field may each be absent and return null; the overridden descriptors,
 * context receivers and the original property never do.
 */
public interface PropertyDescriptor extends CallableMemberDescriptor, MemberDeclaration
{
    @Nullable
    PropertySetter getSetter();
    
    @Nullable
    PropertyField getBackingField();
    
    @Nullable
    PropertyGetter getGetter();
    
     PropertyDescriptor substitute(@NotNull final TypeSubstitutor substitutor);
    
     @Override
     @NotNull
     Collection<? extends PropertyDescriptor> getOverriddenDescriptors();
    
    @Nullable
    PropertyField getDelegateField();
    
    boolean isConst();
    
    @NotNull
    List<ReceiverParameter> getContextReceiverParameters();
    
    @NotNull
    PropertyDescriptor getOriginalProperty();
}
