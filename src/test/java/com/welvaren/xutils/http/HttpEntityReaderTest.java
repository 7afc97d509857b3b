/*
 * Plain unit tests, with no Android runner, for HttpEntityReader.readString: it reads an entity
 * line by line, trims each line, joins the lines with "\n" and reports progress through the
 * callback, returning null or a partial result when the callback refuses.
 */
package com.welvaren.xutils.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.apache.http.entity.StringEntity;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HttpEntityReaderTest {

    /** Records each progress call as "total current force" and refuses the call numbered refuseAt. */
    private static ProgressCallback recorder(final List<String> calls, final int refuseAt) {
        return new ProgressCallback() {
            @Override
            public boolean updateProgress(long total, long current, boolean forceUpdate) {
                calls.add(total + " " + current + " " + forceUpdate);
                // Call numbers start at 1, so a refuseAt of 0 never refuses.
                return calls.size() != refuseAt;
            }
        };
    }

    @Test
    public void readsTrimmedLinesAndReportsBytes() throws Exception {
        List<String> calls = new ArrayList<>();
        // The leading space and the two-byte é and ö in UTF-8 make this entity 17 bytes: 7 for "
        // héllo", 6 for "wörld" and 2 for each "\r\n".
        StringEntity entity = new StringEntity(" héllo\r\nwörld\r\n", "UTF-8");
        assertEquals("héllo\nwörld", new HttpEntityReader().readString(entity, recorder(calls, 0), "UTF-8"));
        // current counts line bytes without the line ends: 7 after " héllo", 13 after "wörld", and
        // the final forced call repeats 13 though all 17 bytes were read.
        assertEquals(Arrays.asList("17 0 true", "17 7 false", "17 13 false", "17 13 true"), calls);
    }

    @Test
    public void stopsWhereTheCallbackRefuses() throws Exception {
        HttpEntityReader reader = new HttpEntityReader();
        StringEntity entity = new StringEntity("one\ntwo\nthree", "UTF-8");
        // Refusing the first, forced call at 0 bytes gives null before any line is kept; a
        // StringEntity can be read again, so one entity serves both reads.
        assertNull(reader.readString(entity, recorder(new ArrayList<String>(), 1), "UTF-8"));
        // Refusing the second call, made after the first line, returns the lines read so far:
        // "one".
        assertEquals("one", reader.readString(entity, recorder(new ArrayList<String>(), 2), "UTF-8"));
        // A null entity gives null, and the null callback is never used.
        assertNull(reader.readString(null, null, "UTF-8"));
    }
}
