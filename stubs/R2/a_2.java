/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): keeps what it is given, draws nothing. */
package R2;

import android.view.View;

/** Redraws the chart once its view-port offsets are set. */
public final class a_2 implements Runnable {
    private final View chart;

    public a_2(View chart) {
        this.chart = chart;
    }

    @Override
    public void run() {
        chart.invalidate();
    }
}
