/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): keeps what it is given, draws nothing. */
package Z2;

/** Told when a chart value is selected; this stand-in selects none. */
public interface d_2 {
}
