/*
 * Toggles a pair of views from a radio button's checked state. Checked shows checkedView and sets
 * uncheckedView to GONE so it takes no layout space; unchecked does the reverse.
 */
package app.car.request;

import android.view.View;
import android.widget.CompoundButton;

import lorrirex.org.template.Activitys.Customer.AddCar;

/**
 * Shows exactly one of the two views.
 */
public class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final View checkedView;
  public final View uncheckedView;

  /**
   * The activity argument is not stored.
   */
  public VisibilityToggleListener(AddCar activity, View checkedView, View uncheckedView) {
    this.checkedView = checkedView;
    this.uncheckedView = uncheckedView;
  }

	@Override
  public void onCheckedChanged(CompoundButton radio, boolean isChecked) {
    if (isChecked) {
      this.checkedView.setVisibility(View.VISIBLE);
      this.uncheckedView.setVisibility(View.GONE);
    } else {
      this.checkedView.setVisibility(View.GONE);
      this.uncheckedView.setVisibility(View.VISIBLE);
    }
  }
}
