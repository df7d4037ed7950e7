package callbacks

import actions.ActivityAction
import android.text.TextUtils
import com.altevan.yoga.yogaforbeginners.activity.YogaActivity
import com.altevan.yoga.yogaforbeginners.activity.ui.reminder.ReminderEditActivity
import com.vungle.ads.internal.`b_2$a`
import com.vungle.ads.n_2
import installations.Installations
import installations.InstallationsException
import listeners.IdChangeListener
import locking.CrossProcessLock
import screens.BaseActivity
import store.PersistedInstallation.RegistrationStatus
import views.ContentView
import java.io.IOException
import java.util.HashSet

// kind selects which target type this task was created for
class ActionRunnable(
  @JvmField val target: Any?,
  @JvmField val kind: Int,
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> (target as ReminderEditActivity).updateReminder()
      1 -> {
        val installations = target as Installations
        val lock = Installations.LOCK
        // Storage is read while holding both the in-process lock and the cross-process lock.
        // acquire may return null, and then no release is made.
        val dataFromDeviceStorage = synchronized(lock) {
          val firebaseApp = installations.app
          firebaseApp.ensureActive()
          val safeModeLock = CrossProcessLock.acquire(firebaseApp.applicationContext)
          try {
            installations.store.readEntry()
          } finally {
            safeModeLock?.release()
          }
        }
        // The network calls run outside the locks, so other threads are not blocked during them.
        // An entry that is registered and not expired returns early, so nothing is written and no
        // listener is called.
        val updatedEntry = try {
          if (dataFromDeviceStorage.registrationStatus() === RegistrationStatus.REGISTER_ERROR || dataFromDeviceStorage.registrationStatus() === RegistrationStatus.UNREGISTERED) {
            installations.register(dataFromDeviceStorage)
          } else {
            if (!installations.expiryChecker.isExpired(dataFromDeviceStorage)) {
              return
            }
            installations.fetchAuthToken(dataFromDeviceStorage)
          }
        } catch (e: InstallationsException) {
          // The error is reported and the entry is left unchanged.
          installations.notifyError(e)
          return
        }
        synchronized(lock) {
          val firebaseApp = installations.app
          firebaseApp.ensureActive()
          val safeModeLock = CrossProcessLock.acquire(firebaseApp.applicationContext)
          try {
            installations.store.writeEntry(updatedEntry)
          } finally {
            safeModeLock?.release()
          }
        }
        // Listeners are called only when the installation id actually changed.
        synchronized(installations) {
          if (!installations.idListeners.isEmpty()) {
            if (!TextUtils.equals(dataFromDeviceStorage.installationId, updatedEntry.installationId)) {
              @Suppress("UNCHECKED_CAST")
              val iterator = (installations.idListeners as HashSet<IdChangeListener>).iterator()
              while (iterator.hasNext()) {
                iterator.next().onIdChanged()
              }
            }
          }
        }
        if (updatedEntry.registrationStatus() === RegistrationStatus.REGISTERED) {
          val token = updatedEntry.installationId
          // The in-memory id is cached only for a registered entry.
          synchronized(installations) {
            installations.cachedInstallationId = token
          }
        }
        if (updatedEntry.registrationStatus() === RegistrationStatus.REGISTER_ERROR) {
          val badConfig = InstallationsException.Status.BAD_CONFIG
          installations.notifyError(InstallationsException())
        } else {
          val notGenerated = RegistrationStatus.NOT_GENERATED
          val responseCode = updatedEntry.status
          // These statuses mean the server no longer recognises the id, so callers are told to
          // retry rather than given a result.
          if (responseCode === notGenerated || responseCode === RegistrationStatus.ATTEMPT_MIGRATION) {
            installations.notifyError(
              IOException(
                "Installation ID could not be validated with the Firebase" +
                  " servers (maybe it was deleted). Firebase Installations will need to" +
                  " create a new Installation ID and auth token. Please retry your last" +
                  " request."
              )
            )
          } else {
            installations.notifyResult(updatedEntry)
          }
        }
      }
      2 -> {
        val executor = target as BaseActivity.PendingRunnableExecutor
        val scheduledFuture = executor.pendingRunnable
        if (scheduledFuture != null) {
          // The field is cleared only after run returns. If run throws, the runnable stays
          // pending.
          scheduledFuture.run()
          executor.pendingRunnable = null
        }
      }
      3 -> n_2.b(target as com.vungle.ads.internal.executor.h_2)
      4 -> `b_2$a`.d(target as com.vungle.ads.internal.b_2)
      5 -> com.vungle.ads.internal.i_2.d(target as com.vungle.ads.internal.i_2)
      6 -> com.vungle.ads.internal.presenter.e_2.h(target as com.vungle.ads.internal.presenter.e_2)
      7 -> (target as ContentView).requestLayout()
      else -> {
        val yogaActivity = target as YogaActivity
        yogaActivity.taskExecutor.execute(ActivityAction(yogaActivity, 4))
      }
    }
  }
}
