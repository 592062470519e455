/*
 * Binds Registery's eleven view fields to their layout ids and later clears them. ButterKnife.bind
 * runs the constructor, which assigns each field with findRequiredViewAsType; that call throws if
 * a view is missing or has the wrong type. unbind sets the same fields and the stored target back
 * to null.
 */
package lorrirex.org.template.Activitys;

import android.view.View;
import android.widget.RadioGroup;

import lorrirex.org.template.Utils.CustomViews.cv_edittext;
import lorrirex.org.template.Utils.CustomViews.cv_selection_array;

import butterknife.Unbinder;

import com.yoozcar.app.R;

import butterknife.internal.Utils;

public class Registery_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null state to reject a second call.
   */
  private Registery target;

  /**
   * Assigns every field from the given root view; lawCheckBox is not bound here, and Registery
   * looks it up itself.
   */
  public Registery_ViewBinding(Registery target, View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", cv_edittext.class);
    target.etFamily = Utils.findRequiredViewAsType(source, R.id.etFamily, "field 'etFamily'", cv_edittext.class);
    target.etMob = Utils.findRequiredViewAsType(source, R.id.etMob, "field 'etMob'", cv_edittext.class);
    target.etCodeMeli = Utils.findRequiredViewAsType(source, R.id.etCodeMeli, "field 'etCodeMeli'", cv_edittext.class);
    target.etPass1 = Utils.findRequiredViewAsType(source, R.id.etPass1, "field 'etPass1'", cv_edittext.class);
    target.etPass2 = Utils.findRequiredViewAsType(source, R.id.etPass2, "field 'etPass2'", cv_edittext.class);
    target.etReagent = Utils.findRequiredViewAsType(source, R.id.etReagent, "field 'etReagent'", cv_edittext.class);
    target.btnMyCity = Utils.findRequiredViewAsType(source, R.id.btnMyCity, "field 'btnMyCity'", cv_selection_array.class);
    target.cvExpert = Utils.findRequiredViewAsType(source, R.id.cvExpert, "field 'cvExpert'", cv_selection_array.class);
    target.cvDating_way = Utils.findRequiredViewAsType(source, R.id.cvDating_way, "field 'cvDating_way'", cv_selection_array.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
  }

  /**
   * Drops the bound views so the screen can be released; a second unbind throws.
   */
  @Override
  public void unbind() {
    Registery target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, then each field it was given is set to null.
    this.target = null;

    target.etName = null;
    target.etFamily = null;
    target.etMob = null;
    target.etCodeMeli = null;
    target.etPass1 = null;
    target.etPass2 = null;
    target.etReagent = null;
    target.btnMyCity = null;
    target.cvExpert = null;
    target.cvDating_way = null;
    target.rgType = null;
  }

}
