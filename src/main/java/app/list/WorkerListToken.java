/*
 * Gson TypeToken that captures ArrayList<DataWorker_mainCustomerTab>, keeping the element type for
 * JSON parsing.
 */
package app.list;

import lorrirex.org.template.datas.DataWorker_mainCustomerTab;

import java.util.ArrayList;

public class WorkerListToken extends com.google.gson.reflect.TypeToken<ArrayList<DataWorker_mainCustomerTab>> {
    public WorkerListToken(MainTabFragment mainTabFragment) {
    }
}
