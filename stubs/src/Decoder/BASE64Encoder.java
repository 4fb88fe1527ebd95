// Stand-in for the old sun.misc-style Decoder.BASE64Encoder (not on Maven Central): Base64 through java.util.Base64, as MIME lines of 76 characters.
package Decoder;

import java.util.Base64;

public class BASE64Encoder {
    public String encode(byte[] data) {
        return Base64.getMimeEncoder(76, new byte[]{'\n'}).encodeToString(data);
    }
}
