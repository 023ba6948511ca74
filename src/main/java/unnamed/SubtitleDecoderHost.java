/*
 * Declares no members of its own; it names the SubtitleInputDecoder contract under another type.
 */
package unnamed;

public interface SubtitleDecoderHost extends SubtitleInputDecoder {

}
