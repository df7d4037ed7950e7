/*
 * State held across configuration changes. selectedDates starts with no value, so observers see
 * nothing until a list is set. The repository is built once per view model from the application.
 */
package scheduling;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Calendar;

import data.ProgramRepository;

/** The days picked on the schedule calendar, in date order, and the joined-programs repository. */
public class ScheduleViewModel extends AndroidViewModel {
    public final MutableLiveData<ArrayList<Calendar>> selectedDates = new MutableLiveData<>();
    public final ProgramRepository repository;

    public ScheduleViewModel(Application application) {
        super(application);
        repository = new ProgramRepository(application);
    }
}
