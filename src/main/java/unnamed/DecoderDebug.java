package unnamed;

import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Helpers of the subtitle decoders.
 */
public final class DecoderDebug {

    /** The debug level the subtitle decoders read. */
    public static int level;

    private DecoderDebug() {
    }

    /**
     * Inflates the bytes left in {@code input} into {@code output}. Returns false, leaving
     * {@code output} as it was, when the data is not a whole zlib stream.
     */
    public static boolean inflate(ByteArrayReader input, ByteArrayReader output, Inflater inflater) {
        if (input.bytesLeft() <= 0) {
            return false;
        }
        byte[] outputData = output.data;
        if (outputData.length < input.bytesLeft()) {
            outputData = new byte[2 * input.bytesLeft()];
        }
        inflater.setInput(input.data, input.position, input.bytesLeft());
        try {
            int outputSize = 0;
            while (true) {
                outputSize += inflater.inflate(outputData, outputSize, outputData.length - outputSize);
                if (inflater.finished()) {
                    output.setData(outputData, outputSize);
                    return true;
                }
                if (inflater.needsDictionary() || inflater.needsInput()) {
                    return false;
                }
                if (outputSize == outputData.length) {
                    outputData = Arrays.copyOf(outputData, outputData.length * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }

    public static int constrainValue(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * The index of the first element greater than {@code value} (or, when {@code inclusive}, of the
     * last element equal to it); {@code array.length} when there is none, unless
     * {@code stayInBounds} keeps it at the last index.
     */
    public static int binarySearchCeil(long[] array, long value, boolean inclusive, boolean stayInBounds) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = ~index;
        } else {
            do {
                index++;
            } while (index < array.length && array[index] == value);
            if (inclusive) {
                index--;
            }
        }
        return stayInBounds ? Math.min(array.length - 1, index) : index;
    }
}
