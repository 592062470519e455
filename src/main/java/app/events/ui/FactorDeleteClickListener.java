/*
 * Asks the user to confirm deleting one invoice line from a FactorAdapter. The entry and its
 * position are kept so FactorDeleteConfirmed can remove it.
 */
package app.events.ui;

import android.view.View;

import lorrirex.org.template.datas.DataSaveFactor;

import app.util.LogHelper;
import common.util.TextFormatter;

public class FactorDeleteClickListener implements View.OnClickListener {

    final FactorAdapter owner;
    final DataSaveFactor factor;
    final int position;

    public FactorDeleteClickListener(FactorAdapter owner, DataSaveFactor factor, int position) {
        this.owner = owner;
        this.factor = factor;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The prompt puts the line's txt between a fixed opening phrase and a fixed closing
        // phrase.
        String title = LogHelper.appendAll(LogHelper.builder("آیا از حذف "), factor.txt, " اطمینان دارید؟");
        TextFormatter.confirm(owner.context, title, new FactorDeleteConfirmed(this));
    }
}
