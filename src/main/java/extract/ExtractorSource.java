package extract;

import java.io.IOException;

/**
 * Input that media extractors read from.
 */
public interface ExtractorSource {
    /**
     * Reads length bytes into buffer at offset; returns false at the end of input when
     * allowEndOfInput is set.
     */
    boolean readBytes(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException;
}
