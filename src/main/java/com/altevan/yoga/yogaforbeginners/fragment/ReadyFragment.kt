/*
 * Runs one timed exercise screen. It reads the current action's length from the WorkoutViewModel
 * shared with the activity, starts a WorkoutCountDownTimer for that many seconds, and can play the
 * exercise video. Each button cancels the timer, then either hands control to the host through
 * ReadyFragmentListener (next, previous, done) or sets the view model's paused flag and opens a
 * dialog. The host activity must implement ReadyFragmentListener. Views exist only after
 * ButterKnife binds them in onCreateView, and cancelTimer runs before each new timer is stored.
 */
package com.altevan.yoga.yogaforbeginners.fragment

import viewmodel.WorkoutViewModel
import util.PreferenceHelper
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.altevan.yoga.yogaforbeginners.R
import com.altevan.yoga.yogaforbeginners.customui.CustomVideoView
import com.altevan.yoga.yogaforbeginners.customui.DialogDetailExercise
import com.altevan.yoga.yogaforbeginners.customui.DialogSound
import com.altevan.yoga.yogaforbeginners.customui.PauseDialog

class ReadyFragment : Fragment(), View.OnClickListener {

    @BindView(R.id.mWorkoutCountDown)
    lateinit var mWorkoutCountDown: TextView
    @BindView(R.id.mDone)
    lateinit var mDone: View
    @BindView(R.id.mExerciseName)
    lateinit var mExerciseName: TextView
    @BindView(R.id.mVideoView)
    lateinit var mVideoView: CustomVideoView
    @BindView(R.id.mBottomProgressBar)
    lateinit var mBottomProgressBar: ProgressBar
    @BindView(R.id.mPause)
    lateinit var mPause: ImageView
    @BindView(R.id.mPrevious)
    lateinit var mPrevious: ImageView
    @BindView(R.id.mNext)
    lateinit var mNext: ImageView

    lateinit var viewModel: WorkoutViewModel
    lateinit var videoPath: String
    lateinit var videoDir: String

    /**
     * Null after cancelTimer; pauseExercise cancels the timer but keeps this reference.
     */
    var countDownTimer: WorkoutCountDownTimer? = null

    /**
     * Seconds that startExercise uses to size a restarted timer; onViewCreated sets it to
     * exerciseTime.
     */
    @JvmField var remainingSeconds = 0

    @JvmField var exerciseTime = 0

    @JvmField var listener: ReadyFragmentListener? = null

    /**
     * The host activity must implement this, and onAttach enforces that.
     */
    interface ReadyFragmentListener {
        fun onNext()

        fun onPrevious()

        fun onDone()
    }


    /**
     * Unlike cancelTimer, this leaves countDownTimer non-null, so the last-exercise branch of
     * mNext still has a timer to finish.
     */
    fun pauseExercise() {
        countDownTimer?.cancel()
        mVideoView.pause()
    }

    fun startExercise() {
        // Adds one second to remainingSeconds, so 10 seconds left gives an 11000 ms timer;
        // onViewCreated uses exerciseTime without the extra second.
        val miliseconds = ((remainingSeconds + 1) * 1000).toLong()
        cancelTimer()
        countDownTimer = WorkoutCountDownTimer(this, miliseconds)
        countDownTimer?.start()
        // videoPath is lateinit and must be assigned before this call, otherwise Kotlin throws
        // UninitializedPropertyAccessException.
        mVideoView.setVideoPath(videoPath)
        mVideoView.setOnPreparedListener(ReadyVideoPreparedListener(this))
        mVideoView.start()
    }

    fun cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            // Clearing the field makes repeated calls do nothing and marks that no timer is held.
            countDownTimer = null
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ReadyFragmentListener) {
            listener = context
        } else {
            // Failing here means listener is set from attach until onDetach clears it.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    @OnClick(R.id.mPause, R.id.mDone, R.id.mNext, R.id.mPrevious, R.id.mSound, R.id.mDescription)
    @SuppressLint("SetTextI18n")
    override fun onClick(view: View) {
        when (view.id) {
            R.id.mPause -> {
                // Only the timer stops here and the video is not paused, unlike the description
                // button, which goes through pauseExercise.
                cancelTimer()
                viewModel.setPaused(true)
                val pauseDialog = PauseDialog()
                pauseDialog.show(parentFragmentManager, "PAUSE")
            }

            R.id.mDone -> {
                cancelTimer()
                listener?.onDone()
            }

            // With 5 actions, indexes 0 to 3 move on through onNext; index 4 is the last, so it
            // finishes the current timer instead.
            R.id.mNext -> if (viewModel.currentIndex < viewModel.actions.size - 1) {
                cancelTimer()
                listener?.onNext()
            } else if (viewModel.currentIndex == viewModel.actions.size - 1) {
                // The reference is kept before cancelTimer nulls the field, so onFinish can still
                // run on it; if no timer is held, the !! throws NullPointerException.
                val timerRemaining = countDownTimer
                cancelTimer()
                timerRemaining!!.onFinish()

            }

            // At index 0 the click does nothing.
            R.id.mPrevious -> if (viewModel.currentIndex > 0) {
                cancelTimer()
                listener?.onPrevious()
            }

            R.id.mSound -> {
                cancelTimer()
                val dialogSound = DialogSound()
                dialogSound.show(parentFragmentManager, "MORE_SETTINGS")
                viewModel.setPaused(true)
            }


            R.id.mDescription -> {
                pauseExercise()
                viewModel.setPaused(true)
                val dialogDetailExercise = DialogDetailExercise()
                dialogDetailExercise.show(parentFragmentManager, "DEMO")
            }

            else -> {}
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_ready, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        cancelTimer()
        // Views are bound only in onCreateView, so the fragment can detach before mVideoView is
        // assigned; this check avoids UninitializedPropertyAccessException.
        if (::mVideoView.isInitialized) {
            mVideoView.releasePlayer()
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoDir = requireContext().filesDir.toString() + "/videos/"
        PreferenceHelper.initialize(requireContext())
        // The view model is shared with the host activity
        viewModel = ViewModelProvider(requireActivity())[WorkoutViewModel::class.java]
        // currentIndex must be a valid position in actions, or this throws.
        exerciseTime = viewModel.actions[viewModel.currentIndex].time
        remainingSeconds = exerciseTime

        // Both observers follow the view lifecycle, so they stop getting updates when the view is
        // destroyed, not when the fragment is.
        viewModel.workoutState.observe(viewLifecycleOwner, ReadyStateObserver(this))

        viewModel.countdownText.observe(viewLifecycleOwner, CountdownTextObserver(this))
        val milliseconds = (exerciseTime * 1000).toLong()
        // Any timer still held is stopped before the field is replaced, so a recreated view does
        // not leave the old timer running.
        cancelTimer()
        countDownTimer = WorkoutCountDownTimer(this, milliseconds)
        countDownTimer?.start()
    }
}
