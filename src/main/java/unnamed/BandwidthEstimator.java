package unnamed;

/**
 * Estimates the available network bandwidth.
 */
public interface BandwidthEstimator {
}
