// Stand-in for androidx.appcompat's AlertDialog: the framework's; each create makes a new one.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Extends the framework AlertDialog directly, unlike androidx's AlertDialog, which extends
 * AppCompatDialog, so no appcompat theming or controller applies here.
 */
public class AlertDialog extends android.app.AlertDialog {
    AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        private final Context context;
        private final int theme;
        private CharSequence title, message, positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private boolean cancelable = true;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        /** Title. */
        public Builder b(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Message. */
        public Builder a(CharSequence message) {
            this.message = message;
            return this;
        }

        /** Positive button. */
        public Builder b(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /** Whether Back cancels the dialog. */
        public Builder a(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /** Creates the dialog. */
        public AlertDialog a() {
            AlertDialog dialog = new AlertDialog(context, theme);
            dialog.setTitle(title);
            dialog.setMessage(message);
            dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            dialog.setCancelable(cancelable);
            return dialog;
        }
    }
}
