package he.chu.yang.storage;

import android.os.SystemClock;

/**
 * Tells a repeated action that comes too soon after the previous one.
 */
public class FastClickUtil {

    private static final long MIN_DELAY_TIME = 1000;
    /**
     * Starts one delay back, so the first call is never fast: at time 0 the gap is 1000, not under
     * 1000.
     */
    private static long lastClickTime = -MIN_DELAY_TIME;

    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        boolean fast = now - lastClickTime < MIN_DELAY_TIME;
        // A fast call still records its time, so taps every 600 ms stay fast until a gap of a full
        // second.
        lastClickTime = now;
        return fast;
    }
}
