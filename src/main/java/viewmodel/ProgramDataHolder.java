/*
 * State kept across configuration changes for the program and preview screens.
 * ExerciseListCallback and ResetProgramClickListener write into these fields.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.altevan.yoga.yogaforbeginners.retrofit.ProgramList;

import data.ProgramRepository;

/**
 * State of the program and preview screens: the program shown, the download state of its videos
 * (0 ready, 1 error, 2 downloading) and the joined-programs repository.
 */
public class ProgramDataHolder extends AndroidViewModel {
    /**
     * Setting the same object again still notifies observers, which is how
     * ResetProgramClickListener redraws the screen.
     */
    public final MutableLiveData<ProgramList> program = new MutableLiveData<>();
    /**
     * Has no initial value, so observers get nothing until a state is set.
     */
    public final MutableLiveData<Integer> downloadState = new MutableLiveData<>();
    public final ProgramRepository repository;

    public ProgramDataHolder(Application application) {
        super(application);
        repository = new ProgramRepository(application);
    }
}
