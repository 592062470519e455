package app.car.request;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import lorrirex.org.template.Activitys.Customer.AddCar;

import common.util.TextFormatter;

/**
 * Mirrors the free plate under its field in Persian digits, the way the car cards show a free
 * plate, so the owner sees it as it will be shown.
 */
public class FreePlateWatcher implements TextWatcher {
  public final AddCar activity;
  public final TextView underText;

  public FreePlateWatcher(AddCar activity, TextView underText) {
    this.activity = activity;
    this.underText = underText;
  }

  @Override
  public void afterTextChanged(Editable s) {
    underText.setText(TextFormatter.localizeDigits(s.toString().trim()));
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Ignore
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Ignore
  }
}
