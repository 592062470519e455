/*
 * From the registration screen, opens AboutUs with a rules title and the type law as extras.
 * Unlike the drawer version, it closes nothing afterward.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.AboutUs;
import lorrirex.org.template.Activitys.Registery;

public class RegisteryLawClick implements View.OnClickListener {
    public final Registery registery;

    public RegisteryLawClick(Registery registery) {
        this.registery = registery;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(registery, AboutUs.class);
        intent.putExtra("title", "قوانین");
        intent.putExtra("type", "law");
        registery.startActivity(intent);

    }
}
