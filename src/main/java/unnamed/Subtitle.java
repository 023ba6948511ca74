package unnamed;

/**
 * A decoded subtitle, as {@link SimpleSubtitleDecoder2} subclasses create it.
 */
public interface Subtitle extends SubtitleTimeline {
}
