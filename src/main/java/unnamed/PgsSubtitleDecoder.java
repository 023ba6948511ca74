/*
 * Decodes a PGS subtitle packet into bitmap cues. decode points the reusable buffer at the input
 * and inflates it first when it begins with a zlib header byte. It then reads sections, each a
 * type byte followed by a 16-bit length. Palette, bitmap and identifier sections fill the shared
 * PgsState. An end section turns the gathered state into one Cue and clears the state for the next
 * one. The collected cues are wrapped in a PgsCueSubtitle.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.Inflater;

public final class PgsSubtitleDecoder extends BaseSubtitleDecoder {

    private static final int PGS_SEGMENT_TYPE_PALETTE = 0x14;
    private static final int PGS_SEGMENT_TYPE_BITMAP_PICTURE = 0x15;
    private static final int PGS_SEGMENT_TYPE_IDENTIFIER = 0x16;
    private static final int PGS_SEGMENT_TYPE_END = 0x80;

    /**
     * Created on the first compressed input and reused for later packets.
     */
    @Nullable
    public Inflater inflater;
    public final ByteArrayReader buffer = new ByteArrayReader();
    public final ByteArrayReader inflatedBuffer = new ByteArrayReader();
    public final PgsState pgsState = new PgsState();

    public PgsSubtitleDecoder() {
        super("PgsDecoder");
    }

    @Override
    public SubtitleTimeline decode(byte[] data, int size, boolean reset) throws SubtitleDecoderException {
        // Set the data for parsing.
        buffer.data = data;
        buffer.limit = size;
        buffer.position = 0;

        // Inflate if necessary.
        if (buffer.bytesLeft() > 0 && buffer.peekUnsignedByte() == 0x78) {
            if (inflater == null) {
                inflater = new Inflater();
            }
            if (DecoderDebug.inflate(buffer, inflatedBuffer, inflater)) {
                buffer.setData(inflatedBuffer.data, inflatedBuffer.limit);
            }
        }

        // Clears any half-built cue left over from the previous packet.
        pgsState.reset();

        List<Cue> cues = new ArrayList<>();
        // A section header needs 3 bytes, so any shorter tail is ignored.
        while (buffer.bytesLeft() >= 3) {
            Cue cue = readNextSection(pgsState, buffer);
            if (cue != null) {
                cues.add(cue);
            }
        }

        return new PgsCueSubtitle(Collections.unmodifiableList(cues));
    }

    @Nullable
    private static Cue readNextSection(PgsState pgsState, ByteArrayReader buffer) {
        int limit = buffer.limit;
        int sectionType = buffer.readUnsignedByte();
        int sectionLength = buffer.readUnsignedShort();
        // For example, a header read at offset 0 with length 10 has its payload at 3..12, and the
        // next section starts at 13.
        int nextSectionPosition = buffer.position + sectionLength;

        Cue cue = null;
        // For a truncated section, moving to the limit makes the loop in decode stop.
        if (nextSectionPosition > limit) {
            buffer.setPosition(limit);
            return null;
        }

        switch (sectionType) {
            case PGS_SEGMENT_TYPE_PALETTE:
                pgsState.parsePaletteSection(buffer, sectionLength);
                break;
            case PGS_SEGMENT_TYPE_BITMAP_PICTURE:
                pgsState.parseBitmapSection(buffer, sectionLength);
                break;
            case PGS_SEGMENT_TYPE_IDENTIFIER:
                pgsState.parseIdentifierSection(buffer, sectionLength);
                break;
            case PGS_SEGMENT_TYPE_END:
                cue = pgsState.build();
                pgsState.reset();
                break;
            default:
                break;
        }

        // Whatever the parser consumed, including nothing for unknown types or early returns,
        // reading resumes at the declared end of the section.
        buffer.setPosition(nextSectionPosition);
        return cue;
    }

    /**
     * Holds the palette, bitmap and placement data of the cue being decoded.
     */
    public static final class PgsState {
        public int bitmapWidth;
        public boolean colorsSet;
        public int planeWidth;
        public int bitmapY;
        public int bitmapHeight;
        public int planeHeight;
        public int bitmapX;
        public final ByteArrayReader bitmapData = new ByteArrayReader();
        public final int[] colors = new int[256];

        /**
         * A palette section is 2 header bytes plus 5 bytes per entry. For example, a length of 12
         * gives 12 % 5 == 2 and 2 entries. Clearing colors leaves every unlisted index as 0, which
         * is fully transparent.
         */
        private void parsePaletteSection(ByteArrayReader buffer, int sectionLength) {
            if (sectionLength % 5 != 2) {
                return;
            }
            buffer.skipBytes(2);
            Arrays.fill(colors, 0);
            int entryCount = sectionLength / 5;
            for (int entry = 0; entry < entryCount; entry++) {
                int index = buffer.readUnsignedByte();
                int luma = buffer.readUnsignedByte();
                int redChroma = buffer.readUnsignedByte();
                int blueChroma = buffer.readUnsignedByte();
                int alpha = buffer.readUnsignedByte();
                double y = luma;
                double cr = redChroma - 128;
                double cb = blueChroma - 128;
                // YCbCr to ARGB
                colors[index] = DecoderDebug.constrainValue((int) (1.402 * cr + y), 0, 255) << 16
                        | alpha << 24
                        | DecoderDebug.constrainValue((int) (y - 0.34414 * cb - cr * 0.71414), 0, 255) << 8
                        | DecoderDebug.constrainValue((int) (cb * 1.772 + y), 0, 255);
            }
            colorsSet = true;
        }

        /**
         * A bitmap section starts with 3 skipped bytes and a flag byte whose high bit marks the
         * first fragment. Later fragments only append data.
         */
        private void parseBitmapSection(ByteArrayReader buffer, int sectionLength) {
            if (sectionLength < 4) {
                return;
            }
            buffer.skipBytes(3);
            // The flagged section carries the total size and the dimensions of the bitmap.
            boolean isFirstSection = (buffer.readUnsignedByte() & 0x80) != 0;
            sectionLength -= 4;
            if (isFirstSection) {
                if (sectionLength < 7) {
                    return;
                }
                // The 24-bit total includes the 4 bytes of width and height. So a total of 1004
                // gives a 1000-byte buffer for the run-length data.
                int totalLength = buffer.readUnsignedInt24();
                if (totalLength < 4) {
                    return;
                }
                bitmapWidth = buffer.readUnsignedShort();
                bitmapHeight = buffer.readUnsignedShort();
                bitmapData.reset(totalLength - 4);
                sectionLength -= 7;
            }
            int position = bitmapData.position;
            int limit = bitmapData.limit;
            // The copy is capped at the room left in bitmapData; its position records how much has
            // arrived so far.
            if (position < limit && sectionLength > 0) {
                int bytesToRead = Math.min(sectionLength, limit - position);
                buffer.readBytes(bitmapData.data, position, bytesToRead);
                bitmapData.setPosition(position + bytesToRead);
            }
        }

        /**
         * Reads the plane size, skips 11 bytes, then reads the bitmap's x and y offset within the
         * plane.
         */
        private void parseIdentifierSection(ByteArrayReader buffer, int sectionLength) {
            if (sectionLength < 19) {
                return;
            }
            planeWidth = buffer.readUnsignedShort();
            planeHeight = buffer.readUnsignedShort();
            buffer.skipBytes(11);
            bitmapX = buffer.readUnsignedShort();
            bitmapY = buffer.readUnsignedShort();
        }

        @Nullable
        private Cue build() {
            if (planeWidth == 0 || planeHeight == 0 || bitmapWidth == 0 || bitmapHeight == 0) {
                return null;
            }
            int dataLimit = bitmapData.limit;
            // A cue is built only when every expected bitmap byte has arrived and a palette has
            // been parsed.
            if (dataLimit == 0 || bitmapData.position != dataLimit || !colorsSet) {
                return null;
            }
            bitmapData.setPosition(0);
            int pixelCount = bitmapWidth * bitmapHeight;
            int[] pixels = new int[pixelCount];
            int pixelIndex = 0;
            while (pixelIndex < pixelCount) {
                int colorIndex = bitmapData.readUnsignedByte();
                int nextIndex;
                // A non-zero byte is a single pixel in that palette colour.
                if (colorIndex != 0) {
                    nextIndex = pixelIndex + 1;
                    pixels[pixelIndex] = colors[colorIndex];
                } else {
                    // A zero byte starts a run, unless the following byte is zero too.
                    int runFlags = bitmapData.readUnsignedByte();
                    // A zero byte followed by another zero is skipped without writing any pixel.
                    if (runFlags == 0) {
                        continue;
                    }
                    // With bit 0x40 set, the length takes 14 bits (the low 6 bits plus the next
                    // byte). With bit 0x80 set, a colour byte follows; otherwise the run uses 0.
                    // For example, 0x00 0xC1 0x00 0x05 is 256 pixels of colors[5].
                    int runLength = (runFlags & 0x40) == 0 ? runFlags & 0x3f
                            : (runFlags & 0x3f) << 8 | bitmapData.readUnsignedByte();
                    int runColor = (runFlags & 0x80) == 0 ? 0 : colors[bitmapData.readUnsignedByte()];
                    // Runs are clipped to the end of the pixel array.
                    nextIndex = Math.min(runLength + pixelIndex, pixelCount);
                    Arrays.fill(pixels, pixelIndex, nextIndex, runColor);
                }
                pixelIndex = nextIndex;
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            // Placement is given as fractions of the plane. For example, on a 1920x1080 plane a
            // bitmap at y 540 gives 0.5, and a width of 960 gives a size of 0.5.
            return new Cue(null, null, null, bitmap, (float) bitmapY / planeHeight, 0, 0,
                    (float) bitmapX / planeWidth, 0, Integer.MIN_VALUE, Cue.DIMEN_UNSET,
                    (float) bitmapWidth / planeWidth, (float) bitmapHeight / planeHeight, false, Color.BLACK,
                    Integer.MIN_VALUE, 0.0F, null);
        }

        /**
         * colors is not cleared here, but colorsSet being false stops build until a new palette
         * section arrives.
         */
        public void reset() {
            planeWidth = 0;
            planeHeight = 0;
            bitmapX = 0;
            bitmapY = 0;
            bitmapWidth = 0;
            bitmapHeight = 0;
            bitmapData.reset(0);
            colorsSet = false;
        }
    }
}
