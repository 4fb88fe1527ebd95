// Stand-in for the BASE64Encoder jar (not on Maven Central): encodes through java.util.Base64, lines of 76.
package Decoder;

import java.util.Base64;

public class BASE64Encoder {
    public String encode(byte[] bytes) {
        return Base64.getMimeEncoder().encodeToString(bytes);
    }
}
