/*
 * Shows a rest countdown between exercises. It reads the rest length in seconds from the REST_TIME
 * preference, runs a CountDownTimer that ticks each second, and shows the seconds left on a
 * circular progress view. Each change of the whole second and the end of the rest go to the host
 * through RestFragmentListener; skipping reports the end at once. The add-time button raises both
 * the maximum and the seconds left, then restarts the timer. The WorkoutViewModel, shared with the
 * activity, supplies the exercise counter and the paused flag.
 */
package com.altevan.yoga.yogaforbeginners.fragment

import viewmodel.WorkoutViewModel
import player.RestPreparedListener
import util.PreferenceHelper
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.altevan.yoga.yogaforbeginners.R
import com.altevan.yoga.yogaforbeginners.customui.CustomVideoView
import com.altevan.yoga.yogaforbeginners.customui.DialogDetailExercise
import com.github.lzyzsd.circleprogress.CircleProgress

class RestFragment : Fragment(), View.OnClickListener {

    @BindView(R.id.mRestTimeProgress)
    lateinit var mRestTimeProgress: CircleProgress
    @BindView(R.id.mBreak)
    lateinit var mBreak: TextView
    @BindView(R.id.mExerciseName)
    lateinit var mExerciseName: TextView
    @BindView(R.id.mProgressCount)
    lateinit var mProgressCount: TextView
    @BindView(R.id.mExerciseCount)
    lateinit var mExerciseCount: TextView
    @BindView(R.id.mVideoView)
    lateinit var mVideoView: CustomVideoView

    var listener: RestFragmentListener? = null
    lateinit var viewModel: WorkoutViewModel

    lateinit var videoDir: String
    lateinit var videoUri: String
    lateinit var preferences: PreferenceHelper

    /**
     * Each startTimer call replaces this. Skip and description set it to null, while onDetach only
     * cancels it.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Whole seconds left. onTick keeps it in step with the timer, and the add-time button uses it
     * as the restart length.
     */
    var remainingSeconds = 0

    /**
     * Upper bound of the progress view; each add-time click raises it by 15.
     */
    var maxSeconds = 0

    interface RestFragmentListener {
        fun onRestTick(remainingSeconds: Int)

        fun onRestFinished()
    }

    fun startTimer(duration: Int) {
        // The bar's range comes from the fields, not from duration, so callers must set maxSeconds
        // and remainingSeconds first.
        mRestTimeProgress!!.setMax(maxSeconds)
        mRestTimeProgress!!.setProgress(remainingSeconds)
        // Cancelling the old timer first keeps two timers from ticking and reporting at the same
        // time.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer = object : CountDownTimer((duration * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // millisUntilFinished is floored to whole seconds, so 19999 ms counts as 19. The
                // bar and listener change only when that value changes, not on every tick.
                if (remainingSeconds != (millisUntilFinished / 1000).toInt()) {
                    remainingSeconds = (millisUntilFinished / 1000).toInt()
                    mRestTimeProgress!!.setProgress(remainingSeconds)
                    if (listener != null) {
                        listener!!.onRestTick(remainingSeconds)
                    }
                }
            }

            override fun onFinish() {
                // The bar is set to 0 whatever the last tick showed, then the end is reported.
                mRestTimeProgress!!.setProgress(0)
                if (listener != null) {
                    listener!!.onRestFinished()
                }
            }
        }
        countDownTimer!!.start()
    }

    /**
     * Restarts the countdown from remainingSeconds along with the rest video; videoUri is lateinit
     * and must be assigned first.
     */
    fun startRest() {
        startTimer(remainingSeconds)
        mVideoView!!.setVideoURI(Uri.parse(videoUri))
        mVideoView!!.setOnPreparedListener(RestPreparedListener(this))
        mVideoView!!.start()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RestFragmentListener) {
            listener = context as RestFragmentListener
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    @OnClick(R.id.mSkipRest, R.id.mDescription, R.id.mAddTime)
    override fun onClick(v: View) {
        when (v.id) {
            // Ends the rest early: the timer is cancelled and the finish is reported here, so the
            // timer's own onFinish does not run.
            R.id.mSkipRest -> {
                if (countDownTimer != null) {
                    countDownTimer!!.cancel()
                    countDownTimer = null
                }
                if (listener != null) {
                    listener!!.onRestFinished()
                }
            }

            // The timer is cancelled and nulled, and this branch does not restart it.
            R.id.mDescription -> {
                if (countDownTimer != null) {
                    countDownTimer!!.cancel()
                    countDownTimer = null
                }
                viewModel.setPaused(true)
                val dialogDetailExercise = DialogDetailExercise()
                dialogDetailExercise.show(parentFragmentManager, "DETAIL_EXERCISE")
            }

            R.id.mAddTime -> {
                // For example, 8 of 20 seconds left becomes 23 of 35, and the timer restarts for
                // 23 seconds.
                maxSeconds += 15
                remainingSeconds += 15
                startTimer(remainingSeconds)
            }

            else -> {}
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoDir = requireContext().filesDir.toString() + "/videos/"
        // Created here because onViewCreated, which runs later, reads REST_TIME through it.
        preferences = PreferenceHelper(requireContext())
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_rest, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
        // The timer is cancelled but not nulled, and the video view is released only if
        // onCreateView bound it.
        countDownTimer?.cancel()
        if (::mVideoView.isInitialized) {
            mVideoView.releasePlayer()
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is shared with the host activity
        viewModel = ViewModelProvider(requireActivity())[WorkoutViewModel::class.java]
        viewModel.workoutState.observe(viewLifecycleOwner, ExerciseChangeObserver(this))
        // Shows a one-based position: currentIndex 2 of 10 actions gives the label text followed
        // by 3/10.
        mProgressCount!!.text =
            requireActivity().getString(R.string.label_exercise) + " " + (viewModel.currentIndex + 1) + "/" + viewModel.actions.size
        // The rest time is stored as a string with "20" as the default; toInt throws
        // NumberFormatException on a non-numeric value.
        maxSeconds = preferences.preferences.getString("REST_TIME", "20")!!.toInt()
        remainingSeconds = maxSeconds
        startTimer(remainingSeconds)
    }
}
