/*
 * Checks WebvttTokenizer.readNextToken on CSS text. It skips whitespace and comments and returns
 * word tokens, which may contain # and _, or single punctuation characters. It returns null at the
 * end of the input.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class WebvttTokenizerTest {

    /**
     * Reads tokens until readNextToken returns null; the builder is scratch space shared across
     * calls.
     */
    private static List<String> tokens(String css) {
        ByteArrayReader input = new ByteArrayReader();
        byte[] bytes = css.getBytes();
        input.setData(bytes, bytes.length);
        StringBuilder buffer = new StringBuilder();
        List<String> tokens = new ArrayList<>();
        for (String token; (token = WebvttTokenizer.readNextToken(input, buffer)) != null; ) {
            tokens.add(token);
        }
        return tokens;
    }

    @Test
    public void skipsWhitespaceAndCommentsAndReadsTokensOrSingleCharacters() {
        assertEquals(List.of(":", ":", "cue", "(", "#id_1", ")", "{", "color", ":", "red", ";", "}"),
                tokens(" ::cue(#id_1) /* a comment */{\n\tcolor: red;/**/}"));
    }

    @Test
    public void anUnclosedCommentRunsToTheEnd() {
        // An unclosed comment takes up the rest of the input and leaves only the token before it;
        // an empty reader gives null at once.
        assertEquals(List.of("a"), tokens("a /* never closed"));
        assertNull(WebvttTokenizer.readNextToken(new ByteArrayReader(), new StringBuilder()));
    }
}
