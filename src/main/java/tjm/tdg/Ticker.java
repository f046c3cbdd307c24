/*
 * Counts how many whole fixed-length intervals of wall-clock time have passed since the previous
 * count.
 */
package tjm.tdg;

/**
 * An implementation of a ticker or clock.
 */
public class Ticker
{
    private final int rate;
    private long time;

    public static long getTime()
    {
        return System.currentTimeMillis();
    }

    public Ticker(int tickrateMS)
    {
        rate = tickrateMS;
        time = getTime();
    }

    public int getTicks()
    {
        int retval = 0;
        long timeTmp = getTime();
        if (timeTmp - time > rate)
            time += (long) rate * (retval = (int)((timeTmp - time) / rate));
        return retval;
    }
}
