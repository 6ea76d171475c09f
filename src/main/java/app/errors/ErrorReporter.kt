package app.errors

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Sends errors that the app handles itself to Crashlytics.
 */
object ErrorReporter {
    fun report(error: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(error)
    }
}
