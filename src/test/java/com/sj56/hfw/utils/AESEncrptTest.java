package com.sj56.hfw.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Scanned codes and the withdrawal password go through AESEncrpt: what is encrypted with the key
 * decrypts back, and text not made with it is refused with an exception (callers then drop it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AESEncrptTest {

    @Test
    public void roundTripsWithTheKeyAndRefusesOtherText() throws Exception {
        // Encrypt must change the text and Decrypt with the same key must give it back; both
        // checks hold only for this round trip.
        String cipher = AESEncrpt.Encrypt("10086", AESEncrpt.AESE_KEY);
        assertNotEquals("10086", cipher);
        assertEquals("10086", AESEncrpt.Decrypt(cipher, AESEncrpt.AESE_KEY));

        try {
            AESEncrpt.Decrypt(cipher, "0123456789abcdef");
            fail("a wrong key must not decrypt");
        } catch (Exception expected) {
            // BadPaddingException
        }
        // Text that Encrypt never made is refused with an exception. Callers rely on this to drop
        // foreign scanned codes.
        try {
            AESEncrpt.Decrypt("not a code", AESEncrpt.AESE_KEY);
            fail("plain text must not decrypt");
        } catch (Exception expected) {
            // IllegalBlockSizeException
        }
    }
}
