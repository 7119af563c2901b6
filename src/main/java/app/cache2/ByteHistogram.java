/*
 * Holds three 256-bin count tables and a sample total, which callers must fill because nothing
 * here updates them. computeSampleRange checks one table against that total and returns both bins
 * it finds, wrapped in mutable holders, in a SwitchLambda together with the number 25.
 */
package app.cache2;

import app.dispatch2.SwitchLambda;

public final class ByteHistogram {
    public final int[] lowCounts;
    public final int[] highCounts;
    public final int[] midCounts;
    public int sampleCount;

    public ByteHistogram() {

        lowCounts = new int[256];
        highCounts = new int[256];
        midCounts = new int[256];
    }

    // Finds the lowest and highest bins at which the running count reaches 0.1% of the samples.
    public final SwitchLambda computeSampleRange(int[] histogram) {
        // The cast truncates, so 5000 samples give a threshold of 5. Fewer than 1000 samples give
        // 0, so both scans stop at their first bin and return 0 and 255.
        int threshold = (((int)(((double)this.sampleCount) * 0.001)));
        int sum = 0;
        na.t_2 low = new na.t_2();
        int current;
        int lowIndex;
        for(lowIndex = 0; true; ++lowIndex) {
            low.x = lowIndex;
            current = sum + histogram[lowIndex];
            if(lowIndex >= 256 || current >= threshold) {
                break;
            }

            sum = current;
        }

        na.t_2 high = new na.t_2();
        int highSum = 0;
        high.x = 255;
        for(current = 255; true; --current) {
            high.x = current;
            highSum += histogram[current];
            if(current < 0 || highSum >= threshold) {
                break;
            }
        }

        return new SwitchLambda(((Object)low), 25, ((Object)high));
    }
}
