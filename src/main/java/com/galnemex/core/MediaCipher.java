/*
 * Decrypts downloaded media with AES-CBC, using an IV and key derived from a Base64 media key.
 * expandKey stretches the key with HMAC-SHA256 in an extract-then-expand scheme, using mediaType
 * as the info string. decrypt takes its IV and key from the front of the result.
 */
package com.galnemex.core;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class MediaCipher {
    private static final int MAC_LENGTH = 10;
    private static final String HMAC = "HmacSHA256";

    static byte[] decrypt(byte[] data, String key, String mediaType) throws GeneralSecurityException {
        // 112 bytes are derived: bytes 0 to 15 become the IV and bytes 16 to 47 the AES key; the
        // remaining bytes are not used here.
        byte[] keys = expandKey(Base64.decode(key, Base64.DEFAULT), mediaType, 112);
        byte[] iv = Arrays.copyOfRange(keys, 0, 16);
        byte[] cipherKey = Arrays.copyOfRange(keys, 16, 48);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(cipherKey, "AES"), new IvParameterSpec(iv));
        // The last MAC_LENGTH (10) bytes are left out of decryption. doFinal strips the PKCS5
        // padding, and a wrong key or bad padding throws a GeneralSecurityException.
        return cipher.doFinal(data, 0, data.length - MAC_LENGTH);
    }

    private static byte[] expandKey(byte[] mediaKey, String info, int length) throws GeneralSecurityException {
        Mac mac = Mac.getInstance(HMAC);
        mac.init(new SecretKeySpec(new byte[32], HMAC));
        // The extract step turns the media key into a 32-byte pseudorandom key, which then keys
        // every expand block.
        byte[] pseudoRandomKey = mac.doFinal(mediaKey);
        mac.init(new SecretKeySpec(pseudoRandomKey, HMAC));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] block = new byte[0];
        // Each block hashes the previous block, the info bytes and a counter starting at 1. For
        // 112 bytes, four 32-byte blocks run, giving 128 bytes that are cut down to 112.
        for (int i = 1; out.size() < length; i++) {
            mac.update(block);
            mac.update(info.getBytes(StandardCharsets.UTF_8));
            mac.update((byte) i);
            block = mac.doFinal();
            out.write(block, 0, block.length);
        }
        return Arrays.copyOf(out.toByteArray(), length);
    }
}
