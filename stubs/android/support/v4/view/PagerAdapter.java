// Stand-in for the pre-androidx support library's PagerAdapter, which material-calendarview 1.4.3's
// CalendarPagerAdapter extends; it is androidx's PagerAdapter under the old name.
package android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
