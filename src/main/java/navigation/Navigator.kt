package navigation

import androidx.appcompat.app.AppCompatActivity

/**
 * The activity a preference screen shows its toasts in.
 */
class Navigator(val activity: AppCompatActivity)
