/*
 * Encodes an 8-bit-per-channel pixel buffer as a PNG file. Each row gets whichever of five PNG
 * filters yields the smallest sum of absolute filtered bytes. The filtered rows are deflated into
 * a zlib stream, and the signature plus IHDR, IDAT and IEND chunks with CRC-32 checksums are
 * assembled in one array. The helpers write at a shared static cursor, index, which write resets
 * first.
 */
package tjm.tdg.algorithms;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;

public class PNG {
    private static final int[] crcTable = new int[256];
    /**
     * Maps bytes per pixel to PNG colour type: 1 grey, 2 grey with alpha, 3 RGB, 4 RGBA; comp must
     * be 1 to 4.
     */
    private static final byte[] ctype = {-1, 0, 4, 2, 6};
    private static final byte[] sig = {(byte)0x89, 'P', 'N', 'G', 13, 10, 26, 10};
    /**
     * Row 0 uses firstRowFilterMap. It swaps in variants of the same PNG filters that never read
     * a previous row.
     */
    private static final int[] filterMap = {0,1,2,3,4};
    /**
     * Entries 3 and 4 become type 5, Average with a zero row above, and type 6, Paeth with zero
     * above, which yields the left byte.
     */
    private static final int[] firstRowFilterMap = {0,1,0,5,6};
    private static int index = 0;

    /**
     * Masks callers' signed bytes to 0–255, then returns whichever of a, b and c is closest to a +
     * b - c, preferring a then b; for a=10, b=20, c=15, p is 15 and c wins.
     */
    private static byte paethFilter(int a, int b, int c) {
        a &= 0xFF;
        b &= 0xFF;
        c &= 0xFF;
        int p = a + b - c;
        int pa = Math.abs(p - a);
        int pb = Math.abs(p - b);
        int pc = Math.abs(p - c);
        return pa <= pb && pa <= pc ? (byte)a : pb <= pc ? (byte)b : (byte)c;
    }

    private static void write4bytes(byte[] data, int b1, int b2, int b3, int b4) {
        data[index + 0] = (byte)(b1 & 0xFF);
        data[index + 1] = (byte)(b2 & 0xFF);
        data[index + 2] = (byte)(b3 & 0xFF);
        data[index + 3] = (byte)(b4 & 0xFF);
        index += 4;
    }

    private static void writeInteger(byte[] data, int num) {
        write4bytes(data, num >>> 24, num >>> 16, num >>> 8, num);
    }

    private static void writeTag(byte[] data, String tag) {
        write4bytes(data, tag.charAt(0), tag.charAt(1), tag.charAt(2), tag.charAt(3));
    }

    /**
     * Builds the reflected CRC-32 table once; entry 1 is nonzero after filling, so it serves as
     * the built flag.
     */
    private static void initCrcTable() {
        if(crcTable[1] != 0)
            return;
        for(int i = 0; i < 256; i++) {
            crcTable[i] = i;
            for(int j = 0; j < 8; j++) {
                crcTable[i] = (crcTable[i] >>> 1) ^ ((crcTable[i] & 1) != 0 ? 0xEDB88320 : 0);
            }
        }
    }

    /**
     * Covers the len bytes ending just before index, with the standard all-ones start and final
     * inversion.
     */
    private static int crc32_calc(byte[] buffer, int len) {
        int crc = 0xFFFFFFFF;
        initCrcTable();
        for(int i = index - len; i < index; i++) {
            crc = ((crc >>> 8) ^ crcTable[(buffer[i] ^ crc) & 0xFF]);
        }
        return ~crc;
    }

    /**
     * Adds 4 so the chunk tag is included; for IHDR that is 17 bytes from the tag through the
     * interlace byte, and the CRC is written after them.
     */
    private static void crc32(byte[] data, int len) {
        int crc = crc32_calc(data, len + 4);
        writeInteger(data, crc);
    }

    /**
     * Rows start strides bytes apart with comp bytes per pixel; a stride of 0 means packed rows of
     * width * comp.
     */
    public static boolean write(File file, byte[] pixels, int strides, int width, int height, int comp) throws IOException {
        if(strides == 0)
            strides = width * comp;
        byte[] filt = new byte[(width * comp + 1) * height];
        byte[] lineBuffer = new byte[width * comp];
        for(int j = 0; j < height; j++) {
            int[] mymap;
            if(j != 0)
                mymap = filterMap;
            else
                mymap = firstRowFilterMap;
            int best = 0, bestval = Integer.MAX_VALUE;
            // Pass 0 scores all five candidates, leaving lineBuffer holding the last one tried;
            // pass 1 starts at best and recomputes that filter, then breaks.
            for(int p = 0; p < 2; p++) {
                int k;
                if(p != 0)
                    k = best;
                else
                    k = 0;
                for(; k < 5; k++) {
                    int type = mymap[k];
                    int est = 0;
                    int i;
                    // The first pixel of a row has no left neighbour, so filters using it treat
                    // left and upper-left as zero.
                    for(i = 0; i < comp; i++) {
                        switch(type) {
                        case 0: lineBuffer[i] = pixels[strides*j+i]; break;
                        case 1: lineBuffer[i] = pixels[strides*j+i]; break;
                        case 2: lineBuffer[i] = (byte)((pixels[strides*j+i] & 0xFF) - (pixels[strides*j+i-strides]&0xFF));break;
                        case 3: lineBuffer[i] = (byte)((pixels[strides*j+i] & 0xFF) - (((pixels[strides*j+i-strides]& 0xFF) >>> 1))); break;
                        case 4: lineBuffer[i] = (byte)((pixels[strides*j+i] & 0xFF) - paethFilter(0,pixels[strides*j+i-strides],0)&0xFF); break;
                        case 5: lineBuffer[i] = pixels[strides*j+i]; break;
                        case 6: lineBuffer[i] = pixels[strides*j+i]; break;
                        default: break;
                        }
                    }
                    for(i = comp; i < width * comp; i++) {
                        switch(type) {
                        case 0: lineBuffer[i] = pixels[strides*j+i]; break;
                        case 1: lineBuffer[i] = (byte)(pixels[strides*j+i] - pixels[strides*j+i-comp]); break;
                        case 2: lineBuffer[i] = (byte)(pixels[strides*j+i] - pixels[strides*j+i-strides]); break;
                        case 3: lineBuffer[i] = (byte)(pixels[strides*j+i] - (((pixels[strides*j+i-comp]&0xFF) + (pixels[strides*j+i-strides]&0xFF))>>1)); break;
                        case 4: lineBuffer[i] = (byte)(pixels[strides*j+i] - paethFilter(
                              pixels[strides*j+i-comp], pixels[strides*j+i-strides], pixels[strides*j+i-strides-comp])); break;
                        case 5: lineBuffer[i] = (byte)(pixels[strides*j+i] - ((pixels[strides*j+i-comp]&0xFF)>>1)); break;
                        case 6: lineBuffer[i] = (byte)(pixels[strides*j+i] - paethFilter(pixels[strides*j+i-comp], 0,0)); break;
                        default: break;
                        }
                    }
                    if(p != 0)
                        break;
                    // Bytes are summed as signed values, so a residual of 0xFF counts as 1 and
                    // rows near zero score lowest.
                    for(i = 0; i < width * comp; i++)
                        est += Math.abs(lineBuffer[i]);
                    if(est < bestval) {
                        bestval = est;
                        best = k;
                    }
                }
            }
            // Stores the index k, not the mapped type, so row 0's variants are written as standard
            // types 2, 3 and 4.
            filt[(width * comp + 1) * j] = (byte)(best&0xFF);
            System.arraycopy(lineBuffer, 0, filt, (width * comp + 1) * j + 1, width * comp);
        }

        Deflater deflater = new Deflater();
        deflater.setInput(filt);
        deflater.finish();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        byte[] buf = new byte[8192];
        int byteCount;
        while(!deflater.finished()) {
            byteCount = deflater.deflate(buf);
            baos.write(buf, 0, byteCount);
        }
        deflater.end();
        byte[] zlib = baos.toByteArray();
        // Eight signature bytes, then 12 bytes of length, tag and CRC per chunk, plus 13 IHDR data
        // bytes and the zlib data.
        byte[] out = new byte[sig.length + 12 + 13 + 12 + zlib.length + 12];

        index = 0;
        System.arraycopy(sig, 0, out, 0, sig.length);
        index += sig.length;

        writeInteger(out, 13);
        writeTag(out,"IHDR");
        writeInteger(out,width);
        writeInteger(out,height);
        out[index++] = 8;  // bit depth
        out[index++] = ctype[comp];
        out[index++] = 0; //compression
        out[index++] = 0; //filter method
        out[index++] = 0; //interlace
        crc32(out, 13); // CRC over the IHDR tag and its 13 data bytes

        writeInteger(out, zlib.length);
        writeTag(out, "IDAT");
        System.arraycopy(zlib, 0, out, index, zlib.length);
        index += zlib.length;

        crc32(out, zlib.length);

        writeInteger(out, 0);
        writeTag(out, "IEND");
        // IEND has no data, so its CRC covers only the tag.
        crc32(out, 0);

        try (FileOutputStream outs = new FileOutputStream(file)) {
            outs.write(out);
        }
        return true;
    }
}
