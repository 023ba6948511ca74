/*
 * Checks the cue-position filters. A FilterChain runs its ListSorter steps one after another, so
 * the order of the steps changes the result. MaxLevelFilter accepts levels up to and including its
 * bound. IndexedRect orders by descending index and can grow a rectangle to cover a point. The
 * tests compare results as plain lists of levels through the levels helper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CueFiltersTest {

    /**
     * Reduces positions to their level values, so results compare as a plain list of integers.
     */
    private static List<Integer> levels(List<CuePosition> positions) {
        List<Integer> levels = new ArrayList<>();
        for (CuePosition position : positions) {
            levels.add(position.level);
        }
        return levels;
    }

    @Test
    public void chainRunsItsFiltersInOrder() {
        // Cuts a list to its first two entries; subList throws on a shorter list, so every input
        // here holds three.
        ListSorter keepTwo = list -> list.subList(0, 2);
        List<CuePosition> positions = new ArrayList<>(Arrays.asList(new CuePosition(2), new CuePosition(7), new CuePosition(5)));

        // ReverseOrderSorter puts [2,7,5] in descending order as [7,5,2], and the cut then keeps
        // [7,5].
        FilterChain reverseThenCut = new FilterChain(new ListSorter[] {new ReverseOrderSorter(), keepTwo}, new MaxLevelFilter(5));
        assertEquals(List.of(7, 5), levels(reverseThenCut.filter(positions)));

        // Cutting first keeps [2,7], which the sorter turns into [7,2], so the same two steps in
        // the other order give a different list.
        FilterChain cutThenReverse = new FilterChain(new ListSorter[] {keepTwo, new ReverseOrderSorter()}, new MaxLevelFilter(5));
        // A fresh list, so the second chain starts from the same input as the first.
        positions = new ArrayList<>(Arrays.asList(new CuePosition(2), new CuePosition(7), new CuePosition(5)));
        assertEquals(List.of(7, 2), levels(cutThenReverse.filter(positions)));
    }

    @Test
    public void maxLevelIsInclusive() {
        MaxLevelFilter filter = new MaxLevelFilter(3);
        // The bound itself passes and one above it fails.
        assertTrue(filter.matches(new CuePosition(3)));
        assertFalse(filter.matches(new CuePosition(4)));
    }

    @Test
    public void indexedRectsSortByDescendingIndexAndGrowToAPoint() {
        List<IndexedRect> rects = new ArrayList<>(Arrays.asList(
                new IndexedRect(new RectF(), 1), new IndexedRect(new RectF(), 3), new IndexedRect(new RectF(), 2)));
        // Collections.sort uses IndexedRect's natural order, which these asserts show is highest
        // index first.
        java.util.Collections.sort(rects);
        assertEquals(3, rects.get(0).index);
        assertEquals(1, rects.get(2).index);

        RectF grown = new RectF(0, 0, 10, 10);
        // Growing (0,0,10,10) to include (15,-5) moves the right edge to 15 and the top to -5, and
        // leaves the left and bottom as they were.
        rects.get(0).includePoint(grown, new PointF(15, -5));
        assertEquals(new RectF(0, -5, 15, 10), grown);
    }
}
