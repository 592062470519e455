/*
 * Routes a tapped item on the AllQuestions screen. The category "0" opens the item's answer
 * directly, while any other category is opened under its name, read from tbl_Expert.
 */
package app.ui.questions;

import app.persiancalendar.util.DatabaseHelper;

import lorrirex.org.template.Activitys.Questions.AllQuestions;

public class ExpertSelectHandler implements ItemAdapter.ItemSelectListener {

    public final AllQuestions questions;

    public void handleExpertSelect(String ids,String id,String name) {
        if (ids.equals("0")) {
            questions.showAnswer(id, name);
        } else {
            DatabaseHelper dbHelper = questions.dbHelper;
            dbHelper.clearParams();
            String parentName;
            try {
                dbHelper.clearParams();
                dbHelper.addParam("@ID", ids);
                // Looks up the category id, not the tapped item's id; if the query fails, "-" is
                // shown as the category name.
                parentName = dbHelper.queryString("select txt from tbl_Expert where id=@ID");
                dbHelper.clearParams();
            } catch (Exception ignored) {
                parentName = "-";
            }
            questions.showCategory(ids, parentName);
        }
    }

    public ExpertSelectHandler(AllQuestions questions) {
        this.questions = questions;
    }
}
