/*
 * Replaces the stored car prices. It deletes every contacts row whose type_ is 1, then inserts one
 * type_ 1 row for each DataPriceCar in list, with cF, cM, iB, nB and nC in v1 to v5.
 */
package app.callbacks2;

import lorrirex.org.template.Activitys.CarPrices;
import lorrirex.org.template.datas.DataPriceCar;
import app.persiancalendar.util.DatabaseHelper;

import java.util.ArrayList;

public class CarPriceSaveTask implements Runnable {
    public final ArrayList list;
    public final DatabaseHelper dao;

    /**
     * The CarPrices argument is not kept.
     */
    public CarPriceSaveTask(CarPrices carPrices, DatabaseHelper dao, ArrayList list) {
        this.dao = dao;
        this.list = list;
    }

    @Override
    public void run() {
        dao.execute("delete from contacts where type_==1");
        for (int i = 0; i < list.size(); i++) {
            // Clearing first means each insert binds only this row's values and none left over
            // from the previous row.
            dao.clearParams();
            DataPriceCar carPrice = (DataPriceCar) list.get(i);
            dao.addParam("@v1", carPrice.cF);
            dao.addParam("@v2", carPrice.cM);
            dao.addParam("@v3", carPrice.iB);
            dao.addParam("@v4", carPrice.nB);
            // Every occurrence of the first literal in nC is replaced with the second one before
            // the value is stored as v5.
            dao.addParam("@v5", carPrice.nC.replace("سایپا", "سایپا پراید"));
            dao.addParam("@type_", "1");
            dao.execute("insert into contacts (v1,v2,v3,v4,v5,type_) values " + "(@v1,@v2,@v3,@v4,@v5,@type_)");
        }
    }
}
