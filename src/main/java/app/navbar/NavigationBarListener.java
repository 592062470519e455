/*
 * Implements DrawerActivity.RetryListener with no added code; the constructor ignores its
 * argument.
 */
package app.navbar;

import lorrirex.org.template.Activitys.templates.NavigatinBarActivity;

import app.ui.activity.DrawerActivity;

public class NavigationBarListener implements DrawerActivity.RetryListener {
	public NavigationBarListener(NavigatinBarActivity _owner) {
	}
}
