/*
 * Toggles an expert's selection in the owning adapter when its check box is tapped. Selection is
 * refused, with the box unchecked and a toast shown, if the expert is the current user, if
 * CarTitleHelper.allExpertsMatch reports a match against R.string.ExpertNotUse, or if the expert
 * is not active. Otherwise the row is tinted and the id is added. Deselecting clears the tint,
 * removes the id from selectedIds, lowers selectedCount and reports the new count to the adapter's
 * expertListener.
 */
package app.events.ui;

import android.graphics.Color;

import lorrirex.org.template.App;
import lorrirex.org.template.Utils.CustomViews.cv_checkBox;
import lorrirex.org.template.datas.DataGetSearchExpert;

import app.callbacks2.CarTitleHelper;

import com.yoozcar.app.R;

import app.util.LogHelper;

public class ExpertCheckListener implements cv_checkBox.OnCheckClickListener {

    public final ExpertAdapter owner;
    public final DataGetSearchExpert expert;
    public final ExpertAdapter.MyViewHolder holder;

    public ExpertCheckListener(ExpertAdapter owner, DataGetSearchExpert expert, ExpertAdapter.MyViewHolder holder) {
        this.owner = owner;
        this.expert = expert;
        this.holder = holder;
    }

    @Override
    public void onCheck(boolean isChecked) 
    {
       // The isChecked argument is not read. The adapter's own record of selected ids decides
       // which way the toggle goes.
       if (!owner.isSelected(expert.id)) 
       {
            LogHelper.logWithTag(new StringBuilder().append(expert.imgPersonnel).append(" - "), App.currentUser.imgPersonnel, "XVC");

            // The current user's imgPersonnel is turned into text so it can be compared with the
            // expert's string field.
            if (expert.imgPersonnel.equals("" + App.currentUser.imgPersonnel)) 
            {
                holder.checkBox.setChecked(false);
                String toastMsg = "این استادکار خود شما هستید، نمیتوانید انتخاب کنید";
                App.showFontToast(App.appContext, toastMsg);
                return;
            }

            String statBund = owner.context.getResources().getString(R.string.ExpertNotUse);
            String data = expert.Expert_json;

            if (CarTitleHelper.allExpertsMatch(statBund, data)) 
            {
                holder.checkBox.setChecked(false);
                String toastMsg = "برای این تخصص نمیتوانید انتخاب کنید";
                App.showFontToast(App.appContext, toastMsg);
                return;
            }

            // Only isActiveWork equal to 1 counts as active; any other value refuses the pick.
            boolean isActive = expert.isActiveWork == 1;
            if (!isActive) 
            {
                holder.checkBox.setChecked(false);
                String toastMsg = "این استادکار آفلاین است، نمیتوانید انتخاب کنید";
                App.showFontToast(App.appContext, toastMsg);
                return;
            }

            holder.layout_main.setBackgroundColor(Color.parseColor("#5c60f74f"));
            holder.checkBox.setChecked(true);
            owner.addSelectedId(expert.id);
       }
       else
       {
            holder.layout_main.setBackground(null);
            holder.checkBox.setChecked(false);
            String idToRemove = expert.id;
            // Removal looks for the id written as ",<id>#", e.g. ",7#,42#" becomes ",7#" when
            // expert 42 is removed.
            String searchStr = "," + idToRemove + "#";
            owner.selectedIds = owner.selectedIds.replace(searchStr, "");

            owner.selectedCount--;
            // Clamped at zero so that extra deselects never leave a negative count.
            if (owner.selectedCount < 0) {
                owner.selectedCount = 0;
            }
            if (owner.expertListener != null) {
                owner.expertListener.updateRequestCount(owner.selectedCount);
            }
       }
    }
}
