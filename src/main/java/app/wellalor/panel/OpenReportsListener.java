package app.wellalor.panel;

import android.view.View;

public class OpenReportsListener implements View.OnClickListener {

    public final WellaLorFragment owner;

    public OpenReportsListener(WellaLorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Delegates to the fragment, which opens the report picker.
        owner.openReports();
    }
}
