/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): keeps what it is given, draws nothing. */
package S2;

/** A y axis: H where its labels go, F space above the top value (percent). */
public class j_2 extends AxisBase {
    public b_2 H = b_2.OUTSIDE_CHART;
    public float F;

    public enum b_2 { OUTSIDE_CHART, INSIDE_CHART }
}
