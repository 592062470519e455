/*
 * Gson type token for ArrayList<Data_Get_Transaction>; the callback argument is unused.
 */
package app.callbacks2;

import lorrirex.org.template.datas.Data_Get_Transaction;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class TransactionListToken extends TypeToken<ArrayList<Data_Get_Transaction>> {
    public TransactionListToken(TransactionListCallback callback) {
    }
}
