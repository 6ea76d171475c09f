/*
 * Stand-in for MaterialSpinner (fr.ganfra:material-spinner, not served): an AppCompatSpinner that
 * holds its adapter's items and the selection; the library's floating and error labels are only
 * switches and a shown/hidden state here (no label is drawn).
 */
package fr.ganfra.materialspinner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class MaterialSpinner extends AppCompatSpinner {
    protected boolean enableErrorLabel = true;
    protected boolean enableFloatingLabel = true;
    private boolean alwaysShowFloatingLabel = false;
    private boolean floatingLabelShown = false;

    public MaterialSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableErrorLabel(boolean enableErrorLabel) {
        this.enableErrorLabel = enableErrorLabel;
    }

    public void setEnableFloatingLabel(boolean enableFloatingLabel) {
        this.enableFloatingLabel = enableFloatingLabel;
        if (!enableFloatingLabel) {
            floatingLabelShown = false;
        }
    }

    /**
     * Shows the floating label (here: marks it shown).
     */
    protected void showFloatingLabel() {
        floatingLabelShown = true;
    }
}
