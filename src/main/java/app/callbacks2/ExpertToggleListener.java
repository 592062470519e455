package app.callbacks2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import lorrirex.org.template.Activitys.Registery;

import com.yoozcar.app.R;

public class ExpertToggleListener implements RadioGroup.OnCheckedChangeListener {
    public final Registery host;

    public ExpertToggleListener(Registery host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the ch_wellalor button directly instead of checkedId. When it is checked, the
        // national code field shows and the mobile field's IME action moves there. Otherwise the
        // action jumps to etPass1.
        if (((RadioButton) host.findViewById(R.id.ch_wellalor)).isChecked()) {
            host.cvExpert.setVisibility(View.VISIBLE);
            host.etCodeMeli.setVisibility(View.VISIBLE);
            host.etMob.setImeListener(host.etCodeMeli);
        } else {
            host.cvExpert.setVisibility(View.GONE);
            host.etMob.setImeListener(host.etPass1);
            host.etCodeMeli.setVisibility(View.GONE);
        }
    }
}
