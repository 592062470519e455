/*
 * Opens NewsContent from the Login screen with the fixed "id" extra "30288", the same id
 * MainNewsClick sends from mainActive.
 */
package app.callbacks2;

import android.content.Intent;
import android.view.View;

import lorrirex.org.template.Activitys.Login;
import lorrirex.org.template.Activitys.NewsContent;

public class NewsOpenClick implements View.OnClickListener {
    public final Login login;

    public NewsOpenClick(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View view) {
        Intent myIntent = new Intent(login, NewsContent.class);
        myIntent.putExtra("id", "30288");
        login.startActivity(myIntent);
    }
}
