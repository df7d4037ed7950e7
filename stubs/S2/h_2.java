/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): keeps what it is given, draws nothing. */
package S2;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

/** A marker view shown over a selected value, inflated from its layout. */
public class h_2 extends RelativeLayout {
    private android.view.View chartView;

    public h_2(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(android.view.View chart) { chartView = chart; }
}
