/*
 * Accepts a calling component only when its package name equals one hardcoded package and the
 * SHA-256 fingerprint of that package's first signing certificate, written as colon-separated
 * upper-case hex, equals the stored constant. isCallingAppValid drives the check,
 * getCertificateFingerprint reads and hashes the certificate through the PackageManager, and
 * byte2HexFormatted formats the digest. A package that is not installed or a certificate
 * processing error makes the result false.
 */
package com.ralravo.dss.amc.app.helpers;

import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import com.ralravo.dss.amc.app.ApplicationEx;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Formatter;

public class AppFlipValidator {
    private final static String GOOGLE_MENO_FINGERPRINT_256 = "F0:FD:6C:5B:41:0F:25:CB:25:C3:B5:33:46:C8:97:2F:AE:30:F8:EE:74:11:DF:91:04:80:AD:6B:2D:60:DB:83";
    private static final String SIGNATURE_DIGEST_ALGORITHM = "SHA-256";

    /**
     * Returns false for a null component or any other package name without querying the
     * PackageManager; the fingerprint comparison ignores case.
     */
    public boolean isCallingAppValid(ComponentName callingComponentName) {
        boolean valid = false;

        if (callingComponentName != null) {
            String callingPackageName = callingComponentName.getPackageName();
            // Check if the caller is allowed to have the permission.
            if ("com.google.android.googlequicksearchbox".equalsIgnoreCase(callingPackageName)) {
                try {
                    String pkgCertificateFingerprint =
                            this.getCertificateFingerprint(callingPackageName);
                    valid = GOOGLE_MENO_FINGERPRINT_256.equalsIgnoreCase(pkgCertificateFingerprint);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("TAG", "No such app is installed", e);
                }
            }
        }
        return valid;
    }

    private String getCertificateFingerprint(String callingPackageName)
            throws PackageManager.NameNotFoundException {
        PackageManager pm = ApplicationEx.getAppContext().getPackageManager();
        PackageInfo packageInfo =
                pm.getPackageInfo(callingPackageName, PackageManager.GET_SIGNATURES);

        Signature[] signatures = packageInfo.signatures;
        String signatureLoc = null;

        X509Certificate cert;
        // Only the first signature is hashed, and the code assumes at least one exists; other
        // signers are ignored.
        InputStream input = new ByteArrayInputStream(signatures[0].toByteArray());

        try {
            CertificateFactory certFactory = CertificateFactory.getInstance("X509");
            cert = (X509Certificate) certFactory.generateCertificate(input);

            // The digest covers the whole DER-encoded certificate, not only its key; SHA-256
            // yields 32 bytes, so the formatted result is 32 hex pairs joined by 31 colons, 95
            // characters.
            byte[] publicKey = MessageDigest.getInstance(SIGNATURE_DIGEST_ALGORITHM)
                    .digest(cert.getEncoded());
            signatureLoc = this.byte2HexFormatted(publicKey);

        } catch (CertificateException | NoSuchAlgorithmException e) {
            Log.e("TAG", "Failed to process the certificate", e);
        }
        return signatureLoc;
    }

    /**
     * Writes each byte but the last followed by a colon, then the last alone, so {0x0a,
     * (byte)0xff} becomes 0A:FF; an empty array would fail at arr[-1], which a 32-byte digest
     * never reaches.
     */
    private String byte2HexFormatted(byte[] arr) {

        Formatter formatter = new Formatter();

        for (int i = 0; i < arr.length - 1; ++i) {
            formatter.format("%02x:", arr[i]);
        }
        formatter.format("%02x", arr[arr.length - 1]);

        return formatter.toString().toUpperCase();
    }

}
