/*
 * Turns raw bytes and a private key given as Base64 text into an RSA signature, also as Base64
 * text, in a single static call with no state kept between calls.
 */
package com.dormefen.jqydy;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RSAUtil {

    /**
     * Signs data with SHA256withRSA using a Base64 PKCS#8 private key and returns the signature
     * as Base64 text. A bad key throws.
     */
    public static String sha256WithRsa(byte[] data, String privateKey) throws Exception {
        // The decoded key bytes must form a PKCS#8 structure, or generatePrivate throws before any
        // signing starts.
        PrivateKey key = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key);
        signature.update(data);
        // NO_WRAP keeps the signature on one line, with no newline inserted every 76 characters as
        // Base64.DEFAULT would.
        return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
    }
}
