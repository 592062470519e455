/*
 * Subclassing TypeToken captures ArrayList<DataService> so Gson builds DataService elements
 * instead of untyped maps.
 */
package app.services.oil.handlers;

import lorrirex.org.template.datas.DataService;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ServiceListTypeToken extends TypeToken<ArrayList<DataService>> {
    public ServiceListTypeToken(ServiceListLoadCallback callback) {}
}
