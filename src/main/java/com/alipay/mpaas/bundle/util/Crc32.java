/*
 * Computes the CRC-32 checksum of a whole file by streaming it through a CheckedInputStream that
 * feeds every byte read into a CRC32 accumulator, and returns -1 when the file cannot be opened or
 * read.
 */
package com.alipay.mpaas.bundle.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

public class Crc32 {
    public static long genCRC32(File src) {
        CRC32 crc = new CRC32();
        FileInputStream inputStream = null;
        CheckedInputStream checkedInputStream = null;
        try {
            inputStream = new FileInputStream(src);
            checkedInputStream = new CheckedInputStream(inputStream, crc);

            // Reading to end of stream is what updates the checksum; the bytes themselves are
            // discarded.
            while (checkedInputStream.read() != -1) {
                // do nothing
            }

            return crc.getValue();

        } catch (IOException e) {
            e.printStackTrace();
            // A real result is always in 0..2^32-1 because getValue keeps only the low 32 bits, so
            // -1 marks failure.
            return -1;
        } finally {
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            if (checkedInputStream != null)
                try {
                    checkedInputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
        }
    }
}
