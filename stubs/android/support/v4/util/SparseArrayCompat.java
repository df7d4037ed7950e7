// Stand-in for the pre-androidx support library's SparseArrayCompat, which material-calendarview 1.4.3
// uses as a day cache; it is androidx's SparseArrayCompat under the old name.
package android.support.v4.util;

public class SparseArrayCompat<E> extends androidx.collection.SparseArrayCompat<E> {
}
