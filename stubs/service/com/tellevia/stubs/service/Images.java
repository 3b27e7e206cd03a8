// Part of the service stand-in: a small local replacement of the app's SOAP web service for the
// tests and the local start. It is not the real service.
package com.tellevia.stubs.service;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * The images the stand-in serves: a placeholder masjid logo and a member's QR code, as PNG bytes.
 * Written with java.util.zip only (no java.awt / ImageIO: the tests run inside Robolectric).
 */
final class Images {

    private static final int[] LOGO_COLOURS = {0x1B7F4B, 0x1F5FA8, 0x9C6B12, 0x7B2C8F, 0xB23A3A};

    private Images() {
    }

    /** A 128x128 logo: one solid coloured disc (colour by masjid id) on white. */
    static byte[] logo(int masjidId) {
        int size = 128, colour = LOGO_COLOURS[Math.floorMod(masjidId - 1, LOGO_COLOURS.length)];
        int[] px = new int[size * size];
        double c = (size - 1) / 2.0, r2 = 56.0 * 56.0;
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                double dx = x - c, dy = y - c;
                px[y * size + x] = dx * dx + dy * dy <= r2 ? colour : 0xFFFFFF;
            }
        }
        return png(size, size, px);
    }

    /** A 256x256 QR code (black on white) holding {@code text}. */
    static byte[] qr(String text) {
        BitMatrix bits;
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.MARGIN, 2);
            bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 256, 256, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int w = bits.getWidth(), h = bits.getHeight();
        int[] px = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                px[y * w + x] = bits.get(x, y) ? 0x000000 : 0xFFFFFF;
            }
        }
        return png(w, h, px);
    }

    /** Encodes 0xRRGGBB pixels (row by row) as an 8-bit RGB PNG: IHDR, one IDAT, IEND. */
    static byte[] png(int width, int height, int[] rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                byte[] line = new byte[1 + width * 3]; // filter byte 0 (None), then RGB triples
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        int p = rgb[y * width + x];
                        line[1 + x * 3] = (byte) (p >> 16);
                        line[2 + x * 3] = (byte) (p >> 8);
                        line[3 + x * 3] = (byte) p;
                    }
                    z.write(line);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(width);
            d.writeInt(height);
            d.write(new byte[] {8, 2, 0, 0, 0}); // bit depth 8, colour type RGB, deflate, filter 0, no interlace
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e); // cannot happen with byte array streams
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }
}
