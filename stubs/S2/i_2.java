/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): keeps what it is given, draws nothing. */
package S2;

/** The x axis: E where its labels go. */
public class i_2 extends AxisBase {
    public a_2 E = a_2.BOTTOM;

    public enum a_2 { BOTTOM, BOTTOM_INSIDE }
}
