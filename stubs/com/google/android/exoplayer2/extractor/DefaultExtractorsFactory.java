/* Stand-in for ExoPlayer 2.8 (not served here; a media renderer is not rebuilt; README) */
package com.google.android.exoplayer2.extractor;

import java.io.*;

/** MP4 only: walks the box tree to moov/mvhd; duration / timescale, in ms rounded down. */
public class DefaultExtractorsFactory implements ExtractorsFactory {
    @Override
    public long readDurationMs(InputStream in) throws IOException {
        return scan(new DataInputStream(new BufferedInputStream(in, 65536)), Long.MAX_VALUE, false);
    }

    private static long scan(DataInputStream d, long limit, boolean inMoov) throws IOException {
        for (long done = 0; limit - done >= 8; ) {
            long size;
            try { size = d.readInt() & 0xffffffffL; } catch (EOFException end) { break; }
            int type = d.readInt(), header = 8;
            if (size == 1) { size = d.readLong(); header = 16; }
            else if (size == 0) size = limit - done; // box runs to the end of its parent
            if (size < header || size > limit - done) throw new IOException("bad MP4 box size " + size);
            if (!inMoov && type == 0x6d6f6f76) return scan(d, size - header, true); // moov
            if (inMoov && type == 0x6d766864) return mvhd(d);
            for (long n = size - header, k; n > 0; n -= k)
                if ((k = d.skip(n)) <= 0) { if (d.read() < 0) throw new EOFException(); k = 1; }
            done += size;
        }
        throw new IOException(inMoov ? "no mvhd box" : "no moov box");
    }

    private static long mvhd(DataInputStream d) throws IOException {
        boolean v1 = d.readInt() >>> 24 == 1; // version, flags
        d.skipBytes(v1 ? 16 : 8);             // creation and modification times
        long timescale = d.readInt() & 0xffffffffL;
        long duration = v1 ? d.readLong() : d.readInt() & 0xffffffffL;
        if (timescale == 0 || duration < 0 || duration == 0xffffffffL && !v1) throw new IOException("mvhd has no duration");
        return duration / timescale * 1000 + duration % timescale * 1000 / timescale;
    }
}
