/*
 * Tests TextFormatter: filling a mask's # slots from a digit string, swapping Latin and Persian
 * digits both ways, grouping prices, and the "hours ago" text for a compact Persian timestamp.
 */
package common.util;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.Test;

import app.ui.customviews.datepicker.calendar.PersianCalendar;

public class TextFormatterTest {

    @Test
    public void maskFillsSlotsInOrder() {
        // Each # takes the next input character and other mask characters are copied. The third
        // case shows output stopping when the input runs out, which drops the trailing /##.
        assertEquals("2021/01/01 12:30", TextFormatter.applyMask("202101011230", "####/##/## ##:##"));
        assertEquals("0912 345 6789", TextFormatter.applyMask("09123456789", "#### ### ####"));
        assertEquals("1400/01", TextFormatter.applyMask("140001", "####/##/##"));
    }

    @Test
    public void digitsConvertBothWays() {
        assertEquals("۱۲:۳۰ ب", TextFormatter.localizeDigits("12:30 ب"));
        // The input mixes Persian and Arabic-Indic digit forms, and both map to Latin digits.
        assertEquals("1230", TextFormatter.normalizeDigits("۱۲٣٠"));
        // Groups of three are separated by the Arabic thousands separator; zero gives a bare 0.
        assertEquals("1٬250٬000", TextFormatter.formatPrice(1250000L));
        assertEquals("0", TextFormatter.formatPrice(0L));
    }

    @Test
    public void elapsedCountsFromAPersianTimestamp() {
        TimeZone saved = TimeZone.getDefault();
        // UTC makes the hour and minute found from then by plain division agree with the zone
        // PersianCalendar uses.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            long then = System.currentTimeMillis() - 3 * 3600000L;
            PersianCalendar calendar = new PersianCalendar(then);
            // The stamp layout is year, 1-based month, day, hour, minute with no separators, for
            // example 140001010930.
            String stamp = String.format("%04d%02d%02d%02d%02d", calendar.year, calendar.month + 1, calendar.day,
                    then / 3600000L % 24, then / 60000L % 60);
            assertEquals("3 ساعت پیش", TextFormatter.formatElapsed(stamp));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
