/*
 * Binds the views of a toolbar layout onto the fields of a `MyToolBar`, the way Butter Knife
 * bindings do. The constructor looks up each id in `source`, checks it against the expected type,
 * and assigns it to the matching field of `target`. Butter Knife's `Utils` lookups throw when a
 * required view is absent or has the wrong type, and the description string names the field in
 * that error. The four icon views also get click listeners, and each listener is constructed with
 * both this binding and the target.
 */
package lorrirex.org.template.Utils.CustomViews;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.ui.customviews.listeners.ToolBarIconAAction;
import app.ui.customviews.listeners.ToolBarIconBAction;
import app.ui.customviews.listeners.ToolBarIconCAction;
import app.ui.customviews.listeners.ToolBarIconAloneAction;

import com.nex3z.notificationbadge.NotificationBadge;
import com.yoozcar.app.R;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class MyToolBar_ViewBinding implements Unbinder {
  public MyToolBar_ViewBinding(final MyToolBar target, View source) {
    // Reused for each clickable icon, so that the listener is attached to the same instance that
    // was stored in the field.
    View view;
    view = Utils.findRequiredView(source, R.id.iconA, "field 'iconA' and method 'click_A'");
    target.iconA = Utils.castView(view, R.id.iconA, "field 'iconA'", MaterialIconView.class);
    view.setOnClickListener(new ToolBarIconAAction(this, target));
    view = Utils.findRequiredView(source, R.id.iconB, "field 'iconB' and method 'click_B'");
    target.iconB = Utils.castView(view, R.id.iconB, "field 'iconB'", MaterialIconView.class);
    view.setOnClickListener(new ToolBarIconBAction(this, target));
    view = Utils.findRequiredView(source, R.id.iconC, "field 'iconC' and method 'click_C'");
    target.iconC = Utils.castView(view, R.id.iconC, "field 'iconC'", MaterialIconView.class);
    view.setOnClickListener(new ToolBarIconCAction(this, target));
    // The text, logo and badge views have no click handler, so one typed lookup both finds and
    // casts them.
    target.textBtn = Utils.findRequiredViewAsType(source, R.id.textBtn, "field 'textBtn'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iconAlone, "field 'iconAlone' and method 'click_iconAlone'");
    target.iconAlone = Utils.castView(view, R.id.iconAlone, "field 'iconAlone'", MaterialIconView.class);
    view.setOnClickListener(new ToolBarIconAloneAction(this, target));
    target.LogoImage = Utils.findRequiredViewAsType(source, R.id.LogoImage, "field 'LogoImage'",
        ImageView.class);
    target.mBadgeA = Utils.findRequiredViewAsType(source, R.id.badgeA, "field 'mBadgeA'", NotificationBadge.class);
    target.mBadgeB = Utils.findRequiredViewAsType(source, R.id.badgeB, "field 'mBadgeB'", NotificationBadge.class);
    target.mBadgeC = Utils.findRequiredViewAsType(source, R.id.badgeC, "field 'mBadgeC'", NotificationBadge.class);
    // These are stored as plain `View`s with no cast, so any view type with these ids is accepted.
    target.viewA = Utils.findRequiredView(source, R.id.viewA, "field 'viewA'");
    target.viewB = Utils.findRequiredView(source, R.id.viewB, "field 'viewB'");
    target.viewC = Utils.findRequiredView(source, R.id.viewC, "field 'viewC'");
  }

  @Override
  public void unbind() {
  }
}
