/*
 * Shows one day of a program as an editable exercise list and starts the workout from it. onCreate
 * reads PROGRAM and DAY_NUMBER from the intent extras and copies that day's actions into
 * workoutData.actions, the mutable list the adapter shows. The program is never changed, so Reset
 * can restore it. The ProgramDataHolder view model holds the program and an integer download state
 * that the observers and downloadListener update and onClick reads. The same extras bundle is
 * changed and passed on to SelectExerciseActivity and WorkoutActivity. Most handlers assume
 * onCreate found extras, because workoutData, adapter and viewModel are only set up there.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.preview

import adapter.ExerciseAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import api.ApiClient
import app.ui.BaseEdgeToEdgeActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.altevan.yoga.yogaforbeginners.R
import com.altevan.yoga.yogaforbeginners.activity.SelectExerciseActivity
import com.altevan.yoga.yogaforbeginners.activity.ui.workout.WorkoutActivity
import com.altevan.yoga.yogaforbeginners.customui.CustomAppBarLayoutBehavior
import com.altevan.yoga.yogaforbeginners.customui.DialogEditWorkout
import com.altevan.yoga.yogaforbeginners.customui.ExpandableTextView
import com.altevan.yoga.yogaforbeginners.remote.SOService
import com.altevan.yoga.yogaforbeginners.retrofit.Action
import com.altevan.yoga.yogaforbeginners.retrofit.ProgramList
import com.google.android.material.appbar.AppBarLayout
import component.ItemMoveCallback
import component.LoadingDialog
import data.DownloadStateObserver
import data.WorkoutData
import downloader.DownloadFileInfo
import downloader.FileDownloadManager
import failure.DownloadFailure
import listener.DownloadStatusListener
import task.DownloadTaskFailure
import util.PreferenceHelper
import viewmodel.ProgramDataHolder

@SuppressLint("NonConstantResourceId")
class PreviewActivity : BaseEdgeToEdgeActivity(), View.OnClickListener, DialogEditWorkout.OnTimeChangedListener {

    companion object {
        /**
         * Starting value for both dayNumber and actionIndex.
         */
        const val DEFAULT_INDEX = 0
    }

    lateinit var helper: PreferenceHelper
    /**
     * Bundle of the launching intent. Keys are added to it before it is forwarded to the next
     * screens.
     */
    var extras: Bundle? = null
    /**
     * Kept so the collapse toggle can show or hide the Edit and Reset items; it stays null until
     * onCreateOptionsMenu runs.
     */
    var menu: Menu? = null

    @BindView(R.id.img_banner)
    lateinit var mBanner: ImageView

    @BindView(R.id.app_bar_layout)
    lateinit var mAppBarLayout: AppBarLayout

    @BindView(R.id.tvPlanLevel)
    lateinit var mPlanLevel: TextView
    @BindView(R.id.tvKcal)
    lateinit var mKcal: TextView
    @BindView(R.id.tvExecutionTime)
    lateinit var mExecutionTime: TextView
    @BindView(R.id.tvTotal)
    lateinit var mTotal: TextView
    @BindView(R.id.rcDemoExercise)
    lateinit var mDemoRc: RecyclerView

    @BindView(R.id.tvMuscleFocus)
    lateinit var mMuscleFocus: TextView

    @BindView(R.id.expand_text_view)
    lateinit var mProgramDescription: ExpandableTextView

    var program: ProgramList? = null
    /**
     * Index into program.workoutList selecting the day shown here.
     */
    var dayNumber: Int = DEFAULT_INDEX
    /**
     * Index into workoutData.actions of the action whose time onTimeChanged replaces.
     */
    var actionIndex: Int = DEFAULT_INDEX
    lateinit var adapter: ExerciseAdapter

    lateinit var loadingDialog: LoadingDialog

    lateinit var viewModel: ProgramDataHolder
    /**
     * Compared with the url of each completed download; only a match moves the state to 0.
     */
    var downloadId = ""
    lateinit var workoutData: WorkoutData
    lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * Records whether downloadListener is registered, so Accept unregisters it at most once.
     */
    var listenerAttached = false

    override fun getLayoutResId(): Int {
        return R.layout.activity_preview
    }

    /**
     * Only the uiMode of the override survives. Every other field is reset to the base context's
     * configuration before the call to super, so for example a font scale in the override is
     * dropped.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode: Int = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
        val toolbar: Toolbar = findViewById(R.id.toolbar)!!
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        applyTopPaddingColor(R.color.colorPrimary)
        applyStatusBarColor(R.color.colorPrimary)

        // Cleared on every create so a recreated activity does not try to unregister a listener it
        // never registered.
        listenerAttached = false
        dialog = DialogEditWorkout()
        loadingDialog = LoadingDialog()
        soService = ApiClient.getService(this)

        helper = PreferenceHelper(this)
        extras = intent.extras
        if (extras != null) {
            // PROGRAM must be present, since program!! is dereferenced below. A missing DAY_NUMBER
            // reads as 0, the Bundle default.
            program = extras!!.getParcelable("PROGRAM")
            dayNumber = extras!!.getInt("DAY_NUMBER")
            // Empty collections are set up first, so the adapter can bind before anything fills
            // them.
            workoutData = WorkoutData()
            workoutData.actions = arrayListOf()
            workoutData.allExercises = arrayListOf()
            workoutData.exerciseMap = hashMapOf()
            adapter = ExerciseAdapter(this, this, workoutData, this)
            // Drag gestures on mDemoRc are handled by ItemMoveCallback, which is given the
            // adapter.
            val callback: ItemTouchHelper.Callback = ItemMoveCallback(adapter)
            itemTouchHelper = ItemTouchHelper(callback)
            itemTouchHelper.attachToRecyclerView(mDemoRc)
            val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
            mDemoRc.addItemDecoration(itemDecoration)
            // A span count of 1 lays the exercises out as a single column.
            mDemoRc.layoutManager = GridLayoutManager(this, 1)
            mDemoRc.adapter = adapter
            // The list starts without its own nested scrolling; the collapse toggle turns it on
            // and off.
            mDemoRc.isNestedScrollingEnabled = false

            // Scoped to this activity's viewModelStore, so the same holder is returned after a
            // configuration change.
            viewModel = ViewModelProvider(
                viewModelStore,
                defaultViewModelProviderFactory,
                defaultViewModelCreationExtras
            ).get(ProgramDataHolder::class.java)
            // The value is set before observe, so the observer receives the current program as
            // soon as it becomes active.
            viewModel.program.setValue(program)
            workoutData.actions.clear()
            // Copies the actions rather than sharing the list, so edits never reach program. For
            // example, dayNumber 2 copies workoutList[2].actions.
            workoutData.actions.addAll(program!!.workoutList[dayNumber].actions)
            viewModel.program.observe(this, ProgramListObserver(this))
            viewModel.downloadState.observe(this, DownloadStateObserver(this, 0))
        }


    }


    /**
     * Only onDownloadFailed and onDownloadCompleted change state. The other callbacks are empty or
     * only log.
     */
    val downloadListener = object : DownloadStatusListener {

        override fun onDownloadPaused(fileDownloadTask: DownloadFileInfo) {

        }

        override fun onDownloadCancelled(fileDownloadTask: DownloadFileInfo) {

        }

        override fun onDownloadRemoved(fileDownloadTask: DownloadFileInfo) {

        }

        override fun onDownloadQueued(fileDownloadTask: DownloadFileInfo) {
        }

        override fun onDownloadProgress(
            fileDownloadTask: DownloadFileInfo,
            downloadSpeed: Float,
            remainingTime: Long
        ) {
            Log.d(
                "HAHA",
                "Downloading: ${fileDownloadTask.url} | path ${fileDownloadTask.filePath} | speed: $downloadSpeed | remainingTime: $remainingTime"
            )
        }

        override fun onDownloadStatusChanged(fileDownloadTask: DownloadFileInfo, status: Int) {
        }

        override fun onDownloadFailed(url: String?, fileDownloadTask: DownloadFileInfo, error: DownloadFailure.Reason) {

            Log.d("HAHA", "onFileDownloadStatusFailed: ${error.type}")
            if (!DownloadFailure.Reason.TYPE_NOT_FOUND.equals(error.type)
                && !DownloadFailure.Reason.TYPE_SERVER_ERROR.equals(error.type)
                && !DownloadTaskFailure.TYPE_EXCEPTION.equals(error.type)
            ) {
                DownloadTaskFailure.TYPE_IO_ERROR.equals(error.type)
            }
            // State 1 makes the Accept button show the download error toast. The listener then
            // unregisters itself, so later events are not received.
            viewModel.downloadState.setValue(1)

            error.cause
            error.message
            FileDownloadManager.unregisterListener(this)
        }

        override fun onDownloadCompleted(fileDownloadTask: DownloadFileInfo) {
            Log.d("HAHA", "Download Completed: ${fileDownloadTask.url} | path ${fileDownloadTask.filePath}")
            // Completions for other urls are ignored, and the listener stays registered until the
            // matching url completes.
            if (fileDownloadTask.url == downloadId) {
                Log.d("HAHA", "Change state!")
                viewModel.downloadState.setValue(0)
                FileDownloadManager.unregisterListener(this)

            }
        }
    }

    /**
     * Edit dialog whose time changes reach this activity through onTimeChanged.
     */
    lateinit var dialog: DialogEditWorkout

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_preview, menu)
        // Stored for the collapse branch of onOptionsItemSelected, which looks items up through
        // menu!!.
        this.menu = menu
        return true
    }

    var collapsed: Boolean = false

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.mItemEdit -> {
                // Request code 1010 is matched in onActivityResult. PARENT and ALL_EXERCISES are
                // written into the shared extras before they are sent.
                val intent = Intent(this, SelectExerciseActivity::class.java)
                extras!!.putInt("PARENT", 0)
                extras!!.putParcelableArrayList("ALL_EXERCISES", workoutData.allExercises as java.util.ArrayList<out Parcelable>)
                intent.putExtras(extras!!)
                startActivityForResult(intent, 1010)
                return true
            }
            R.id.mItemReset -> {
                // Drops every edit (reordering, added actions and changed times) by copying the
                // day's actions from program again.
                workoutData.actions.clear()
                workoutData.actions.addAll(program!!.workoutList[dayNumber].actions)
                adapter.notifyDataSetChanged()
                return true
            }
            R.id.mItemCollapse -> {
                // The mode flips on each tap. From false, collapsed becomes true: the app bar
                // collapses and stops being draggable, the list scrolls itself, Edit and Reset
                // appear, and the title becomes stationary. The next tap reverses all of this and
                // shows a toast.
                collapsed = !collapsed
                adapter.collapsed = collapsed
                adapter.notifyDataSetChanged()
                if (!collapsed) {
                    item.setTitle(R.string.expand)
                    mAppBarLayout.setExpanded(true, true)
                    val mAppBarLayoutLp = mAppBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                    val behavior: CustomAppBarLayoutBehavior =
                        mAppBarLayoutLp.behavior as CustomAppBarLayoutBehavior
                    behavior.dragEnabled = true
                    mDemoRc.isNestedScrollingEnabled = false
                    // Hiding these items keeps the list from being edited while the header is
                    // expanded.
                    menu!!.findItem(R.id.mItemEdit).isVisible = false
                    menu!!.findItem(R.id.mItemReset).isVisible = false
                    Toast.makeText(
                        this,
                        getString(R.string.can_not_edit_when_stationary),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    mAppBarLayout.setExpanded(false, true)
                    mDemoRc.isNestedScrollingEnabled = true
                    val mAppBarLayoutLp = mAppBarLayout.layoutParams as CoordinatorLayout.LayoutParams
                    val behavior: CustomAppBarLayoutBehavior =
                        mAppBarLayoutLp.behavior as CustomAppBarLayoutBehavior
                    behavior.dragEnabled = false
                    menu!!.findItem(R.id.mItemEdit).isVisible = true
                    menu!!.findItem(R.id.mItemReset).isVisible = true
                    item.setTitle(R.string.stationary)
                }
                return true
            }
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * For example, onTimeChanged(30) with actionIndex 0 makes the first action keep its id with a
     * time of 30.
     */
    override fun onTimeChanged(time: Int) {
        // The action at actionIndex is replaced, so the program's day stays as it was for Reset.
        workoutData.actions[actionIndex] = Action(workoutData.actions[actionIndex].actionId, time)
    }

    /**
     * Only a RESULT_OK reply to request 1010 is handled. Any other reply leaves the list
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1010) {
                val extras = data!!.extras
                // ADD_ACTIONS holds action ids. Each id must be a key of exerciseMap, whose entry
                // supplies the default time.
                val addedActions = extras!!.getIntegerArrayList("ADD_ACTIONS")
                if (addedActions != null) {
                    if (addedActions.size > 0) {
                        // Ids are appended to the end in the order given, and a repeated id is
                        // added again. For example, [5, 7] adds two actions after the existing
                        // ones.
                        for (i in addedActions) {
                            val exercise = workoutData.exerciseMap[i]
                            workoutData.actions.add(Action(i, exercise!!.time))
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Accept acts on the download state. With 0 it starts the workout if there are exercises and
     * does nothing otherwise; with 1 it shows an error toast; with 2 it shows the loading dialog;
     * any other value is ignored.
     */
    @OnClick(R.id.btAccept)
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btAccept -> {
                if (viewModel.downloadState.value == 0) {
                    workoutData.exercises
                    if (workoutData.exercises.isNotEmpty()) {
                        // Stops download callbacks before leaving this screen.
                        if (listenerAttached) {
                            listenerAttached = false
                            FileDownloadManager.unregisterListener(downloadListener)
                        }
                        // ACTIONS carries the edited order and times, not the program's original
                        // list for the day.
                        extras!!.putInt("DAY_NUMBER", dayNumber)
                        extras!!.putParcelableArrayList("EXERCISES", workoutData.exercises)
                        extras!!.putParcelableArrayList(
                            "ACTIONS",
                            workoutData.actions as java.util.ArrayList<out Parcelable>
                        )
                        val intent = Intent(this, WorkoutActivity::class.java)
                        intent.putExtras(extras!!)
                        startActivity(intent)
                    }
                } else if (viewModel.downloadState.value == 1) {
                    Toast.makeText(this, getString(R.string.download_error), Toast.LENGTH_SHORT)
                        .show()
                } else if (viewModel.downloadState.value == 2) {
                    try {
                        // The static isShowing flag stops a second dialog from stacking. The catch
                        // keeps a failing show, for example after the state is saved, from
                        // crashing the click.
                        if (!LoadingDialog.isShowing) {
                            loadingDialog.show(supportFragmentManager, "LOADING")
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Set in onCreate from ApiClient.getService.
     */
    lateinit var soService: SOService
}
