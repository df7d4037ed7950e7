/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): keeps what it is given, draws nothing. */
package S2;

/** The legend: h vertical and g horizontal place, i orientation, k form, n x space, l form size. */
public class e_2 extends ComponentBase {
    public f_2 h;
    public d_2 g;
    public e_3 i;
    public c_2 k;
    public float n, l;

    public enum f_2 { BOTTOM }
    public enum d_2 { LEFT }
    public enum e_3 { HORIZONTAL }
    public enum c_2 { SQUARE }
}
