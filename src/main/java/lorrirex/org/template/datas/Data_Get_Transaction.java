/*
 * Holds the previous and current amounts, the increase and decrease, isInc, ID and typeAction as
 * ints, with string time, id and text fields. Each field has a getter and setter that only reads
 * or assigns it. Nothing here computes Current_amount from Previous_amount plus increase minus
 * decrease, or checks that they agree.
 */
package lorrirex.org.template.datas;

public class Data_Get_Transaction {
   public int Previous_amount;
   public int Current_amount;
   public int increase;
   public int decrease;
   public String timeSave;
   public int ID;
   public String txID;
   public int typeAction;
   public int isInc;
   public String txtMore;

    public int getCurrent_amount() {
        return Current_amount;
    }

    /**
     * The parameter differs from the field only in case, so the bare name Current_amount assigns
     * the field.
     */
    public void setCurrent_amount(int current_amount) {
        Current_amount = current_amount;
    }

    public int getDecrease() {
        return decrease;
    }

    public void setDecrease(int decrease) {
        this.decrease = decrease;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getIncrease() {
        return increase;
    }

    public void setIncrease(int increase) {
        this.increase = increase;
    }

    /**
     * A plain int; nothing limits it to 0 or 1.
     */
    public int getIsInc() {
        return isInc;
    }

    public void setIsInc(int isInc) {
        this.isInc = isInc;
    }

    public int getPrevious_amount() {
        return Previous_amount;
    }

    public void setPrevious_amount(int previous_amount) {
        Previous_amount = previous_amount;
    }

    public String getTimeSave() {
        return timeSave;
    }

    public void setTimeSave(String timeSave) {
        this.timeSave = timeSave;
    }

    public String getTxID() {
        return txID;
    }

    public void setTxID(String txID) {
        this.txID = txID;
    }

    public String getTxtMore() {
        return txtMore;
    }

    public void setTxtMore(String txtMore) {
        this.txtMore = txtMore;
    }

    public int getTypeAction() {
        return typeAction;
    }

    public void setTypeAction(int typeAction) {
        this.typeAction = typeAction;
    }
}
