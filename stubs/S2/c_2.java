/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): keeps what it is given, draws nothing. */
package S2;

/** The chart description: f its text. */
public class c_2 extends ComponentBase {
    public String f;
}
