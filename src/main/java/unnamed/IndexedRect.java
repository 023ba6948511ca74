/*
 * Pairs a rectangle with an integer index; instances order by descending index, and includePoint
 * grows a given rectangle until it covers a point.
 */
package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;

import androidx.annotation.NonNull;

public class IndexedRect implements Comparable {

    public final RectF rect;

    public final int index;

    public IndexedRect(@NonNull RectF rectF, int index) {
        this.rect = rectF;
        this.index = index;
    }

    // Sorts by descending index.
    @Override
    public int compareTo(@NonNull Object obj) {
        return -Integer.valueOf(this.index).compareTo(Integer.valueOf(((IndexedRect) obj).index));
    }

    /**
     * Grows the passed rectangle in place, not this.rect; e.g. left 5 with point x 3 becomes left
     * 3, while right 10 stays.
     */
    public final void includePoint(@NonNull RectF rectF, @NonNull PointF pointF) {
        rectF.left = Math.min(rectF.left, pointF.x);
        rectF.top = Math.min(rectF.top, pointF.y);
        rectF.right = Math.max(rectF.right, pointF.x);
        rectF.bottom = Math.max(rectF.bottom, pointF.y);
    }
}
