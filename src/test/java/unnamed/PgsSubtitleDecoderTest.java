/*
 * Checks the PGS subtitle decoder by feeding it streams built by hand from sections and reading
 * the cues at time 0. Each sample cue holds a palette, a 2x2 bitmap, a placement on a 1920x1080
 * plane and an end section. The tests cover placement and size as fractions of the plane, the
 * pixel colours, zlib-compressed input, a section whose length runs past the data, and incomplete
 * or empty input.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.text.Cue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.zip.Deflater;

@RunWith(RobolectricTestRunner.class)
public class PgsSubtitleDecoderTest {

    /**
     * ARGB values that the bitmap pixels are compared with.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int RED = 0xFFFE0000;

    /** Palette (1 white, 2 red), a 2x2 bitmap (2 white pixels, then a run of 2 red), placement, end. */
    private static byte[] cue(int x, int y, int announcedPixelBytes) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        section(out, 0x14, 0, 0, 1, 255, 128, 128, 255, 2, 76, 255, 85, 255);
        section(out, 0x15, 0, 0, 0, 0x80, 0, 0, announcedPixelBytes + 4, 0, 2, 0, 2, 1, 1, 0, 0x82, 2);
        // The plane width and height and the x and y position are written as big-endian 16-bit
        // values, high byte first.
        section(out, 0x16, 1920 >> 8, 1920 & 0xFF, 1080 >> 8, 1080 & 0xFF, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                x >> 8, x & 0xFF, y >> 8, y & 0xFF);
        section(out, 0x80);
        return out.toByteArray();
    }

    /**
     * Writes one section: a type byte, a big-endian 16-bit body length, then each body value as
     * one byte, of which write keeps only the low 8 bits.
     */
    private static void section(ByteArrayOutputStream out, int type, int... body) {
        out.write(type);
        out.write(body.length >> 8);
        out.write(body.length & 0xFF);
        for (int b : body) {
            out.write(b);
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        // copyOf pads a to the combined length, and the copy fills the tail with b.
        byte[] all = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    /**
     * Decodes the whole array as uncompressed input and returns the cues active at time 0.
     */
    private static List<Cue> decode(byte[] data) throws Exception {
        return new PgsSubtitleDecoder().decode(data, data.length, false).getCues(0);
    }

    @Test
    public void decodesBitmapCuesPlacedAsFractionsOfThePlane() throws Exception {
        // Placed at (480,540) on a 1920x1080 plane, the first cue sits 480/1920 = 0.25 across and
        // 540/1080 = 0.5 down. Its 2x2 bitmap spans 2/1920 of the width and 2/1080 of the height.
        // The second cue, at x 960, gives 0.5.
        List<Cue> cues = decode(concat(cue(480, 540, 5), cue(960, 0, 5)));

        assertEquals(2, cues.size());
        Cue first = cues.get(0);
        assertEquals(0.25f, first.position, 1e-6);
        assertEquals(0.5f, first.line, 1e-6);
        assertEquals(2f / 1920, first.size, 1e-6);
        assertEquals(2f / 1080, first.bitmapHeight, 1e-6);
        // The top row holds the two single white pixels and the bottom row the run of two red
        // ones.
        assertEquals(WHITE, first.bitmap.getPixel(0, 0));
        assertEquals(WHITE, first.bitmap.getPixel(1, 0));
        assertEquals(RED, first.bitmap.getPixel(0, 1));
        assertEquals(RED, first.bitmap.getPixel(1, 1));
        assertEquals(0.5f, cues.get(1).position, 1e-6);
    }

    @Test
    public void inflatesCompressedInput() throws Exception {
        byte[] plain = cue(480, 540, 5);
        Deflater deflater = new Deflater();
        deflater.setInput(plain);
        deflater.finish();
        // 256 bytes is room enough for the deflated sample, and size tells the decoder how much of
        // the array is data.
        byte[] compressed = new byte[256];
        int size = deflater.deflate(compressed);
        PgsSubtitleDecoder decoder = new PgsSubtitleDecoder();

        // The decoder recognises the compressed stream and inflates it before parsing.
        List<Cue> cues = decoder.decode(compressed, size, false).getCues(0);

        assertEquals(1, cues.size());
        assertEquals(RED, cues.get(0).bitmap.getPixel(1, 1));
        // The same decoder reads plain input afterwards.
        assertEquals(1, decoder.decode(plain, plain.length, false).getCues(0).size());
    }

    @Test
    public void aSectionPastTheLimitEndsParsing() throws Exception {
        // This section announces a body of 100 bytes, but only two follow, so parsing stops there.
        // Placed first it hides the good cue; placed last it leaves the cue before it intact.
        byte[] broken = {0x14, 0, 100, 0, 0};
        assertTrue(decode(concat(broken, cue(480, 540, 5))).isEmpty());
        assertEquals(1, decode(concat(cue(480, 540, 5), broken)).size());
    }

    @Test
    public void incompleteBitmapsAndEmptyStreamsGiveNoCue() throws Exception {
        // Announcing 9 pixel-data bytes instead of 5 leaves the bitmap incomplete, so no cue is
        // made; an empty stream also gives none.
        assertTrue(decode(cue(480, 540, 9)).isEmpty());
        assertTrue(decode(new byte[0]).isEmpty());
    }
}
