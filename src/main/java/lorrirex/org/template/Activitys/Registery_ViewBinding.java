package lorrirex.org.template.Activitys;

import android.view.View;
import android.widget.RadioGroup;

import lorrirex.org.template.Utils.CustomViews.cv_edittext;
import lorrirex.org.template.Utils.CustomViews.cv_selection_array;

import butterknife.Unbinder;

import com.yoozcar.app.R;

import d.a.c_2;

/**
 * Assigns every view field Registery uses. ButterKnife.bind in Registery.onCreate must run before
 * those fields are touched.
 */
public class Registery_ViewBinding implements Unbinder {
  public Registery_ViewBinding(Registery target, View source) {
    // Each lookup uses the id in source; the label string names the target field.
    target.etName = c_2.b(source, R.id.etName, "field 'etName'", cv_edittext.class);
    target.etFamily = c_2.b(source, R.id.etFamily, "field 'etFamily'", cv_edittext.class);
    target.etMob = c_2.b(source, R.id.etMob, "field 'etMob'", cv_edittext.class);
    target.etCodeMeli = c_2.b(source, R.id.etCodeMeli, "field 'etCodeMeli'", cv_edittext.class);
    target.etPass1 = c_2.b(source, R.id.etPass1, "field 'etPass1'", cv_edittext.class);
    target.etPass2 = c_2.b(source, R.id.etPass2, "field 'etPass2'", cv_edittext.class);
    target.etReagent = c_2.b(source, R.id.etReagent, "field 'etReagent'", cv_edittext.class);
    target.btnMyCity = c_2.b(source, R.id.btnMyCity, "field 'btnMyCity'", cv_selection_array.class);
    target.cvExpert = c_2.b(source, R.id.cvExpert, "field 'cvExpert'", cv_selection_array.class);
    target.cvDating_way = c_2.b(source, R.id.cvDating_way, "field 'cvDating_way'", cv_selection_array.class);
    // rgType is read as a RadioGroup; Registery then finds its "user" button by tag.
    target.rgType = c_2.b(source, R.id.rgType, "field 'rgType'", RadioGroup.class);
  }

}
