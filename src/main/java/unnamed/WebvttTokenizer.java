/*
 * Splits CSS-like byte input into tokens. Whitespace and block comments are skipped first. A run
 * of letters, digits, '#', '-', '.' or '_' then forms one token, and any other byte is returned
 * alone. The patterns match voice selectors and dimensions in px, em or %.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.regex.Pattern;

public final class WebvttTokenizer {
    public final StringBuilder textBuffer = new StringBuilder();
    public final ByteArrayReader input = new ByteArrayReader();
    public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    public static final Pattern DIMENSION_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

    /**
     * Leaves the reader at the first byte that is neither whitespace nor inside a comment, or at
     * the limit.
     */
    public static void skipWhitespaceAndComments(ByteArrayReader input) {
        while (input.bytesLeft() > 0) {
            char c = (char) input.data[input.position];
            if (c == '\t' || c == '\n' || c == '\f' || c == '\r' || c == ' ') {
                input.skipBytes(1);
                continue;
            }
            int position = input.position;
            int limit = input.limit;
            byte[] data = input.data;
            // If only the first byte matches, the local position moves but the reader does not, so
            // the method still returns at that byte.
            if (position + 2 <= limit && data[position++] == 47 && data[position++] == 42) {
                // Skip to just past the closing "*/", or to the end if it is missing.
                while (position + 1 < limit) {
                    char skippedChar = (char) data[position++];
                    char nextChar = (char) data[position];
                    if (skippedChar == '*' && nextChar == '/') {
                        position++;
                        // Moving limit just past the closer ends the loop and bounds the skip;
                        // e.g. from position 10, with the closer at 14-15, limit becomes 16 and
                        // skipBytes(6) follows.
                        limit = position;
                    }
                }
                input.skipBytes(limit - input.position);
                continue;
            }
            return;
        }
    }

    public static String readToken(ByteArrayReader input, StringBuilder textBuffer) {
        // The builder is cleared first because callers pass a shared one.
        textBuffer.setLength(0);
        int position = input.position;
        int limit = input.limit;
        boolean tokenEnded = false;
        while (position < limit && !tokenEnded) {
            char c = (char) input.data[position];
            // Bytes are cast straight to char, so a negative byte becomes a high char and ends the
            // token.
            if ((c < 'A' || c > 'Z') && ((c < 'a' || c > 'z') && ((c < '0' || c > '9') && c != '#' && c != '-' && c != '.' && c != '_'))) {
                tokenEnded = true;
            } else {
                position++;
                textBuffer.append(c);
            }
        }
        input.skipBytes(position - input.position);
        return textBuffer.toString();
    }

    @Nullable
    public static String readNextToken(ByteArrayReader input, StringBuilder textBuffer) {
        skipWhitespaceAndComments(input);
        // Null means only whitespace or comments remained.
        if (input.bytesLeft() == 0) {
            return null;
        }
        String token = readToken(input, textBuffer);
        // An empty token means the current byte is outside the token set, so that byte is consumed
        // and returned as a one-character string; e.g. input " {a" yields "{".
        return !"".equals(token) ? token : String.valueOf((char) input.readUnsignedByte());
    }
}
