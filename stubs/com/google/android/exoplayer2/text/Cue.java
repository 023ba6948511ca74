package com.google.android.exoplayer2.text;

import android.graphics.Bitmap;
import android.text.Layout;

/**
 * Stand-in for the media player library's cue, which no registry here serves (see README).
 * A cue is text or a bitmap with its placement on the screen.
 */
public final class Cue {

    /** A dimension that is not set. */
    public static final float DIMEN_UNSET = -3.4028235E38f;

    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final Bitmap bitmap;
    /** The line position; {@link #DIMEN_UNSET} when not set. */
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final int textSizeType;
    public final float textSize;
    public final float size;
    public final float bitmapHeight;
    public final boolean windowColorSet;
    public final int windowColor;
    public final int verticalType;
    public final float shearDegrees;
    public final Object data;

    public Cue(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment,
            Bitmap bitmap, float line, int lineType, int lineAnchor, float position, int positionAnchor,
            int textSizeType, float textSize, float size, float bitmapHeight, boolean windowColorSet,
            int windowColor, int verticalType, float shearDegrees, Object data) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.bitmap = bitmap;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.size = size;
        this.bitmapHeight = bitmapHeight;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
        this.data = data;
    }

    /** A builder holding this cue's values. */
    public Builder buildUpon() {
        return new Builder(this);
    }

    /** Builds a cue from another's values with the line and line type changed. */
    public static final class Builder {
        private final Cue source;
        /** The line position. */
        public float line;
        /** The line type. */
        public int lineType;

        Builder(Cue source) {
            this.source = source;
            this.line = source.line;
            this.lineType = source.lineType;
        }

        /** Builds the cue. */
        public Cue build() {
            Cue c = source;
            return new Cue(c.text, c.textAlignment, c.multiRowAlignment, c.bitmap, line, lineType,
                    c.lineAnchor, c.position, c.positionAnchor, c.textSizeType, c.textSize, c.size,
                    c.bitmapHeight, c.windowColorSet, c.windowColor, c.verticalType, c.shearDegrees, c.data);
        }
    }
}
