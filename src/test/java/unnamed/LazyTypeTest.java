/*
 * Checks RefinableLazyType and the empty TypeSubstitution. RefinableLazyType computes its type
 * through the storage manager on the first read and then caches it.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

public class LazyTypeTest {

    @Test
    public void computesOnceAndRefinesIntoANewLazyType() {
        KotlinType type = new KotlinType();
        AtomicInteger computed = new AtomicInteger();
        // The counter records how often the computation runs.
        RefinableLazyType lazy = new RefinableLazyType(new LockBasedStorageManager(), () -> {
            computed.incrementAndGet();
            return type;
        });
        assertFalse(lazy.isComputed());
        assertSame(type, lazy.getValue());
        assertSame(type, lazy.getValue());
        assertTrue(lazy.isComputed());
        assertEquals(1, computed.get());

        // Refining gives a fresh lazy value with its own cache. Reading it runs the computation a
        // second time (count 2) and yields the same type.
        RefinableLazyType refined = (RefinableLazyType) lazy.refine(new KotlinTypeRefiner());
        assertFalse(refined.isComputed());
        assertSame(type, refined.getValue());
        assertEquals(2, computed.get());
    }

    @Test
    public void theEmptySubstitutionSubstitutesNothingAndRefusesNull() {
        // EMPTY substitutes nothing: it returns null for a type and its substitutor wraps it
        // unchanged. A null type is refused with NullPointerException.
        TypeSubstitution empty = TypeSubstitution.EMPTY;
        assertTrue(empty.isEmptySubstitution());
        assertNull(empty.getSubstitution(new KotlinType()));
        assertSame(empty, empty.buildSubstitutor().substitution);
        assertThrows(NullPointerException.class, () -> empty.getSubstitution(null));
    }
}
