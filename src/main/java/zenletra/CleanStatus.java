package zenletra;

/**
 * Where the cache part and the AI (recommend) part of the clean screen stand.
 */
public class CleanStatus {
    public volatile State cacheState = State.IDLE;
    public volatile State aiState = State.IDLE;

    public enum State {
        IDLE, SCANNING, SCANNED, CLEANING, CLEANED
    }

    /** Sizes of the recommend rows: videos, images, big files (200) and old files (201). */
    public static class AiScanResult {
        private final long videoSize;
        private final long imageSize;
        private final long bigFileSize;
        private final long oldFileSize;

        public AiScanResult(long videoSize, long imageSize, long bigFileSize, long oldFileSize) {
            this.videoSize = videoSize;
            this.imageSize = imageSize;
            this.bigFileSize = bigFileSize;
            this.oldFileSize = oldFileSize;
        }

        public long getVideoSize() {
            return videoSize;
        }

        public long getImageSize() {
            return imageSize;
        }

        public long getBigFileSize() {
            return bigFileSize;
        }

        public long getOldFileSize() {
            return oldFileSize;
        }
    }
}
