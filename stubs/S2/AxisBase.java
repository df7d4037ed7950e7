/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): keeps what it is given, draws nothing. */
package S2;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * An axis: f label formatter, o label count, p granularity, q granularity on, r grid lines,
 * s axis line, u labels centred, z minimum set, A maximum, B minimum, C range.
 */
public class AxisBase extends ComponentBase {
    public ValueFormatter f;
    public int o;
    public float p;
    public boolean q, r = true, s = true, u, z;
    public float A, B, C;
}
