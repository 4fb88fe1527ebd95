// Stand-in for the old sun.misc-style Decoder.BASE64Decoder (not on Maven Central): Base64 through java.util.Base64, line breaks allowed.
package Decoder;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {
    public byte[] decodeBuffer(String data) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
