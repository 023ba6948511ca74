/*
 * Immutable set of display settings for an ad label: its text, width and height ratios, gravity,
 * text colour, text size, line limit, margins and alpha.
 */
package unnamed;

public final class AdStyleConfig {
    public final float marginTop;
    public final float textSize;
    public final String label;
    public final int textColor;
    public final int gravity;
    public final int marginStart;
    public final int maxLines;
    public final float alpha;
    public final float widthRatio;
    public final float heightRatio;
    /**
     * Arguments follow this constructor's order, not the field order above. Each is stored
     * unchanged with no range or null checks, so label may be null and the ratios may be any
     * float.
     */
    public AdStyleConfig(
            String label,
            float widthRatio,
            float heightRatio,
            int gravity,
            int textColor,
            float textSize,
            float marginTop,
            int marginStart,
            float alpha,
            int maxLines
    ) {
        this.label = label;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        this.gravity = gravity;
        this.textColor = textColor;
        this.textSize = textSize;
        this.marginTop = marginTop;
        this.marginStart = marginStart;
        this.alpha = alpha;
        this.maxLines = maxLines;
    }
}
