/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): keeps what it is given, draws nothing. */
package S2;

/** A chart part's common settings: a enabled, c y offset, d text size (px), e text colour. */
public class ComponentBase {
    public boolean a = true;
    public float c;
    public float d;
    public int e;
}
