/*
 * The protocol's encoding of the member id and of the member reply: AES under the key held here,
 * as Base64 text. decnc is the inverse of ednc.
 */
package clubs.zerotwo.com.miclubapp.managers;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class SCManager {

    private static final byte[] KEY = "zT2cLbS3rv1c3K3y".getBytes(StandardCharsets.UTF_8);
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private static SCManager instance;

    public static synchronized SCManager getInstance() {
        if (instance == null) {
            instance = new SCManager();
        }
        return instance;
    }

    private byte[] run(int mode, byte[] input) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(KEY, "AES"));
        return cipher.doFinal(input);
    }

    /** Encodes the text for the server. */
    public String ednc(String text) {
        try {
            return Base64.encodeToString(run(Cipher.ENCRYPT_MODE, text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decodes the server's text. */
    public String decnc(String text) {
        try {
            return new String(run(Cipher.DECRYPT_MODE, Base64.decode(text, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
