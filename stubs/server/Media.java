// Stand-in for the back-end's binary files (README): thumbnails and avatars (PNG), the small MP4
// video, certificate and document PDFs, and the zips built from stubs/data folders, all made in memory.
package server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.imageio.ImageIO;

final class Media {
    private Media() {}

    /** A square PNG whose colour comes from the hash of seed. */
    static byte[] png(String seed, int size) {
        int h = seed.hashCode();
        Color c = new Color(0x40 + (h & 0x7f), 0x40 + (h >> 8 & 0x7f), 0x40 + (h >> 16 & 0x7f));
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, size, size);
        g.setColor(c.brighter());
        g.fillOval(size / 4, size / 4, size / 2, size / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return out.toByteArray();
    }

    /** An MP4 of the given length: ftyp, moov (mvhd, one video trak with empty sample tables), mdat. */
    static byte[] mp4(int seconds) {
        int ms = seconds * 1000;
        byte[] matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        byte[] mvhd = full("mvhd", 0, ints(0, 0, 1000, ms, 0x10000), shorts(0x100, 0), ints(0, 0), matrix, ints(0, 0, 0, 0, 0, 0, 2));
        byte[] tkhd = full("tkhd", 3, ints(0, 0, 1, 0, ms, 0, 0), shorts(0, 0, 0, 0), matrix, ints(320 << 16, 240 << 16));
        byte[] mdhd = full("mdhd", 0, ints(0, 0, 1000, ms), shorts(0x55c4, 0));
        byte[] hdlr = full("hdlr", 0, ints(0), ascii("vide"), ints(0, 0, 0), ascii("VideoHandler\0"));
        // Each sample table has zero entries and the mdat box at the end is empty, so although
        // mvhd, tkhd and mdhd claim seconds × 1000 units at 1000 units per second, the file holds
        // no frames to decode or show.
        byte[] stbl = box("stbl", full("stsd", 0, ints(0)), full("stts", 0, ints(0)), full("stsc", 0, ints(0)),
                full("stsz", 0, ints(0, 0)), full("stco", 0, ints(0)));
        byte[] minf = box("minf", full("vmhd", 1, shorts(0, 0, 0, 0)), box("dinf", full("dref", 0, ints(1), full("url ", 1))), stbl);
        byte[] trak = box("trak", tkhd, box("mdia", mdhd, hdlr, minf));
        return cat(box("ftyp", ascii("isom"), ints(0x200), ascii("isomiso2mp41")), box("moov", mvhd, trak), box("mdat"));
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = cat(parts);
        return cat(ints(8 + body.length), ascii(type), body);
    }

    private static byte[] full(String type, int flags, byte[]... parts) { return box(type, ints(flags), cat(parts)); }

    private static byte[] ints(int... v) { return numbers(4, v); }
    private static byte[] shorts(int... v) { return numbers(2, v); }

    private static byte[] numbers(int size, int... v) {
        ByteBuffer b = ByteBuffer.allocate(size * v.length);
        for (int i : v) if (size == 4) b.putInt(i); else b.putShort((short) i);
        return b.array();
    }

    private static byte[] ascii(String s) { return s.getBytes(StandardCharsets.ISO_8859_1); }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }

    /** A PDF 1.4 of one A4 page with a line of Helvetica per text. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 24 Tf 72 760 Td");
        for (String l : lines) {
            if (l == null) continue;
            text.append(" (").append(l.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj 0 -36 Td /F1 14 Tf");
        }
        text.append(" ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /**
     * A zip of the folder's files (if the folder exists) plus extra in-memory files, with folder
     * entries, sorted names and fixed times so the same input gives the same bytes. *.strings files
     * are stored in data as UTF-8 and zipped as UTF-16 with a byte order mark.
     */
    static byte[] zip(Path dir, Map<String, byte[]> extra) {
        Map<String, byte[]> files = new TreeMap<>(extra);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out); Stream<Path> walk = Files.isDirectory(dir) ? Files.walk(dir) : Stream.empty()) {
            for (Path p : walk.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String name = dir.relativize(p).toString().replace('\\', '/');
                byte[] b = State.bytes(p);
                files.put(name, name.endsWith(".strings") ? new String(b, StandardCharsets.UTF_8).getBytes(StandardCharsets.UTF_16) : b);
            }
            Set<String> dirs = new HashSet<>();
            for (Map.Entry<String, byte[]> f : files.entrySet()) {
                String[] parts = f.getKey().split("/");
                String folder = "";
                for (int i = 0; i < parts.length - 1; i++) {
                    folder += parts[i] + "/";
                    if (dirs.add(folder)) put(zip, folder, null);
                }
                put(zip, f.getKey(), f.getValue());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void put(ZipOutputStream zip, String name, byte[] body) throws IOException {
        ZipEntry e = new ZipEntry(name);
        e.setTime(1_704_067_200_000L); // 2024-01-01
        zip.putNextEntry(e);
        if (body != null) zip.write(body);
        zip.closeEntry();
    }

    static String sha1(byte[] b) { return hex("SHA-1", b); }

    static String md5(String s) { return hex("MD5", s.getBytes(StandardCharsets.UTF_8)); }

    private static String hex(String algorithm, byte[] b) {
        try { return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(b)); } catch (Exception e) { throw new IllegalStateException(e); }
    }
}
