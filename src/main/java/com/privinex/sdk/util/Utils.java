package com.privinex.sdk.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers for logging, streams and dates.
 */
public class Utils {
    private static final String LOG_PREFIX = "privinex_";
    private static final int MAX_LOG_TAG_LENGTH = 23;

    /**
     * Prefixes the name and cuts the tag to the 23 characters that android.util.Log accepts.
     */
    public static String makeLogTag(String name) {
        // For example, QuestionFragment becomes privinex_QuestionFragme: the 9 prefix characters
        // plus 14 of the name.
        String tag = LOG_PREFIX + name;
        return tag.length() > MAX_LOG_TAG_LENGTH ? tag.substring(0, MAX_LOG_TAG_LENGTH) : tag;
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    public static String readStream(InputStream in) throws IOException {
        // The stream is closed even when a read throws.
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Bytes that are not valid UTF-8 become replacement characters rather than an error.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    public static String formatDate(String pattern, Date date) {
        // Locale.US keeps digits and month names the same on every device, and SimpleDateFormat
        // keeps state while formatting, so one is built per call.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
