/*
 * Converts between byte arrays and lowercase hex text at two digits per byte, and fromHex undoes
 * toHex because toHex always emits an even length.
 */
package com.alipay.mobile.aompfilemanager.utils.hex;

public final class HexCodec {
    
    public static String toHex(byte[] data) {
        StringBuilder hexBuilder = new StringBuilder();
        for (int index = 0; (index < data.length); index++) {
            String hexStr = Integer.toHexString((data[index] & 0xff));
            // Integer.toHexString drops leading zeros, so byte 10 gives "a" and is padded to "0a";
            // masking with 0xff turns byte -1 into "ff" instead of a sign-extended value.
            if (hexStr.length() < 2) {
                hexBuilder.append(0);
            }
            hexBuilder.append(hexStr);
        }
        return hexBuilder.toString();
    }

    
    public static byte[] fromHex(String hexText) {
        if (hexText == null) {
            return null;
        } else {
            
            int textLen = hexText.length() % 2 == 1 ? hexText.length() + 1 : 
                hexText.length();
            
            
            byte[] result = new byte[textLen / 2];
            // Odd-length input gets a leading zero, so "abc" becomes "0abc" and decodes to 0x0a,
            // 0xbc.
            if (textLen != hexText.length()) {
                hexText = "0" + hexText;
            }

            int index = 0;
            for (int i = 0; i < textLen; i += 2) {
                String tempStr = hexText.substring(i, i + 2);
                result[index++] = parseByte(tempStr);
            }
            return result;
        }
    }

    private static byte parseByte(String hexPart) {
        try {
            return (byte) Integer.parseInt(hexPart, 16);
        } catch (Exception e) {
            // A pair that isn't valid hex decodes to zero, and the rest of the conversion carries
            // on.
            return 0x00;
        }
    }
}
