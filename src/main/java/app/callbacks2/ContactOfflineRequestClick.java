/*
 * Shows a fixed toast through App.showFontToast on the application context when clicked, and does
 * nothing else.
 */
package app.callbacks2;

import android.view.View;

import lorrirex.org.template.Activitys.ShowDetailsContact;
import lorrirex.org.template.App;

public class ContactOfflineRequestClick implements View.OnClickListener {
        /**
         * The ShowDetailsContact argument is ignored and no field holds it, so the handler depends
         * only on App.appContext.
         */
        public ContactOfflineRequestClick(ShowDetailsContact showDetailsContact) {
        }

        @Override
        public void onClick(View view) {
            App.showFontToast(App.appContext, "\u0627\u06cc\u0646 \u0627\u0633\u062a\u0627\u062f\u06a9\u0627\u0631 \u0622\u0641\u0644\u0627\u06cc\u0646 \u0627\u0633\u062a\u060c \u0646\u0645\u06cc\u062a\u0648\u0627\u0646\u06cc\u062f \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0646\u0648\u0628\u062a \u0627\u0631\u0633\u0627\u0644 \u06a9\u0646\u06cc\u062f");
        }
    }
