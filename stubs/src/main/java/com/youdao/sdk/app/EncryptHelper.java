package com.youdao.sdk.app;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the base SDK's request encryption: AES under a key shared with the stand-in OCR
 * service (stubs.OcrServiceStandIn), Base64-encoded.
 */
public class EncryptHelper {

    private static final String SCHEME = "AES";
    private static final SecretKeySpec KEY =
            new SecretKeySpec("ocr-stand-in-key".getBytes(StandardCharsets.UTF_8), SCHEME);

    /**
     * @return {s, et}: the encrypted query and the name of its scheme
     */
    public static String[] generateEncryptV1(String query) {
        return new String[]{Base64.getEncoder().encodeToString(
                crypt(Cipher.ENCRYPT_MODE, query.getBytes(StandardCharsets.UTF_8))), SCHEME};
    }

    /**
     * Reverses generateEncryptV1, for the stand-in service.
     */
    public static String decryptV1(String s) {
        return new String(crypt(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(s)), StandardCharsets.UTF_8);
    }

    private static byte[] crypt(int mode, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(SCHEME);
            cipher.init(mode, KEY);
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
