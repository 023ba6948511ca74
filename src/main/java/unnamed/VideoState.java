package unnamed;

/**
 * The status of a video page.
 */
public final class VideoState {

    public int status;

    public Integer getStatus() {
        return status;
    }
}
