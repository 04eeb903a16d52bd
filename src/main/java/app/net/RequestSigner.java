/*
 * Builds request signatures as 32-character lowercase hex MD5 digests: sign concatenates six
 * strings (a null one becomes "null"), lowercases the result and hashes its bytes with md5Hex.
 */
package app.net;

import java.security.MessageDigest;

public class RequestSigner {

    public static String md5Hex(byte[] data) {
        char[] hexCode = {'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(data);
            byte[] bytes = digest.digest();
            char[] chars = new char[bytes.length * 2];
            int index = 0;
            for (byte b : bytes) {
                // The mask keeps only the high nibble of the sign-extended byte, so 0xAB gives 'a'
                // and then 'b'.
                chars[index++] = hexCode[(b >>> 4) & 0x0F];
                chars[index++] = hexCode[b & 0x0F];
            }
            return new String(chars);
        } catch (Exception e) {
            return null;
        }
    }

    public static String sign(String first, String second, String third, String fourth, String fifth, String sixth) {
        return md5Hex((first + second + third + fourth + fifth + sixth).toLowerCase().getBytes());
    }

}
