/*
 * Stateless byte-array utilities: an MD5 digest, lower-case hex formatting and a CRC-32 value,
 * each computed from the array passed in.
 */
package com.ralravo.dss.amc.app.helpers;

import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

public class ChecksumHelper {
    static final String TAG = ChecksumHelper.class.getSimpleName();

    /**
     * Returns null instead of throwing if MD5 is unavailable; the digest is also written to the
     * debug log as a list of signed decimal bytes.
     */
    public static byte[] getMD5Checksum(byte[] bytes) {
        MessageDigest md;
        byte[] digest = null;
        try {
            md = MessageDigest.getInstance("MD5");
            md.update(bytes);
            digest = md.digest();
            Log.d(TAG, "Checksum : " + Arrays.toString(digest));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return digest;
    }

    /**
     * Two lower-case hex digits per byte with no separator, so {0x0a, (byte)0xff} gives 0aff; an
     * empty array gives an empty string.
     */
    public static String bytesToHex(byte[] bytes) {

        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }

        return sb.toString();
    }

    public static long getCrc32(byte[] bytes) {
        Checksum checksum = new CRC32();
        checksum.update(bytes, 0, bytes.length);
        // CRC-32 is an unsigned 32-bit value, so the long lies between 0 and 4294967295.
        return checksum.getValue();
    }

}
