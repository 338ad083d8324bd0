/*
 * Date-range filter choices, each carrying a string resource for its label and a method that turns
 * it into a start and end time in epoch milliseconds. Preset ranges are worked out from the clock
 * at each call; the all-time and custom choices return null, leaving the bounds to the caller.
 */
package app.filter;

import app.util.DateUtils;

import kotlin.Pair;

import net.weltanex.belotescore.R;

public enum DateRangePreset {
    TODAY(R.string.today) {
        @Override
        public Pair<Long, Long> getRange() {
            long todaysTimestamp = DateUtils.getStartOfToday().getTimeInMillis();
            // One day is 86,400,000 ms, so this covers midnight today up to midnight tomorrow.
            return new Pair<>(todaysTimestamp, todaysTimestamp + 24 * 60 * 60 * 1000);
        }
    },
    LAST_24_HOURS(R.string.last_24_hours) {
        @Override
        public Pair<Long, Long> getRange() {
            long nowTimestamp = System.currentTimeMillis();
            return new Pair<>(nowTimestamp - 24 * 60 * 60 * 1000, nowTimestamp);
        }
    },
    LAST_7_DAYS(R.string.last_7_days) {
        @Override
        public Pair<Long, Long> getRange() {
            long nowTimestamp = System.currentTimeMillis();
            // 604,800,000 ms still fits in an int, so this product does not overflow.
            return new Pair<>(nowTimestamp - 7 * 24 * 60 * 60 * 1000, nowTimestamp);
        }
    },
    LAST_28_DAYS(R.string.last_28_days) {
        @Override
        public Pair<Long, Long> getRange() {
            long nowTimestamp = System.currentTimeMillis();
            // The 4L makes the product long: 2,419,200,000 ms is beyond the int range.
            return new Pair<>(nowTimestamp - 4L * 7 * 24 * 60 * 60 * 1000, nowTimestamp);
        }
    },
    ALL_TIME(R.string.all_time) {
        @Override
        public Pair<Long, Long> getRange() {
            return null;
        }
    },
    CUSTOM(R.string.custom_time_range) {
        @Override
        public Pair<Long, Long> getRange() {
            return null;
        }
    };

    private final int labelRes;

    DateRangePreset(int labelRes) {
        this.labelRes = labelRes;
    }

    public abstract Pair<Long, Long> getRange();

    public final int getLabelRes() {
        return labelRes;
    }
}
